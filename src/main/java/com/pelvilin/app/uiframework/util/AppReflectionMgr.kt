package com.pelvilin.app.uiframework.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

/**
 * Ends the app's processes, e.g. after a forced sign-out.
 */
object AppReflectionMgr {
    /**
     * Kills every other process of this app (same uid) that the system lists, then this one.
     * Activities should be finished before; on a device this call does not return.
     */
    @JvmStatic
    fun killAppProcess(context: Context?) {
        val myPid = Process.myPid()
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        am?.runningAppProcesses?.forEach {
            if (it.uid == Process.myUid() && it.pid != myPid) {
                Process.killProcess(it.pid)
            }
        }
        Process.killProcess(myPid)
    }
}
