/*
 * Declares the Retrofit endpoints for the third-party authorization flow, each emitting a
 * BaseResponse-wrapped result as an RxJava Observable. App info and code requests are GETs with
 * query parameters, and the token and user-info requests are form-encoded POSTs, with the last two
 * taking a whole map of fields.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.AccessTokenBean
import com.pelvilin.android.bean.AppInfoBean
import com.pelvilin.android.bean.ThirdInfoBean
import com.pelvilin.app.uiframework.base.BaseResponse

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ThirdAuthService {

    @GET("app/share/getAppInfo")
    fun getAppInfo(
        @Query("client_id") client_id: String
    ): Observable<BaseResponse<AppInfoBean>>

    /**
     * Same path as the one-argument overload, with webUrl added as a second query parameter.
     */
    @GET("app/share/getAppInfo")
    fun getAppInfo(
        @Query("client_id") client_id: String,
        @Query("webUrl") webUrl: String
    ): Observable<BaseResponse<AppInfoBean>>

    @GET("oauth2/authorize")
    fun getCode(
            @Query("client_id") client_id: String,
            @Query("response_type") response_type: String,
            @Query("accountId") accountId: String
    ): Observable<BaseResponse<String>>

    /**
     * The Type header is sent in addition to the Content-Type that FormUrlEncoded already sets.
     */
    @Headers("Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("oauth2/access_token")
    fun getToken(
            @Field("client_id") client_id: String,
            @Field("secret") secret: String,
            @Field("grant_type") grant_type: String,
            @Field("code") code: String
    ): Observable<BaseResponse<AccessTokenBean>>

    /**
     * Each map entry becomes one form field, so the keys the caller chose become the field names.
     */
    @Headers("Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("oauth2/userInfo")
    fun getUserInfo(@FieldMap data: HashMap<String, String>): Observable<BaseResponse<ThirdInfoBean>>


    @Headers("Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("oauth2/webUserInfo")
    fun getWebUserInfo(@FieldMap data: HashMap<String, String>): Observable<BaseResponse<ThirdInfoBean>>
}
