/*
 * Starts recording through the activity held by the given permission check.
 */
package com.pelvilin.module_im.leancloud.ui

internal class RecordStartRunnable(private val check: RecordPermissionCheck) : Runnable {
    override fun run() {
        check.activity.startRecord()
    }
}
