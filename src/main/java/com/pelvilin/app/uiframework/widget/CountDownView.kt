package com.pelvilin.app.uiframework.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The "get code" text; COUNT_DOWN_TIME is how long TimeCount keeps it disabled.
 */
class CountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    companion object {
        const val COUNT_DOWN_TIME = 60_000L
    }
}
