/*
 * Declares the Retrofit call that posts a groupId form field to api/group/detailTwoCode and emits
 * the wrapped QrResultGroupBean as an RxJava Observable.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.app.uiframework.base.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface QrCodeService {

    @POST("api/group/detailTwoCode")
    @FormUrlEncoded
    fun detailTwoCode(
        @Field("groupId") groupId: String
    ): Observable<BaseResponse<QrResultGroupBean>>
}
