/*
 * Uploads picked images through one shared UploadRepository in three ways. A single picker item is
 * sent as a multipart part with a caller-supplied request body. A list of picker items is sent
 * file by file from each compressed or original path. A single File is sent and its result is
 * published to updateSingleFileLiveData.
 */
package com.pelvilin.android.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.pelvilin.android.bean.UploadBean
import com.pelvilin.android.service.UploadRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

import okhttp3.MultipartBody

class UploadViewModel(application: Application) : BaseViewModel(application) {
    var uploadRepository = UploadRepository(this)

    var updateFileLiveData = MutableLiveData<List<UploadBean>>()
    var updateSingleFileLiveData = MutableLiveData<UploadBean>()


    fun uploadImage(
        localMedia: LocalMedia,
        callback: RequestCallback<UploadBean>,
        requestBody: ProgressRequestBody
    ) {
        val compressPath =
            if (!TextUtils.isEmpty(localMedia.compressPath)) localMedia.compressPath else localMedia.path
        // Any dot counts as an extension, so "photo" becomes "photo.png" while "a.b" stays
        // unchanged.
        val index = localMedia.fileName.indexOf(".")
        if (index == -1) {
            // This changes the caller's LocalMedia, so the added suffix stays on it after the
            // call.
            localMedia.fileName = localMedia.fileName + ".png"
        }
        // The form field is named "file", and the uploaded bytes come from requestBody, not from a
        // path on localMedia.
        val multipartBody = MultipartBody.Part.createFormData(
            "file", localMedia.fileName, requestBody
        )
        // Only onSuccess is overridden, so only successful results reach callback.
        uploadRepository.imageUpload(multipartBody, object : RequestCallback<UploadBean> {
            override fun onSuccess(data: UploadBean?) {
                callback.onSuccess(data)
            }
        })
    }

    /**
     * 上传图片
     */
    fun uploadImage(
        localMedias: List<LocalMedia>,
        callback: RequestCallback<UploadBean>
    ) {
        for (media in localMedias) {
            val compressPath =
                if (!TextUtils.isEmpty(media.compressPath)) media.compressPath else media.path
            // Items with neither a compressed nor an original path are skipped. Each remaining
            // item starts its own upload, reporting to the same callback.
            if (!TextUtils.isEmpty(compressPath)) {
                uploadRepository.imageUpload(File(compressPath), callback)
            }
        }
    }

    /**
     * 上传图片
     */
    fun uploadImage(file: File) {
        uploadRepository.imageUpload(file, object : RequestCallback<UploadBean> {
            override fun onSuccess(data: UploadBean?) {
                updateSingleFileLiveData.value = data
            }
        })
    }

}
