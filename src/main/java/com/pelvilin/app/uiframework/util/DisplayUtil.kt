package com.pelvilin.app.uiframework.util

import android.content.Context
import android.util.TypedValue

/**
 * Display unit conversion.
 */
object DisplayUtil {
    /** [dp] in pixels of [context]'s display, rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPixel(context: Context, dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics) + 0.5f).toInt()
}
