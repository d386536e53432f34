package com.pelvilin.app.uiframework.util

import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

/**
 * Detects screenshots the user takes while listening: watches the media store for new pictures
 * and reports those that were added just now and whose path or name says "screenshot". Reading
 * the media store needs the storage (or media images) permission; without it nothing is reported.
 */
class ScreenShotListenManager private constructor(context: Context) {

    /** Called on the main thread with the path (or, where there is none, the name) of each screenshot. */
    fun interface OnScreenShotListener {
        fun onShot(imagePath: String)
    }

    private val context: Context = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnScreenShotListener? = null
    private var internalObserver: ContentObserver? = null
    private var externalObserver: ContentObserver? = null
    private var startTime = 0L
    private val reported = ArrayList<String>()

    fun setListener(listener: OnScreenShotListener?) {
        this.listener = listener
    }

    /** Starts watching; only pictures added after this call count. Must run on the main thread. */
    fun startListen() {
        if (internalObserver != null) return
        startTime = System.currentTimeMillis()
        reported.clear()
        internalObserver = MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        externalObserver = MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val resolver = context.contentResolver
        val descendants = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        try {
            resolver.registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, descendants, internalObserver!!)
            resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, descendants, externalObserver!!)
        } catch (e: Exception) {
            LogUtil.e("screenshot listen failed: $e")
        }
    }

    /** Stops watching. */
    fun stopListen() {
        val resolver = context.contentResolver
        internalObserver?.let { resolver.unregisterContentObserver(it) }
        externalObserver?.let { resolver.unregisterContentObserver(it) }
        internalObserver = null
        externalObserver = null
        startTime = 0
        reported.clear()
    }

    /** Looks at the newest picture of [uri] and reports it when it is a fresh screenshot. */
    private fun handleMediaChange(uri: Uri) {
        var cursor: Cursor? = null
        try {
            @Suppress("DEPRECATION")
            val data = MediaStore.Images.ImageColumns.DATA
            val projection = arrayOf(
                data,
                MediaStore.Images.ImageColumns.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.DATE_TAKEN
            )
            cursor = context.contentResolver.query(
                uri, projection, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC"
            )
            if (cursor == null || !cursor.moveToFirst()) return
            val path = cursor.getString(cursor.getColumnIndexOrThrow(data))
            val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME))
            val added = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000
            val taken = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_TAKEN))
            handleMediaRow(if (path.isNullOrEmpty()) name ?: "" else path, maxOf(added, taken))
        } catch (e: Exception) {
            LogUtil.e("screenshot query failed: $e")
        } finally {
            cursor?.close()
        }
    }

    private fun handleMediaRow(path: String, time: Long) {
        if (path.isEmpty() || time < startTime || System.currentTimeMillis() - time > MAX_AGE_MS) return
        val lower = path.lowercase()
        if (KEYWORDS.none { lower.contains(it) }) return
        // The media store reports one picture several times (insert, then updates): report once.
        if (reported.contains(path)) return
        reported.add(path)
        if (reported.size > 20) reported.removeAt(0)
        listener?.onShot(path)
    }

    private inner class MediaObserver(private val uri: Uri) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            handleMediaChange(uri)
        }
    }

    companion object {
        /** A picture counts only when it was added at most this long ago. */
        private const val MAX_AGE_MS = 10_000L

        private val KEYWORDS = arrayOf(
            "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture", "screen_capture",
            "screen-capture", "screen capture", "screencap", "screen_cap", "screen-cap", "screen cap", "截屏", "截图"
        )

        @JvmStatic
        fun newInstance(context: Context): ScreenShotListenManager = ScreenShotListenManager(context)
    }
}
