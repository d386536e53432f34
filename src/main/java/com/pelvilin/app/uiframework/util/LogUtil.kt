/*
 * Wraps Android logging and appends timestamped lines to files under a fixed external-storage
 * folder; two private flags gate the output, and with both false only the one-argument i reaches
 * Logcat and writeLog returns at once.
 */
package com.pelvilin.app.uiframework.util

import android.os.Environment
import java.io.File
import java.io.FileWriter
import java.io.IOException

object LogUtil {
    private val showLog: Boolean = false
    private val writeLog: Boolean = false
    /**
     * Computed once when the object is first accessed, so the storage root is read at that moment.
     */
    private val LOG_SAVE_DIRECTORY = Environment.getExternalStorageDirectory()
        .toString() + File.separator + "com.psk.app" + File.separator + "log" + File.separator


    private val TAG = "UiFramework"

    /**
     * Unlike every other logging method here, this overload doesn't check showLog.
     */
    fun i(msg: String) {
        android.util.Log.i(TAG, msg)
    }

    fun i(TAG: String, msg: String) {
        if (showLog) {
            android.util.Log.i(TAG, msg)
        }
    }

    fun e(msg: String) {
        if (showLog) {
            android.util.Log.e(TAG, msg)
        }
    }

    fun e(TAG: String, msg: String) {
        if (showLog) {
            android.util.Log.e(TAG, msg)
        }
    }

    @Throws(IOException::class)
    fun writeLog(fileName: String, msg: String?) {
        if (!writeLog) {
            return
        }
        if (msg.isNullOrEmpty()) {
            return
        }
        val dir = LOG_SAVE_DIRECTORY
        var writer: FileWriter? = null
        try {
            val file = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
            // Append mode keeps earlier lines. Exceptions thrown inside try are printed and
            // swallowed, so the declared IOException can only come from close in finally.
            writer = FileWriter(File(dir, fileName), true)
            writer.write(System.currentTimeMillis().toString() + ":    " + msg + "\n")
            writer.flush()
        } catch (e1: Exception) {
            e1.printStackTrace()
        } finally {
            writer?.close()
        }
    }
}
