/*
 * Wraps the friend, group-approval, complaint, red-packet, transfer, blacklist and login endpoints
 * of FriendService behind callback-style methods, each of which makes exactly one service call.
 * Most methods pack their arguments into a Gson JsonObject under fixed key names, turn it into a
 * request body with getRequestBody, and hand the resulting call plus the caller's RequestCallback
 * to execute or executeQuietly inherited from BaseRepository. Results reach the caller only
 * through that callback, never as a return value. A few methods pass a bean, a caller-built
 * JsonObject or plain strings to the service instead. The only state is the service handle,
 * obtained once at construction and shared by every method.
 */
package com.pelvilin.module_im.repository

import com.google.gson.JsonObject
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.util.getRequestBody
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.album.bean.AlbumBean
import com.pelvilin.module_im.chat.entity.ComplainReasonBean
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.bean.QueryFriendBean
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.redpocket.bean.NoFinishRedBean
import com.pelvilin.module_im.redpocket.bean.QueryBackBean
import com.pelvilin.module_im.redpocket.bean.ReceiveMemberListBean
import com.pelvilin.module_im.redpocket.bean.RedBackBean
import com.pelvilin.module_im.redpocket.bean.RedDetailsBean
import com.pelvilin.module_im.redpocket.bean.RequestGroupRedBean
import com.pelvilin.module_im.service.FriendService

/**
 * The view model is handed straight to BaseRepository; this class keeps no reference of its own to
 * it.
 */
class FriendRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    /**
     * Initialised once, while the repository is constructed, and used by every request method
     * below, so all requests from one repository share this single service instance.
     */
    private val mApi = getService(FriendService::class.java)

    /**
     * The root URL is read from ApiManager on each call to this method rather than stored in the
     * repository.
     */
    override fun getBaseUrl() = ApiManager.getApiClientUrl()

    /**
     * 通讯录好友列表
     */
    fun buddyList(callback: RequestCallback<List<Contacts>>) {
        // Goes through executeQuietly rather than execute; only this method, newApplyCount and
        // complaint do so.
        executeQuietly(
            mApi.buddyList("")
            , callback
        )
    }

    /**
     * 加好友申请列表
     */
    fun applyList(
        pageNum: Int,
        pageSize: Int,
        key: String,
        callback: RequestCallback<PageList<NewFriendBean>>
    ) {
        // Paged query with the page fields sent as JSON numbers and the filter as a string; for
        // example, pageNum 1, pageSize 20 and key "tom" give
        // {"pageNum":1,"pageSize":20,"key":"tom"}.
        var jsonObject = JsonObject().apply {
            addProperty("pageNum", pageNum)
            addProperty("pageSize", pageSize)
            addProperty("key", key)
        }
        execute(
            mApi.applyList(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 加好友申请
     */
    fun applyOpt(
        id: String,
        callback: RequestCallback<Any>
    ) {
        // Only the application id is sent. Unlike groupApprove, the body carries no status field.
        var jsonObject = JsonObject().apply {
            addProperty("id", id)
        }
        execute(
            mApi.applyOpt(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 同意或拒绝群组申请
     */
    fun groupApprove(
        groupId: String,
        accountId: String,
        approveStatus: Int,
        callback: RequestCallback<Any>
    ) {
        // approveStatus is forwarded as given, with no range check, so the values the server
        // accepts decide what each number means.
        var jsonObject = JsonObject().apply {
            addProperty("groupId", groupId)
            addProperty("accountId", accountId)
            addProperty("approveStatus", approveStatus)
        }
        execute(
            mApi.groupApprove(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 手机联系人
     */
    fun phoneList(phones: String, callback: RequestCallback<List<Contacts>>) {

        // All numbers travel in the single phones string, which is sent unchanged, so any joining
        // or formatting of the list is the caller's job.
        var jsonObject = JsonObject().apply {
            addProperty("phones", phones)
        }
        execute(
            mApi.phoneList(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 设置备注
     */
    fun setRemark(
        jsonObject: JsonObject,
        callback: RequestCallback<Any>
    ) {
        // The caller builds the whole body, so the caller owns the field names and values; nothing
        // is added or checked here.
        execute(
            mApi.setRemark(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 好友详情
     */
    fun getFriendInfo(
        id: String,
        callback: RequestCallback<UserInfo>
    ) {
        // The id parameter goes out under the key buddyAccountId, the same key used by delete and
        // addBack.
        var jsonObject = JsonObject().apply {
            addProperty("buddyAccountId", id)
        }
        execute(
            mApi.getFriendInfo(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 删好友
     */
    fun delete(
        id: String,
        callback: RequestCallback<Any>
    ) {
        // Same body shape as getFriendInfo; only the endpoint differs.
        var jsonObject = JsonObject().apply {
            addProperty("buddyAccountId", id)
        }
        execute(
            mApi.delete(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 加入黑名单
     */
    fun addBack(
        id: String,
        callback: RequestCallback<Any>
    ) {
        // Same body shape as delete; undoing it goes through moveOutBack, which takes a
        // GroupAccountsBody rather than a single id.
        var jsonObject = JsonObject().apply {
            addProperty("buddyAccountId", id)
        }
        execute(
            mApi.addBack(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 相册
     */
    fun photoAlbum(
        id: String,
        pageNum: Int,
        pageSize: Int,
        callback: RequestCallback<PageList<AlbumBean>>
    ) {
        // Pages through another user's album: the target account goes under buddyAccountId next to
        // the paging numbers.
        var jsonObject = JsonObject().apply {
            addProperty("pageNum", pageNum)
            addProperty("pageSize", pageSize)
            addProperty("buddyAccountId", id)
        }
        execute(
            mApi.photoAlbum(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 新好友申请数
     */
    fun newApplyCount(
        callback: RequestCallback<Int>
    ) {
        // No request body is built; the count arrives as an Int through the callback.
        executeQuietly(
            mApi.newApplyCount(
            ), callback
        )
    }

    /**
     * 投诉原因列表
     */
    fun complaintReasonList(
        pageNum: Int,
        pageSize: Int,
        type: String,
        callback: RequestCallback<PageList<ComplainReasonBean>>
    ) {
        // The type string is passed through unchecked and selects which set of reasons the server
        // pages back.
        var jsonObject = JsonObject().apply {
            addProperty("pageNum", pageNum)
            addProperty("pageSize", pageSize)
            addProperty("type", type)
        }
        execute(
            mApi.complaintReasonList(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 投诉须知
     */
    fun complaintNotice(
        callback: RequestCallback<String>
    ) {
        // Takes no arguments; the notice comes back as a plain String.
        execute(
            mApi.complaintNotice(
            ), callback
        )
    }

    /**
     * 投诉
     */
    fun complaint(
        complaintType: String,
        complaintReasonId: String,
        complaintContent: String,
        beComplaintId: String,
        pics: String,
        callback: RequestCallback<Any>
    ) {
        // All five fields are strings, pics included, so several pictures must already be combined
        // into one string by the caller.
        var jsonObject = JsonObject().apply {
            addProperty("complaintType", complaintType)
            addProperty("complaintReasonId", complaintReasonId)
            addProperty("complaintContent", complaintContent)
            addProperty("beComplaintId", beComplaintId)
            addProperty("pics", pics)
        }
        // Unlike the other write calls, this one uses executeQuietly.
        executeQuietly(
            mApi.complaint(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 单聊红包
     */
    fun sendSingle(
        buddyAccountId: String,
        amount: Double,
        remark: String,
        callback: RequestCallback<RedBackBean>
    ) {
        // amount goes in from a Double as a JSON number, not a string; nothing here checks that it
        // is positive or within any limit.
        var jsonObject = JsonObject().apply {
            addProperty("buddyAccountId", buddyAccountId)
            addProperty("amount", amount)
            addProperty("remark", remark)
        }
        execute(
            mApi.sendSingle(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 查询红包状态
     */
    fun redQuery(
        requestId: String,
        callback: RequestCallback<QueryBackBean>
    ) {
        // Same body as transferQuery. The two differ only in the endpoint, and both return a
        // QueryBackBean.
        var jsonObject = JsonObject().apply {
            addProperty("requestId", requestId)
        }
        execute(
            mApi.redQuery(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 查询转账状态
     */
    fun transferQuery(
        requestId: String,
        callback: RequestCallback<QueryBackBean>
    ) {
        // Uses the same requestId key as redQuery but targets the transfer endpoint.
        var jsonObject = JsonObject().apply {
            addProperty("requestId", requestId)
        }
        execute(
            mApi.transferQuery(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 领取单聊红包
     */
    fun singleReceive(
        redId: String,
        callback: RequestCallback<RedBackBean>
    ) {
        // Same body as groupReceive; the caller must choose the single or group variant to match
        // the chat the packet was sent in.
        var jsonObject = JsonObject().apply {
            addProperty("redId", redId)
        }
        execute(
            mApi.singleReceive(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 领取群红包
     */
    fun groupReceive(
        redId: String,
        callback: RequestCallback<RedBackBean>
    ) {
        // Identical body to singleReceive; only the service method differs.
        var jsonObject = JsonObject().apply {
            addProperty("redId", redId)
        }
        execute(
            mApi.groupReceive(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 群聊红包
     */
    fun sendGroup(
        requestGroupRedBean: RequestGroupRedBean,
        callback: RequestCallback<RedBackBean>
    ) {
        // The bean is given to the service as is, so its serialisation is decided by the
        // FriendService declaration, not by this method.
        execute(
            mApi.sendGroup(requestGroupRedBean)
            , callback
        )
    }

    /**
     * 红包详情
     */
    fun redDetail(
        redId: String,
        callback: RequestCallback<RedDetailsBean>
    ) {
        // redId is passed as a plain argument rather than inside a JSON body.
        execute(
            mApi.redDetail(redId)
            , callback
        )
    }

    /**
     * 领取详情
     */
    fun receiveList(
        pageNum: Int,
        pageSize: Int,
        redId: String,
        callback: RequestCallback<PageList<ReceiveMemberListBean>>
    ) {
        // Paged the same way as applyList, keyed by the packet's redId.
        var jsonObject = JsonObject().apply {
            addProperty("pageNum", pageNum)
            addProperty("pageSize", pageSize)
            addProperty("redId", redId)
        }
        execute(
            mApi.receiveList(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 未领完红包
     */
    fun noFinishRed(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        callback: RequestCallback<PageList<NoFinishRedBean>>
    ) {
        // Paged list scoped to a group through groupId rather than to a single packet.
        var jsonObject = JsonObject().apply {
            addProperty("pageNum", pageNum)
            addProperty("pageSize", pageSize)
            addProperty("groupId", groupId)
        }
        execute(
            mApi.noFinishRed(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 单聊转账
     */
    fun transfer(
        accountId: String,
        amount: Double,
        transferType: Int,
        callback: RequestCallback<RedBackBean>
    ) {
        // The recipient goes under accountId, not buddyAccountId as in sendSingle, and
        // transferType is forwarded unchecked. The result is typed as RedBackBean, the same type
        // as the red-packet calls.
        var jsonObject = JsonObject().apply {
            addProperty("accountId", accountId)
            addProperty("amount", amount)
            addProperty("transferType", transferType)
        }
        execute(
            mApi.transfer(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 领取单聊转账
     */
    fun transferReceive(
        transferId: String,
        callback: RequestCallback<RedBackBean>
    ) {
        // Claims a transfer by its transferId; the reply uses the same RedBackBean type as
        // red-packet claims.
        var jsonObject = JsonObject().apply {
            addProperty("transferId", transferId)
        }
        execute(
            mApi.transferReceive(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 黑名单列表
     */
    fun backList(
        pageNum: Int,
        pageSize: Int,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        // Same paging and key body as applyList, but for blacklisted members.
        var jsonObject = JsonObject().apply {
            addProperty("pageNum", pageNum)
            addProperty("pageSize", pageSize)
            addProperty("key", key)
        }
        execute(
            mApi.backList(
                jsonObject.getRequestBody()
            ), callback
        )
    }

    /**
     * 移除黑名单
     */
    fun moveOutBack(
        ids: GroupAccountsBody,
        callback: RequestCallback<Any>
    ) {
        // The ids object goes to the service unchanged, so several accounts can be removed in one
        // request.
        execute(
            mApi.moveOutBack(
                ids
            ), callback
        )
    }

    /**
     * 查询用户
     */
    fun queryAccountList(key: String, callback: RequestCallback<List<QueryFriendBean>>) {
        // key is handed to the service as a plain argument, not wrapped in JSON.
        execute(mApi.queryAccountList(key), callback)
    }

    /**
     * 登录状态
     */
    fun loginIn(deviceName: String, cityCode: String, callback: RequestCallback<Any>) {
        // deviceName and cityCode are passed as separate plain arguments, not wrapped in JSON.
        execute(mApi.loginIn(deviceName, cityCode), callback)
    }

    /**
     * 退出登录
     */
    fun signOut(callback: RequestCallback<Any>) {
        // Only the request is sent; nothing local is cleared here, so any local cleanup on
        // sign-out is left to the callback.
        execute(mApi.signOut(), callback)
    }
}
