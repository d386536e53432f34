/*
 * Runs after a network change event. It restores the normal message title in the TextView only
 * when the IM client event handler reports a connection. When the client is not connected, the
 * text is left as it is, and the event's contents are never read.
 */
package com.pelvilin.module_im.chat

import android.widget.TextView
import com.pelvilin.app.uiframework.base.event.NetworkChangeEvent
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.help.kit.LCIMClientEventHandler

class NetworkConnectRunnable constructor(
    private val view: TextView,
    private val messageFragment: MessageFragment,
    private val event: NetworkChangeEvent
) : Runnable {

    override fun run() {
        val handler = LCIMClientEventHandler.getInstance()
        if (handler.isConnect()) {
            view.text =
                messageFragment.getString(R.string.txt_message)
        }
    }

}
