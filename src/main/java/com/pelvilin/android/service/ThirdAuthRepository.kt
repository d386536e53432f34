/*
 * Wraps ThirdAuthService for an OAuth 2.0 style flow against the API client host: look up app info
 * for a client id, get a code for an account, exchange that code and a secret for an access token,
 * then fetch user info with the token. Each method builds one Observable and passes it with the
 * caller's RequestMultiplyCallback to the inherited execute, so results arrive only through
 * callbacks. The class keeps no code or token itself, so callers carry each value into the next
 * step.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.AccessTokenBean
import com.pelvilin.android.bean.AppInfoBean
import com.pelvilin.android.bean.ThirdInfoBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel

class ThirdAuthRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    private val mApi = getService(ThirdAuthService::class.java)

    override fun getBaseUrl(): String {
        return ApiManager.getApiClientUrl()
    }

    fun getAppInfo(
            client_id: String,
            callback: RequestMultiplyCallback<AppInfoBean>
    ) {
        execute(mApi.getAppInfo(client_id), callback)
    }


    fun getAppInfo(
            client_id: String,
            webUrl: String,
            callback: RequestMultiplyCallback<AppInfoBean>
    ) {
        execute(mApi.getAppInfo(client_id, webUrl), callback)
    }

    //获取code
    fun getCode(
            client_id: String,
            accountId: String,
            callback: RequestMultiplyCallback<String>
    ) {
        // response_type is fixed to "code", the OAuth 2.0 value for asking for an authorization
        // code.
        execute(mApi.getCode(client_id, "code", accountId), callback)
    }

    //获取token
    fun getToken(
            client_id: String,
            secret: String,
            code: String,
            callback: RequestMultiplyCallback<AccessTokenBean>
    ) {
        // grant_type is fixed to "authorization_code", the OAuth 2.0 value for exchanging the code
        // that getCode returned.
        execute(mApi.getToken(client_id, secret, "authorization_code", code), callback)
    }

    //获取用户信息
    fun getUserInfo(
            client_id: String,
            access_token: String,
            callback: RequestMultiplyCallback<ThirdInfoBean>
    ) {
        val params = HashMap<String, String>()
        params["access_token"] = access_token
        params["client_id"] = client_id
        execute(mApi.getUserInfo(params), callback)
    }

    //获取指定页面用户信息
    fun getWebUserInfo(
            accountId: String,
            client_id: String,
            webUrl: String,
            callback: RequestMultiplyCallback<ThirdInfoBean>
    ) {
        val params = HashMap<String, String>()
        params["accountId"] = accountId
        params["client_id"] = client_id
        params["webUrl"] = webUrl
        execute(mApi.getWebUserInfo(params), callback)
    }


}
