package com.pelvilin.app.net.manager

import android.app.Activity
import android.content.Context
import java.util.Stack

/**
 * The stack of open activities (BaseActivity adds and removes itself), for closing them all.
 */
class ActivityManager private constructor() {
    private val activities = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivity() {
        for (activity in ArrayList(activities)) {
            if (!activity.isFinishing) activity.finish()
        }
        activities.clear()
    }

    /**
     * Closes every activity; with isBackground false the process ends too.
     */
    fun appExit(context: Context, isBackground: Boolean) {
        finishAllActivity()
        if (!isBackground) {
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    companion object {
        private val instance = ActivityManager()

        @JvmStatic
        fun getInstance(): ActivityManager = instance
    }
}
