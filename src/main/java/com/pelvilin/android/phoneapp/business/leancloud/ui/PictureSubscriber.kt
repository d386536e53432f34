/*
 * Reads an image's width and height from its URL and emits them as a two-item list, width first.
 */
package com.pelvilin.android.phoneapp.business.leancloud.ui

import android.graphics.BitmapFactory

import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.net.URL
import java.util.ArrayList

/**
 * 计算图片宽高
 */
internal class PictureSubscriber(private val data: ChatMsgItemViewModel) : ObservableOnSubscribe<ArrayList<Int>> {
  override fun subscribe(e: ObservableEmitter<ArrayList<Int>>) {
    val options = BitmapFactory.Options()
    // Bounds-only decoding fills outWidth and outHeight without allocating pixel memory for the
    // bitmap.
    options.inJustDecodeBounds = true
    URL(data.picUrl.get()).openStream().use { BitmapFactory.decodeStream(it, null, options) }
    val bmpWidth = options.outWidth
    val bmpHeight = options.outHeight
    val size = arrayListOf(bmpWidth, bmpHeight)
    // No onComplete follows, so a subscriber gets one value but never a completion.
    e.onNext(size)
  }
}
