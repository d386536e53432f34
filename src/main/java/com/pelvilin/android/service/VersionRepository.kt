/*
 * Queries the API client host through VersionService for the newest app version, the force-update
 * value and three agreement texts. The two version calls use executeQuietly with multi-callbacks,
 * while the agreement calls use execute, so the two groups go through different inherited
 * handling.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel

class VersionRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    private val mApi = getService(VersionService::class.java)

    override fun getBaseUrl(): String {
        return ApiManager.getApiClientUrl()
    }

    fun newVersion(callback: RequestMultiplyCallback<VersionInfoBean>) {
        // The platform is always sent as "android".
        executeQuietly(mApi.newVersion("android"), callback)
    }

    fun forceUpdate(callback: RequestMultiplyCallback<Int>) {
        executeQuietly(mApi.forceUpdate("test"), callback)
    }

    fun privacyAgreement(callback: RequestCallback<String>) {
        execute(mApi.privacyAgreement("test"), callback)
    }

    fun userAgreement(callback: RequestCallback<String>) {
        execute(mApi.userAgreement("test"), callback)
    }

    fun userServiceAgreement(callback: RequestCallback<String>) {
        execute(mApi.userServiceAgreement("test"), callback)
    }
}
