/*
 * Receives the bitmap made from a local video on the main thread and passes it to
 * ChatActivity.saveBitmap, keyed by the model's videoFilePath with type VIDEO. Errors are printed
 * and logged, and completion does nothing.
 */
package com.pelvilin.module_im.leancloud.ui

import android.graphics.Bitmap
import com.orhanobut.logger.Logger
import io.reactivex.observers.DefaultObserver

//本地视频输出
class SaveVideoThumbImgCheckObserver(val callback: SaveVideoThumbImgCheck) :
    DefaultObserver<Bitmap>() {
    override fun onComplete() {
    }

    override fun onNext(t: Bitmap) {
        callback.activity.saveBitmap(
            t,
            callback.model.videoFilePath.get()!!,
            callback.model,
            "VIDEO"
        )
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        Logger.e(e.message.orEmpty())
    }


}
