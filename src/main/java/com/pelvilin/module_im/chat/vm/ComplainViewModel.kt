/*
 * Loads complaint reasons and a notice text and submits a complaint, each through
 * FriendRepository. Each call passes an anonymous callback, and that callback pushes its success
 * result into a LiveData the screen observes. The three requests are independent: no call order is
 * required, and they share no state beyond the repository.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.chat.entity.ComplainReasonBean
import com.pelvilin.module_im.repository.FriendRepository

class ComplainViewModel(application: Application) :
    BaseViewModel(application) {

    val friendRepository = FriendRepository(this)

    val reasonList = MutableLiveData<PageList<ComplainReasonBean>>()
    val reasonNotice = MutableLiveData<String>()
    val complaintSuccess = MutableLiveData<Boolean>()

    fun complaintReasonList(pageNum: Int, pageSize: Int, type: String) {
        friendRepository.complaintReasonList(pageNum, pageSize, type, object :
            RequestCallback<PageList<ComplainReasonBean>> {
            override fun onSuccess(data: PageList<ComplainReasonBean>) {
                // Assigning value rather than postValue means this callback must run on the main
                // thread, or LiveData throws.
                reasonList.value = data
            }
        })
    }

    fun complaintNotice() {
        friendRepository.complaintNotice(object : RequestCallback<String> {
            override fun onSuccess(data: String) {
                reasonNotice.value = data
            }
        })
    }

    fun complaint(
        complaintType: String,
        complaintReasonId: String,
        complaintContent: String,
        beComplaintId: String,
        pics: String
    ) {
        friendRepository.complaint(
            complaintType,
            complaintReasonId,
            complaintContent,
            beComplaintId,
            pics,
            object : RequestCallback<Any> {
                override fun onSuccess(data: Any) {
                    // Only a success signal is published. The response body is discarded, and
                    // nothing here ever sets false, so observers see true once per successful
                    // submission.
                    complaintSuccess.value = true
                }
            }
        )
    }
}
