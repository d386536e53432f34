package com.pelvilin.app.uiframework.util

import android.view.View

/**
 * Click listener that drops repeated taps within FastClickHelper's interval.
 */
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener {
    if (FastClickHelper.isNotFastClick) {
        @Suppress("UNCHECKED_CAST")
        block(it as T)
    }
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE
