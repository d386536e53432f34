package com.pelvilin.app.uiframework.util.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Screenshots of views.
 */
object ScreenCaptureUtil {
    /**
     * What [view] (e.g. a window's decor view) shows now, at its size; null while it has no
     * size yet.
     */
    @JvmStatic
    fun getViewBp(view: View?): Bitmap? {
        if (view == null || view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        return bitmap
    }
}
