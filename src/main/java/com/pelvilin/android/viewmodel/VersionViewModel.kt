/*
 * Checks for app updates and fetches agreement texts through VersionRepository. Update checks
 * publish into LiveData for observers. newVersion posts the version info, or null on failure, and
 * forceUpdate posts the force type, or -1 on failure. Observers must read null and -1 as a failed
 * check. Agreement requests go straight to the caller's callback.
 */
package com.pelvilin.android.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.android.service.VersionRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.BaseViewModel

class VersionViewModel(application: Application) : BaseViewModel(application) {
    // 版本更新
    private val versionRepository: VersionRepository = VersionRepository(this)

    fun getVersionRepository(): VersionRepository {
        return versionRepository
    }

    /**
     * Null can mean a failed request or a success with no data, since both paths set null.
     */
    var versionInfoBean = MutableLiveData<VersionInfoBean>()
    /**
     * Here -1 is written only on failure; success values pass through unchanged, so a returned -1
     * looks the same.
     */
    var forceType = MutableLiveData<Int>()

    /**
     * 检测版本更新
     */
    fun newVersion() {
        versionRepository.newVersion(object : RequestMultiplyCallback<VersionInfoBean> {
            override fun onSuccess(data: VersionInfoBean?) {
                versionInfoBean.value = data
            }

            override fun onFail(exception: BaseException) {
                versionInfoBean.value = null
            }
        })
    }

    /**
     * 检测是否强制更新
     */
    fun forceUpdate() {
        versionRepository.forceUpdate(object : RequestMultiplyCallback<Int> {
            override fun onSuccess(data: Int?) {
                forceType.value = data
            }

            override fun onFail(exception: BaseException) {
                forceType.value = -1
            }
        })
    }

    /**
     * 获取隐私政策协议
     */
    fun privacyAgreement(callback: RequestCallback<String>) {
        versionRepository.privacyAgreement(callback)
    }

    /**
     * 获取用户协议
     */
    fun userAgreement(callback: RequestCallback<String>) {
        versionRepository.userAgreement(callback)
    }

    /**
     * 获取用户服务协议
     */
    fun userServiceAgreement(callback: RequestCallback<String>) {
        versionRepository.userServiceAgreement(callback)
    }
}
