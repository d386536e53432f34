package com.pelvilin.android.util.share

/**
 * Outcome of ShareHelper.Builder.share(); platform and shareType are the builder's
 * (ShareHelper.PLATFORM_*, ShareHelper.TYPE_*).
 */
interface OnShareListener {
    /** The share screen of the platform was opened with the content. */
    fun onShareSuccess(platform: Int, shareType: Int)

    fun onShareFailed(platform: Int, shareType: Int, msg: String)
}
