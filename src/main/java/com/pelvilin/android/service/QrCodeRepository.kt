/*
 * Fetches a group's two-code detail from the API client host by passing the group id to
 * QrCodeService and handing the resulting call and the caller's callback to the inherited execute.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel

class QrCodeRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {
    private val qrCodeService = getService(QrCodeService::class.java)

    fun detailTwoCode(groupId: String, callback: RequestCallback<QrResultGroupBean>) {
        execute(qrCodeService.detailTwoCode(groupId), callback)
    }

    override fun getBaseUrl(): String {
        return ApiManager.getApiClientUrl()
    }

}
