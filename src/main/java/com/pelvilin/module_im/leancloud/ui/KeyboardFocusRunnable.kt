/*
 * Refocuses the chat input when posted by the keyboard switch listener.
 */
package com.pelvilin.module_im.leancloud.ui

internal class KeyboardFocusRunnable(private val listener: KeyboardSwitchListener) : Runnable {
    override fun run() {
        listener.activity.binding.editChat.requestFocus()
    }

}
