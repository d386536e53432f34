/*
 * Wraps the calls of a third-party authorization exchange. These are app info by client id
 * (optionally with a web address), an authorization code for an account, an access token from
 * client id, secret and code, and user info from a token or for a web address. Each method only
 * forwards its arguments and callback to one repository built with this view model. All results
 * and failures therefore come back through RequestMultiplyCallback rather than LiveData.
 */
package com.pelvilin.android.viewmodel

import android.app.Application

import com.pelvilin.android.bean.AccessTokenBean
import com.pelvilin.android.bean.AppInfoBean
import com.pelvilin.android.bean.ThirdInfoBean
import com.pelvilin.android.service.ThirdAuthRepository
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.uiframework.base.BaseViewModel

/**
 * 第三方授权ViewModel
 */
class ThirdAuthViewModel(application: Application) : BaseViewModel(application) {
    /**
     * A public var, so callers can read or replace the repository these methods delegate to.
     */
    var thirdAuthRepository: ThirdAuthRepository = ThirdAuthRepository(this)

    /**
     * 获取应用相关信息
     */
    fun getAppInfo(client_id: String, callback: RequestMultiplyCallback<AppInfoBean>) {
        thirdAuthRepository.getAppInfo(client_id, callback)
    }

    /**
     * 根据网页地址获取应用相关信息
     */
    fun getAppInfo(client_id: String, webUrl: String, callback: RequestMultiplyCallback<AppInfoBean>) {
        thirdAuthRepository.getAppInfo(client_id, webUrl, callback)
    }

    /**
     * 获取授权code
     */
    fun getCode(client_id: String, accountId: String, callback: RequestMultiplyCallback<String>) {
        thirdAuthRepository.getCode(client_id, accountId, callback)
    }

    /**
     * 获取token
     */
    fun getToken(
        client_id: String,
        secret: String,
        code: String,
        callback: RequestMultiplyCallback<AccessTokenBean>
    ) {
        thirdAuthRepository.getToken(client_id, secret, code, callback)
    }

    fun getUserInfo(
        client_id: String,
        access_token: String,
        callback: RequestMultiplyCallback<ThirdInfoBean>
    ) {
        thirdAuthRepository.getUserInfo(client_id, access_token, callback)
    }

    /**
     * Unlike getUserInfo, identifies the user by account id and web address instead of an access
     * token.
     */
    fun getWebUserInfo(
        accountId: String,
        client_id: String,
        webUrl: String,
        callback: RequestMultiplyCallback<ThirdInfoBean>
    ) {
        thirdAuthRepository.getWebUserInfo(accountId, client_id, webUrl, callback)
    }
}
