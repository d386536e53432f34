package com.pelvilin.app.uiframework.util.span

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Highlights a keyword inside a text (search results).
 */
object HighLightTagUtil {

    /**
     * Colours every occurrence of tags in text, ignoring case; text without it is returned
     * uncoloured.
     */
    @JvmStatic
    fun getHandleSpannable(text: String, tags: String, @ColorInt color: Int): Spannable {
        val spannable = SpannableString(text)
        if (tags.isEmpty()) {
            return spannable
        }
        var start = text.indexOf(tags, 0, ignoreCase = true)
        while (start >= 0) {
            val end = start + tags.length
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(tags, end, ignoreCase = true)
        }
        return spannable
    }
}
