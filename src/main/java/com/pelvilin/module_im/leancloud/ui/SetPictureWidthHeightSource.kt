/*
 * Measures a remote image's size without decoding its pixels, and emits a [width, height] list for
 * SetPictureWidthHeightObserver.
 */
package com.pelvilin.module_im.leancloud.ui

import android.graphics.BitmapFactory
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.net.URL

/**
 * 设置图片宽高
 */
internal class SetPictureWidthHeightSource(private val picUrl: String) :
    ObservableOnSubscribe<ArrayList<Int>> {
    override fun subscribe(e: ObservableEmitter<ArrayList<Int>>) {
        // 只记录图片大小，不实际加载
        val options = BitmapFactory.Options()
        // 设置仅解码图片的宽和高
        options.inJustDecodeBounds = true
        //获取网络图片
        val stream = URL(picUrl).openStream()
        // use closes the stream even if decoding throws. With inJustDecodeBounds set, decoding
        // only fills outWidth and outHeight.
        stream.use { BitmapFactory.decodeStream(it, null, options) }
        val width = options.outWidth
        val height = options.outHeight
        val data = ArrayList<Int>()
        // If decoding fails, both values are -1, which the observer filters out.
        data.add(width)
        data.add(height)
        e.onNext(data)
    }

}
