package com.pelvilin.module_im.leancloud.help.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat

/**
 * Chat notifications. A conversation whose chat screen is open carries a tag (addTag when the
 * screen shows it, removeTag when it leaves), and no notification is shown for a tagged
 * conversation.
 */
object LCIMNotificationUtils {

    private const val CHANNEL_ID = "lcim_chat_message"
    private const val CHANNEL_NAME = "新消息通知"

    private val notificationTagList = mutableSetOf<String>()

    /**
     * True unless the conversation's chat screen is open.
     */
    @JvmStatic
    fun isShowNotification(conversationId: String?): Boolean {
        synchronized(notificationTagList) {
            return conversationId == null || !notificationTagList.contains(conversationId)
        }
    }

    @JvmStatic
    fun addTag(conversationId: String?) {
        if (conversationId.isNullOrEmpty()) return
        synchronized(notificationTagList) { notificationTagList.add(conversationId) }
    }

    @JvmStatic
    fun removeTag(conversationId: String?) {
        if (conversationId.isNullOrEmpty()) return
        synchronized(notificationTagList) { notificationTagList.remove(conversationId) }
    }

    /**
     * Shows one notification that opens intent's activity when tapped. sound is a sound Uri; null
     * or empty keeps the default sound. Each call posts a new notification.
     */
    @JvmStatic
    fun showNotification(context: Context?, title: String?, content: String?, sound: String?, intent: Intent) {
        context ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notificationId = System.currentTimeMillis().toInt()
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        val contentIntent = PendingIntent.getActivity(context, notificationId, intent, flags)
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_action_chat
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(content)
            .setTicker(content)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(contentIntent)
        if (!TextUtils.isEmpty(sound)) {
            builder.setSound(Uri.parse(sound))
        } else {
            builder.setDefaults(NotificationCompat.DEFAULT_ALL)
        }
        manager.notify(notificationId, builder.build())
    }
}
