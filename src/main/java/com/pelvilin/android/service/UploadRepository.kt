/*
 * Uploads files to the host that getBaseUrl returns. It either wraps a File into a multipart part
 * itself or sends a part the caller built, and in both cases hands the call to the inherited
 * executeQuietly.
 */
package com.pelvilin.android.service

import com.pelvilin.android.bean.UploadBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    private val mApi = getService(UpdateService::class.java)

    override fun getBaseUrl(): String {
        return ApiManager.getUploadClientApiAddress()
    }

    fun imageUpload(file: File, callback: RequestCallback<UploadBean>) {
        // The file is sent as generic binary, the form field is named "file" and the part keeps
        // the file's own name as its filename.
        val body = RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        executeQuietly(mApi.uploadFile(part), callback)
    }

    fun imageUpload(file: MultipartBody.Part, callback: RequestCallback<UploadBean>) {
        executeQuietly(mApi.uploadFile(file), callback)
    }
}
