/*
 * Glide target for a network video thumbnail: when the bitmap is ready, it is handed to
 * ChatActivity.saveBitmap.
 */
package com.pelvilin.module_im.leancloud.ui

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

//网络视频图片保存
class SaveVideoThumbImgCheckTarget(val callback: SaveVideoThumbImgCheck) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Passes picUrl as the source string, with type VIDEO.
        callback.activity.saveBitmap(resource, callback.picUrl, callback.model, "VIDEO")

    }

}
