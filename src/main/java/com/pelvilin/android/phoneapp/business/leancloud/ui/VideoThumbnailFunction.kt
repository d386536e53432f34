/*
 * Maps a video path to a thumbnail. Strings starting with "http" go to getVideoFrameAtTime and all
 * others go to getVideoThumbnail.
 */
package com.pelvilin.android.phoneapp.business.leancloud.ui

import android.graphics.Bitmap

import com.pelvilin.app.uiframework.util.image.ImageUtils

import io.reactivex.functions.Function

internal object VideoThumbnailFunction : Function<String, Bitmap?> {
  override fun apply(s: String): Bitmap? =
    if (s.startsWith("http")) ImageUtils.getVideoFrameAtTime(s) else ImageUtils.getVideoThumbnail(s)
}
