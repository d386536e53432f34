/*
 * Turns incoming push broadcasts into chat notifications. onReceive lets the base receiver handle
 * the intent first, then parses the push JSON into an LCReceiverBody. It drops the push if
 * LCIMNotificationUtils says the conversation should not notify, or if the sender is the current
 * user. It then checks two preference flags before showing a notification. The tap intent, built
 * by getIMNotificationIntent, opens ChatActivity with conversation details parsed from the body's
 * nested jsonData.
 */
package com.pelvilin.module_im.leancloud.help.kit

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import cn.leancloud.push.AVBroadcastReceiver

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.leancloud.entity.LCReceiverBody
import com.pelvilin.module_im.leancloud.entity.ReceiveJsonData
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils
import com.pelvilin.module_im.leancloud.ui.ChatActivity

/**
 * 接收推送消息的广播，用来显示通知
 */
class BroadcastReceiver : AVBroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // A missing extra becomes an empty string, which skips parsing and the notification
        // entirely.
        val jsonData = intent?.getStringExtra("com.avoscloud.Data")?.let { it }?:""

        val channel = intent!!.getStringExtra("com.avoscloud.Channel")

        if (jsonData.isNotEmpty()) {
            try {
                val message = Gson().fromJson<LCReceiverBody>(jsonData, LCReceiverBody::class.java)
                if (LCIMNotificationUtils.isShowNotification(message.convId) && !isMySelfMessage(message)) {
                    // newMessageStatus defaults to 1, so notifications stay on until the
                    // preference holds another value. A closeStatus of 1, also the default, shows
                    // the pushed alert text; any other value replaces it with a fixed generic
                    // text.
                    if (SharedpreferenceManager.getInstance().getInt("newMessageStatus", 1) == 1) {
                        // 开启了新消息通知
                        val alert = if (SharedpreferenceManager.getInstance().getInt("closeStatus", 1) == 1) message.alert else "您有一条新消息"

                        LCIMNotificationUtils.showNotification(context, message.title, alert,null, getIMNotificationIntent(context, message))


                    }
                }
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Returns true only when the nested jsonData parses and its id equals the logged-in user id.
     * Empty jsonData or no current user gives false.
     */
    private fun isMySelfMessage(message: LCReceiverBody?): Boolean {

        if (TextUtils.isEmpty(message?.jsonData)) return false

        val messageObject = Gson().fromJson(message?.jsonData, ReceiveJsonData::class.java)

        return if (LCChatKit.getInstance().currentUserId != null) {
            messageObject.id == LCChatKit.getInstance().currentUserId
        } else false

    }

    /**
     * Nested fields stay null when jsonData is empty, so those extras are put as null values.
     */
    private fun getIMNotificationIntent(context: Context?, body: LCReceiverBody): Intent {
        var messageObject :ReceiveJsonData? = null

        if (!TextUtils.isEmpty(body.jsonData)) {
            messageObject= Gson().fromJson(body.jsonData, ReceiveJsonData::class.java)
        }
        val intent = Intent(context, ChatActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.action = LCIMConstants.CHAT_NOTIFICATION_ACTION
        intent.putExtra("conversation_id", body.convId)
        intent.putExtra("conversation_receive_id", messageObject?.receiveId)
        intent.putExtra("conversation_name", messageObject?.receiveNickName)
        intent.putExtra("conversation_icon", messageObject?.receiveAvatar)
        intent.putExtra("conversation_type", messageObject?.conversationType)

        if (LCChatKit.getInstance().currentUserId != null) {
            intent.putExtra("conversation_publish_id", LCChatKit.getInstance().currentUserId)
        }
        intent.setPackage(context?.packageName)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        return intent
    }
}
