package com.pelvilin.android.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View

/**
 * Turns the web addresses in a text into clickable, coloured links whose clicks go to one
 * listener.
 */
object HyperLinkHelper {

    /**
     * text with every web address (with or without a scheme, e.g. "www.a.com/x") made a
     * UrlLinkSpan drawn in highColor without underline.
     */
    fun transUrlSpan(text: CharSequence, highColor: Int = 0xFF576B95.toInt()): Spannable {
        val spannable: Spannable = SpannableString.valueOf(text)
        val matcher = Patterns.WEB_URL.matcher(spannable)
        while (matcher.find()) {
            val url = matcher.group() ?: continue
            spannable.setSpan(UrlLinkSpan(withScheme(url), highColor), matcher.start(), matcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    /**
     * Sends the clicks on spanned's links (made by transUrlSpan) to listener.
     */
    fun setClickListener(spanned: Spanned, listener: UrlLinkSpan.OnClickListener) {
        for (span in spanned.getSpans(0, spanned.length, UrlLinkSpan::class.java)) {
            span.listener = listener
        }
    }

    private fun withScheme(url: String): String {
        val lower = url.lowercase()
        return if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("ftp://")
            || lower.startsWith("file://")) url else "http://$url"
    }

    /**
     * A link to url; a click calls listener, if any.
     */
    class UrlLinkSpan(val url: String, val highColor: Int) : ClickableSpan() {

        var listener: OnClickListener? = null

        override fun onClick(widget: View) {
            listener?.onUrlLinkClick(widget, url)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = highColor
            ds.isUnderlineText = false
        }

        interface OnClickListener {
            fun onUrlLinkClick(widget: View, url: String)
        }
    }
}
