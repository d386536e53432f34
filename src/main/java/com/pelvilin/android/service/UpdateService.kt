/*
 * Declares one multipart Retrofit upload that posts a single file part to im-client/storage/upload
 * and emits the server's UploadBean wrapped in BaseResponse.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.UploadBean
import com.pelvilin.app.uiframework.base.BaseResponse

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UpdateService {

    @Multipart
    @POST("im-client/storage/upload")
    fun uploadFile(@Part requestBody: MultipartBody.Part): Observable<BaseResponse<UploadBean>>
}
