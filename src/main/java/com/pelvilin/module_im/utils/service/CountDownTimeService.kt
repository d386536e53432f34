/*
 * Runs a three-minute countdown in a foreground service and, when it ends, posts the killProgress
 * event through EventUtils. onCreate first calls startForeground with a minimum-importance
 * notification, then starts the timer. The timer stores the remaining time in currentMillis on
 * every one-second tick. onDestroy reads that value to decide whether to clear the offline message
 * handler's fetched conversation ids, then cancels the timer.
 */
package com.pelvilin.module_im.utils.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder

import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler

import java.util.concurrent.CopyOnWriteArrayList

class CountDownTimeService : Service() {

    var countDownTime: CountDownTimer? = null
    var currentMillis = 0L
    /**
     * Total duration in milliseconds: 3 * 60 * 1000 = 180000. It is an Int, so it is widened to
     * Long where the timer is built.
     */
    val COUNT_DOWN_TIME = 3 * 60 * 1000
    private val notificationId = "serviceid"
    private val notificationName = "servicename"

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind; the service only runs when started.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.i("=======退到后台开始启动倒计时服务======")
        showNotification()
        // The second argument makes onTick fire roughly every 1000 ms until the 180000 ms run out.
        countDownTime = object : CountDownTimer(COUNT_DOWN_TIME.toLong(), 1000) {
            override fun onFinish() {
                EventUtils.postMessage(R.id.killProgress)
            }

            override fun onTick(millisUntilFinished: Long) {
                currentMillis = millisUntilFinished
                LogUtil.i("倒计时计数=======$millisUntilFinished")
            }
        }
        countDownTime?.start()
    }

    private fun showNotification() {
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        // From Android 8.0 on, the channel must exist before startForeground posts a notification
        // that names it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //兼容8.0适配
            val serviceNotificationChannel = NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_MIN)
            manager.createNotificationChannel(serviceNotificationChannel)
        }
        // Passes notification id 1, which must not be 0 for a foreground notification.
        startForeground(1, getNotification())
    }

    private fun getNotification(): Notification {
        val notificationBuild = Notification.Builder(applicationContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuild.setChannelId(notificationId)
        }
        return notificationBuild.build()
    }

    override fun onDestroy() {
        LogUtil.i("========倒计时线程被kill========")
        // currentMillis starts at 0, so a destroy before the first tick also takes this branch. A
        // tick value such as 120000 is likewise below 180000.
        if (currentMillis < COUNT_DOWN_TIME) {
            LCIMOfflineMessageHandler.getInstance(this)?.fetchedConversationIds = CopyOnWriteArrayList()
        }
        if (null != countDownTime) {
            countDownTime!!.cancel()
        }
        super.onDestroy()
    }
}
