package com.pelvilin.app.uiframework.util

import android.view.View

/**
 * Colour and transparency helpers for views.
 */
object ColorUtils {
    /**
     * Sets [alpha] (0 transparent .. 1 opaque) on [view]; the view draws its whole subtree with
     * it, so a row and everything in it fades together.
     */
    @JvmStatic
    fun setAlphaAllView(view: View?, alpha: Float) {
        view?.alpha = alpha.coerceIn(0f, 1f)
    }
}
