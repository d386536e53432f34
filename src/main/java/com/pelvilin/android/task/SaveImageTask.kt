package com.pelvilin.android.task

import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.Tools

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Saves a picture (a QR code card) into the gallery's Pictures folder off the main thread.
 */
object SaveImageTask {

    /** msg.what when the picture was saved; msg.obj is then where it now is. */
    const val SAVE_SUCCESS = 1

    /** msg.what when there was no picture or it could not be written; msg.obj is null. */
    const val SAVE_FAIL = 0

    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "SaveImageTask").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Writes bitmap as a JPEG named after the current time into the gallery, then calls callback
     * on the main thread.
     */
    fun save(callback: LogicCallback?, bitmap: Bitmap?) {
        executor.execute {
            val msg = Message.obtain()
            msg.what = SAVE_FAIL
            try {
                val context = Tools.getContext()
                val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(Date()) + ".jpg"
                val temp = File(FileUtils.getDiskCacheDir(context, "save_image"), name)
                if (FileUtils.saveBitmap(temp.absolutePath, bitmap)) {
                    if (FileUtils.saveImageToPhotoAlbum(context, temp, name)) {
                        msg.what = SAVE_SUCCESS
                        @Suppress("DEPRECATION")
                        msg.obj = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name)
                            .absolutePath
                    }
                    temp.delete()
                }
            } catch (e: Exception) {
                LogUtil.e("save image failed: $e")
            }
            mainHandler.post { callback?.call(msg) }
        }
    }
}
