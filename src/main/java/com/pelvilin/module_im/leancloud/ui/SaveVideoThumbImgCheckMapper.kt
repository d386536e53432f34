/*
 * Turns a video path into a bitmap frame, which the thumbnail check then saves.
 */
package com.pelvilin.module_im.leancloud.ui

import android.graphics.Bitmap
import com.pelvilin.app.uiframework.util.image.ImageUtils
import io.reactivex.functions.Function

object SaveVideoThumbImgCheckMapper : Function<String, Bitmap> {
    override fun apply(t: String): Bitmap? {
        var bitmap: Bitmap? = null
        // Any string starting with "http", https included, is treated as remote and goes to
        // getVideoFrameAtTime. Anything else goes to getVideoThumbnail. In RxJava 2, a null
        // returned from map is delivered as an error.
        bitmap = if (t.startsWith("http")) {
            //远程视频
            ImageUtils.getVideoFrameAtTime(t)
        } else {
            //本地视频
            ImageUtils.getVideoThumbnail(t)

        }
        return bitmap
    }

}
