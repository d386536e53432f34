package com.pelvilin.android.util

import android.webkit.URLUtil

import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Chat texts travel URL-encoded (UTF-8) so that any character survives; these turn them back and
 * forth.
 */
object UrlUtils {

    /** text URL-encoded; "" for null. */
    @JvmStatic
    fun toURLEncoded(text: String?): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        return try {
            URLEncoder.encode(text, "UTF-8")
        } catch (e: Exception) {
            text
        }
    }

    /** text URL-decoded; text itself when it is no valid encoding, "" for null. */
    @JvmStatic
    fun toURLDecoded(text: String?): String {
        if (text.isNullOrEmpty()) {
            return ""
        }
        return try {
            URLDecoder.decode(text, "UTF-8")
        } catch (e: Exception) {
            text
        }
    }

    /** True for an http or https url. */
    @JvmStatic
    fun isNetworkUrl(url: String?): Boolean {
        return !url.isNullOrBlank() && URLUtil.isNetworkUrl(url.trim())
    }
}
