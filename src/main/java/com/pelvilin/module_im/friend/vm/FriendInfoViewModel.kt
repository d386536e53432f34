/*
 * Holds state for the friend profile and friend-request screens. Each fetch method calls a
 * repository with an anonymous callback that copies the success result into a LiveData or
 * observable field. The action methods pass the caller's own callback straight through and keep no
 * state. Only success is handled here, so after a failure the observed values keep their previous
 * contents. getUserInfo and getFriendInfo both feed userInfo, so whichever answers last decides
 * what observers see.
 */
package com.pelvilin.module_im.friend.vm

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.login.repository.UserRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.bean.QueryFriendBean
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.repository.FriendRepository

class FriendInfoViewModel(application: Application) : BaseViewModel(application) {

    var userRepository = UserRepository(this)
    val friendRepository: FriendRepository = FriendRepository(this)
    var userInfo: MutableLiveData<UserInfo> = MutableLiveData()
    var friendInfo =  MutableLiveData<NewFriendBean>()
    var newFriendList = MutableLiveData<PageList<NewFriendBean>>()
    var isApplySuccess = MutableLiveData<String>()
    var queryFriendList =  MutableLiveData<List<QueryFriendBean>>()

    /**
     * Set only by getFriendInfo, and false until that call succeeds.
     */
    var isBlackStatus = ObservableBoolean()


    fun getUserInfo(accountId: String) {
        userRepository.getUserInfo(accountId, object : RequestCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?) {
                // Assigning value is allowed only on the main thread, so onSuccess must be
                // delivered there.
                userInfo.value = data
            }
        })
    }

    /**
     *获取对方/自己用户信息
     */
    fun getFriendInfo(accountId: String) {
        friendRepository.getFriendInfo(accountId, object : RequestCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?) {
                // True only for a non-null result whose status equals 2; a null result or any
                // other status clears the flag.
                isBlackStatus.set(data!=null && data.status == 2)
                userInfo.value = data
            }
        })
    }

    /**
     * 接受好友申请
     */
    fun addBuddy(accountId: String?, regards: String?, applyType: String?,callback :RequestCallback<Any>) {
        userRepository.addBuddy(accountId, regards, applyType, callback)
    }

    /**
     * 申请列表
     */
    fun applyList(pageNum: Int, pageSize: Int, key: String) {
        friendRepository.applyList(pageNum, pageSize, key, object : RequestCallback<PageList<NewFriendBean>> {
            override fun onSuccess(data: PageList<NewFriendBean>) {
                newFriendList.value = data
            }
        })
    }

    /**
     * 同意或忽略申请，id 为申请列表id
     */
    fun applyOpt(id: String, accountId: String) {
        friendRepository.applyOpt(id, object : RequestCallback<Any> {
            override fun onSuccess(data: Any) {
                // Publishes the account id rather than the application id, so an observer can tell
                // whose request was handled. Setting the same id twice still notifies active
                // observers.
                isApplySuccess.value = accountId
            }
        })
    }

    /**
     * 审批入群申请
     */
    fun groupApprove(groupId: String, accountId: String, approveStatus: Int,callback: RequestCallback<Any>) {
        friendRepository.groupApprove(groupId, accountId, approveStatus,callback)
    }

    /**
     * 设置备注
     */
    fun setRemark(jsonObject: JsonObject,callback: RequestCallback<Any>) {
        friendRepository.setRemark(jsonObject,callback)
    }

    /**
     * 删除好友
     */
    fun delete(id: String,callback: RequestCallback<Any>) {
        friendRepository.delete(id,callback)
    }

    /**
     * 拉入黑名单
     */
    fun addBack(id: String,callback: RequestCallback<Any>) {
        friendRepository.addBack(id,callback)
    }

    /**
     * 移出黑名单
     */
    fun moveOutBlack(id: String,callback: RequestCallback<Any>) {
        // The remove call takes a list body, so the single id is wrapped in a one-element list.
        friendRepository.moveOutBack(GroupAccountsBody(arrayListOf(id)),callback)
    }


    fun queryAccountList(key:String){
        friendRepository.queryAccountList(key, object : RequestCallback<List<QueryFriendBean>> {
            override fun onSuccess(data: List<QueryFriendBean>){
                // Replaces the whole list, and an empty result is posted as it is.
                queryFriendList.value = data
            }
        })
    }

}
