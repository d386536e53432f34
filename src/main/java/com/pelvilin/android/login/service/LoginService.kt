/*
 * Declares the Retrofit endpoints for SMS codes, sign-in and password management, each returning
 * an RxJava Observable of BaseResponse that LoginRepository passes to its execute helpers. Paths
 * are relative to the repository's base URL: the login and recovery routes sit under pub/, the
 * rest under api/account. The annotations decide where each argument goes, whether a query string,
 * a converter-serialised body or form fields.
 */
package com.pelvilin.android.login.service

import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.login.body.LoginForgetBody
import com.pelvilin.android.login.body.LoginModifyPwdBody
import com.pelvilin.android.login.body.LoginPwdBody
import com.pelvilin.android.login.body.LoginSetPwdBody
import com.pelvilin.android.login.body.LoginSmsBody
import com.pelvilin.app.uiframework.base.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {

    /**
     * phone goes in the URL query string although the method is POST, so no request body is sent.
     */
    @POST("pub/smsCode/send")
    fun sendSmsCode(@Query("phone") phone: String): Observable<BaseResponse<Any>>

    @POST("pub/user/loginSmsCode")
    fun loginSmsCode(@Body body: LoginSmsBody): Observable<BaseResponse<UserInfo>>

    @POST("pub/user/loginPassword")
    fun loginPassword(@Body body: LoginPwdBody): Observable<BaseResponse<UserInfo>>

    @POST("pub/user/forgetPassword")
    fun forgetPassword(@Body body: LoginForgetBody): Observable<BaseResponse<Any>>

    @POST("api/account/setPassword")
    fun setPassword(@Body body: LoginSetPwdBody): Observable<BaseResponse<Any>>

    @POST("api/account/modifyPassword")
    fun modifyPassword(@Body body: LoginModifyPwdBody): Observable<BaseResponse<Any>>

    @POST("pub/user/loginDevice")
    fun loginDevice(@Body body: RequestBody): Observable<BaseResponse<UserInfo>>

    @FormUrlEncoded
    @POST("api/account/loginIn")
    fun loginIn(
        @Field("deviceName")
        deviceName: String,
        @Field("cityCode")
        cityCode: String
    ): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/account/loginOut")
    fun loginOut(@Field("accountId") accountId: String): Observable<BaseResponse<Any>>

    /**
     * Takes no arguments and sends no body. The answer arrives as a Boolean inside BaseResponse.
     */
    @POST("api/account/passwordStatus")
    fun passwordStatus(): Observable<BaseResponse<Boolean>>
}
