/*
 * Clickable span base that draws text in colorRes, used directly as a color value, never
 * underlined.
 */
package com.pelvilin.app.uiframework.util.span

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class OnClickableSpan(private val colorRes: Int) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = colorRes
        ds.isUnderlineText = false
    }
}
