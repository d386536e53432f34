/*
 * Declares five form-encoded Retrofit POSTs under pub/base, each emitting a BaseResponse-wrapped
 * Observable: version info, an integer force-update value and three String agreement texts.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.app.uiframework.base.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VersionService {

    @POST("pub/base/newVersion")
    @FormUrlEncoded
    fun newVersion(@Field("platformType") platformType: String): Observable<BaseResponse<VersionInfoBean>>

    @POST("pub/base/forceUpdate")
    @FormUrlEncoded
    fun forceUpdate(@Field("test") test: String): Observable<BaseResponse<Int>>

    @POST("pub/base/privacyAgreement")
    @FormUrlEncoded
    fun privacyAgreement(@Field("test") test: String): Observable<BaseResponse<String>>

    @POST("pub/base/userAgreement")
    @FormUrlEncoded
    fun userAgreement(@Field("test") test: String): Observable<BaseResponse<String>>

    @POST("pub/base/userServiceAgreement")
    @FormUrlEncoded
    fun userServiceAgreement(@Field("test") test: String): Observable<BaseResponse<String>>
}
