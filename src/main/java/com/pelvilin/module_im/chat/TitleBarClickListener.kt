/*
 * Shared click listener for title bar views; its onClick does nothing.
 */
package com.pelvilin.module_im.chat

import android.view.View

object TitleBarClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
