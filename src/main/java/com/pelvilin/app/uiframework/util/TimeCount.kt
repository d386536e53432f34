package com.pelvilin.app.uiframework.util

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView

/**
 * The countdown on a "get code" button: it stays disabled and shows the seconds left, then offers
 * to send again.
 */
class TimeCount(private val activity: Activity, millisInFuture: Long, private val view: TextView) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        if (activity.isFinishing) return cancel()
        view.isEnabled = false
        view.text = "${(millisUntilFinished + 999) / 1000}s后重发"
    }

    override fun onFinish() {
        view.isEnabled = true
        view.text = "重新获取"
    }
}
