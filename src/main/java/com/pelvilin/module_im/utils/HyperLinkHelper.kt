/*
 * Turns URL-like text into styled clickable spans and lets callers attach one click handler to
 * them. transUrlSpan lets Linkify mark matches of REGEX, then swaps each resulting URLSpan for a
 * UrlLinkSpan carrying a scheme-completed URL and the highlight color. setClickListener must run
 * afterwards on that result, because it only reaches UrlLinkSpan instances and a span without a
 * listener ignores clicks.
 */
package com.pelvilin.module_im.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View

import java.util.regex.Pattern

object HyperLinkHelper {

    private const val REGEX =
        "(((http[s]?|ftp?|file?)://)?[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9.\\-~!@#$%^&*+?:_/=<>]*)?)"

    /**
     * The color literal is written as a Long and converted, because with its high bit set it does
     * not fit a positive Int.
     */
    fun transUrlSpan(text: CharSequence, highColor: Int = 0xFF576B95.toInt()): Spannable {
        val spannable: Spannable = SpannableString.valueOf(text)
        Linkify.addLinks(spannable, Pattern.compile(REGEX), "")
        val textLength: Int = spannable.length
        spannable.getSpans(0, textLength, URLSpan::class.java)?.let {
            for (span in it) {
                val start: Int = spannable.getSpanStart(span)
                val end: Int = spannable.getSpanEnd(span)
                // The URLSpan is removed before the replacement is set over the same range, so
                // each link carries only the custom span.
                spannable.removeSpan(span)
                val url = span.url
                spannable.setSpan(
                    UrlLinkSpan(
                        formatUrl(url),
                        highColor
                    ), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

            }
        }
        return spannable
    }


    /**
     * setting url click listener
     */
    fun setClickListener(spanned: Spanned, listener: UrlLinkSpan.OnClickListener) {
        val urlLinkSpans = spanned.getSpans(
            0,
            spanned.length,
            UrlLinkSpan::class.java
        )
        for (urlLinkSpan in urlLinkSpans) {
            urlLinkSpan.listener = listener
        }
    }

    private fun formatUrl(url: String): String {
        if (url.indexOf("http") != 0 && url.indexOf("ftp") != 0 && url.indexOf("file") != 0)
            return "http://$url"
        return url
    }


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
