/*
 * Timer task that calls the fragment's showFloat on the UI thread; nothing happens when the
 * fragment has no activity.
 */
package com.pelvilin.module_im.chat

import java.util.TimerTask

class FloatTimerTask constructor(private val messageFragment: MessageFragment) : TimerTask() {
    override fun run() {
        messageFragment.activity?.runOnUiThread {
            messageFragment.showFloat()
        }

    }

}
