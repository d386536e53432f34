package com.pelvilin.module_im.leancloud.ui

/**
 * Limits of the chat screen.
 */
object Constants {
    /** Longest voice message, in seconds; the recorder is stopped one second later. */
    const val MAX_DURATION = 60
}
