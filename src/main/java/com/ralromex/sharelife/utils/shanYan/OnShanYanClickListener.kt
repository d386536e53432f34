/*
 * Callback with a single method, invoked on a close action.
 */
package com.ralromex.sharelife.utils.shanYan

interface OnShanYanClickListener {
    fun onCloseClick()
}
