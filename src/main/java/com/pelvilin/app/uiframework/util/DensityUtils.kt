package com.pelvilin.app.uiframework.util

import android.content.Context

/**
 * dp to px conversion.
 */
object DensityUtils {
    /** [dp] in pixels of [context]'s display, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
