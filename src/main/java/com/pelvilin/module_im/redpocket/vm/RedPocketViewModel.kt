/*
 * Backs the red-packet screens by sending each request through one FriendRepository and returning
 * results in two ways. Sending, fetching details by id alone, listing receivers and listing
 * unfinished packets each store the response in a MutableLiveData that the UI observes. Querying,
 * receiving and the second redDetail overload pass the caller's RequestCallback straight to the
 * repository and keep nothing. The anonymous callbacks override only onSuccess, so the LiveData
 * fields change only on a successful response, and a null payload is stored as null.
 */
package com.pelvilin.module_im.redpocket.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.redpocket.bean.NoFinishRedBean
import com.pelvilin.module_im.redpocket.bean.QueryBackBean
import com.pelvilin.module_im.redpocket.bean.ReceiveMemberListBean
import com.pelvilin.module_im.redpocket.bean.RedBackBean
import com.pelvilin.module_im.redpocket.bean.RedDetailsBean
import com.pelvilin.module_im.redpocket.bean.RequestGroupRedBean
import com.pelvilin.module_im.repository.FriendRepository

class RedPocketViewModel : BaseViewModel {

    constructor(application: Application) : super(application)

    /**
     * Every call below goes through this single repository, which is built with this ViewModel as
     * its argument.
     */
    private val friendRepository = FriendRepository(this)

    /**
     * 红包金额
     */
    var redPocketAmount: ObservableField<String> = ObservableField()

    /**
     * 红包备注
     */
    var redPocketRemark: ObservableField<String> = ObservableField("恭喜发财，大吉大利")

    var redpocketList = MutableLiveData<PageList<ReceiveMemberListBean>>()

    /**
     * Both sendSingle and sendGroup write here, so this field alone does not tell an observer
     * which kind of send produced the value.
     */
    var redBackBean = MutableLiveData<RedBackBean>()

    var redDetailsBean = MutableLiveData<RedDetailsBean>()

    var noFinishList = MutableLiveData<PageList<NoFinishRedBean>>()

    /**
     * 单聊红包
     */
    fun sendSingle(buddyAccountId: String, amount: Double, remark: String) {

        friendRepository.sendSingle(buddyAccountId, amount, remark, object :
            RequestCallback<RedBackBean> {
            override fun onSuccess(data: RedBackBean?) {
                // LiveData.setValue must run on the main thread, and it notifies active observers
                // at once.
                redBackBean.value = data
            }
        })

    }

    /**
     * 查询红包
     */
    fun redQuery(requestId: String, callback: RequestCallback<QueryBackBean>) {

        friendRepository.redQuery(requestId, callback)

    }

    /**
     * 领取单人红包
     */
    fun singleReceive(redId: String, callback: RequestCallback<RedBackBean>) {
        friendRepository.singleReceive(redId, callback)

    }

    /**
     * 领取群组红包
     */
    fun groupReceive(redId: String, callback: RequestCallback<RedBackBean>) {
        friendRepository.groupReceive(redId, callback)

    }

    /**
     * 群聊红包
     */
    fun sendGroup(requestGroupRedBean: RequestGroupRedBean) {
        friendRepository.sendGroup(requestGroupRedBean, object : RequestCallback<RedBackBean> {
            override fun onSuccess(data: RedBackBean?) {
                redBackBean.value = data
            }
        })

    }

    /**
     * 红包详情
     */
    fun redDetail(redId: String) {
        friendRepository.redDetail(redId, object : RequestCallback<RedDetailsBean> {
            override fun onSuccess(data: RedDetailsBean?) {
                redDetailsBean.value = data
            }
        })

    }

    /**
     * 红包详情
     */
    fun redDetail(redId: String, callback: RequestCallback<RedDetailsBean>) {
        // Unlike the overload above, this sends the result only to the caller and leaves
        // redDetailsBean unchanged.
        friendRepository.redDetail(redId, callback)

    }

    /**
     * 领取记录
     */
    fun receiveList(pageNum: Int, pageSize: Int, redId: String) {
        friendRepository.receiveList(
            pageNum,
            pageSize,
            redId,
            object : RequestCallback<PageList<ReceiveMemberListBean>> {
                override fun onSuccess(data: PageList<ReceiveMemberListBean>?) {
                    // Each response replaces the previous page, so joining page 1 and page 2 into
                    // one list is left to the observer.
                    redpocketList.value =data
                }


            })
    }

    /**
     * 红包未领完的列表
     */
    fun noFinishRed(pageNum: Int, pageSize: Int, groupId: String) {
        friendRepository.noFinishRed(pageNum, pageSize,groupId , object :
            RequestCallback<PageList<NoFinishRedBean>> {
            override fun onSuccess(data: PageList<NoFinishRedBean>?) {
                noFinishList.value = data

            }

        })

    }

}
