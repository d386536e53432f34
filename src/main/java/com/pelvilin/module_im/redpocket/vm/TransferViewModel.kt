/*
 * Backs the transfer screen through one FriendRepository. transfer stores its response in
 * redBackBean for observers, while transferQuery and transferReceive pass the caller's callback
 * straight through. getFriendInfo fills userInfo and the id, avatar and nickName bindings from a
 * single response. The transfer call takes its values as parameters and does not read the amount
 * or type bindings.
 */
package com.pelvilin.module_im.redpocket.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import com.pelvilin.android.bean.UserInfo
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.redpocket.bean.QueryBackBean
import com.pelvilin.module_im.redpocket.bean.RedBackBean
import com.pelvilin.module_im.repository.FriendRepository

class TransferViewModel : BaseViewModel {

    constructor(application: Application) : super(application)

    private val friendRepository = FriendRepository(this)

    /**
     * 转账金额
     */
    var transferAmount: ObservableField<String> = ObservableField()

    /**
     * IM用户ID
     */
    var id: String = ""

    /**
     * IM头像
     */

    var avatar: ObservableField<String> = ObservableField()

    /**
     * IM 昵称
     */
    var nickName: ObservableField<String?> = ObservableField()

    /**
     * 好友信息
     */
    var userInfo: MutableLiveData<UserInfo> = MutableLiveData()

    /**
     * 接收类型
     */

    var transferType: ObservableInt = ObservableInt()

    var redBackBean: MutableLiveData<RedBackBean> = MutableLiveData()

    /**
     * 转账
     */
    fun transfer(accountId: String, amount: Double, transferType: Int) {
        // The transferType parameter shadows the ObservableInt field of the same name, so the
        // field's value is sent only if the caller passes it, for example transferType.get().
        friendRepository.transfer(
            accountId,
            amount,
            transferType,
            object : RequestCallback<RedBackBean> {
                override fun onSuccess(data: RedBackBean?) {
                    redBackBean.value = data
                }
            })
    }


    /**
     * 查询转账
     */
    fun transferQuery(requestId: String, callback: RequestCallback<QueryBackBean>) {
        friendRepository.transferQuery(requestId, callback)

    }

    /**
     * 领取转账
     */
    fun transferReceive(transferId: String, callback: RequestCallback<RedBackBean>) {
        friendRepository.transferReceive(transferId, callback)
    }

    /**
     * IM 获取到用户的头像和昵称
     */

    fun getFriendInfo(accountId: String) {
        friendRepository.getFriendInfo(accountId, object : RequestCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?) {
                // setValue notifies active observers at once, so an observer of userInfo runs
                // before id, avatar and nickName are updated and still sees their earlier values.
                userInfo.value = data
                // If the response or its id is null, id becomes the empty string, while avatar and
                // nickname are set to null.
                id = data?.id ?: ""
                avatar.set(data?.avatar)
                nickName.set(data?.nickname)
            }

        })

    }


}
