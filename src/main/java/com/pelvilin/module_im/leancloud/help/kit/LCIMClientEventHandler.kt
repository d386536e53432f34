package com.pelvilin.module_im.leancloud.help.kit

import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMClientEventHandler
import com.pelvilin.module_im.leancloud.help.event.LCIMConnectionChangeEvent
import com.pelvilin.module_im.leancloud.help.event.OfflineEvent
import org.greenrobot.eventbus.EventBus

/**
 * The IM client's connection events, kept (isConnect) and posted for the screens: connection lost
 * and back, and the client signed out because the account signed in on another device.
 */
class LCIMClientEventHandler private constructor() : AVIMClientEventHandler() {
    @Volatile
    private var connected = true

    fun isConnect(): Boolean = connected

    override fun onConnectionPaused(client: AVIMClient?) {
        connected = false
        EventBus.getDefault().post(LCIMConnectionChangeEvent(false))
    }

    override fun onConnectionResume(client: AVIMClient?) {
        connected = true
        EventBus.getDefault().post(LCIMConnectionChangeEvent(true))
    }

    override fun onClientOffline(client: AVIMClient?, code: Int) {
        if (client != null && client == LCChatKit.getInstance().client) {
            EventBus.getDefault().post(OfflineEvent(code == SESSION_CONFLICT))
        }
    }

    companion object {
        /** LeanCloud's code for a session ended by a newer login of the same client. */
        private const val SESSION_CONFLICT = 4111
        private val instance = LCIMClientEventHandler()

        @JvmStatic
        fun getInstance(): LCIMClientEventHandler = instance
    }
}
