/*
 * Lets the UI look up a group QR code by group id, forwarding each request and its callback to a
 * repository built with this view model as owner.
 */
package com.pelvilin.android.viewmodel

import android.app.Application

import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.android.service.QrCodeRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel

class QrCodeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Created once per view model; getGroupChatRepository returns this same instance.
     */
    private val groupChatRepository: QrCodeRepository = QrCodeRepository(this)

    fun getGroupChatRepository(): QrCodeRepository {
        return groupChatRepository
    }

    fun detailTwoCode(groupId: String, callback: RequestCallback<QrResultGroupBean>) {
        groupChatRepository.detailTwoCode(groupId, callback)
    }


}
