package com.pelvilin.app.uiframework.util.image

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import com.pelvilin.app.uiframework.util.LogUtil
import java.io.File

/**
 * Video frames and thumbnails.
 */
object ImageUtils {
    /** Side of the box a local video's thumbnail fits in, like the system's "mini" thumbnails. */
    private const val THUMB_WIDTH = 512
    private const val THUMB_HEIGHT = 384

    /**
     * The first frame of the video at [url] (read over the network, so not on the main thread);
     * null when it cannot be read.
     */
    @JvmStatic
    fun getVideoFrameAtTime(url: String?): Bitmap? {
        if (url.isNullOrBlank()) return null
        val retriever = MediaMetadataRetriever()
        return try {
            if (url.startsWith("http", true)) retriever.setDataSource(url, HashMap<String, String>())
            else retriever.setDataSource(url)
            retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            LogUtil.e("video frame failed: $url: $e")
            null
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                // nothing left to free
            }
        }
    }

    /** A thumbnail of the local video at [path] (at most 512 x 384); null when it cannot be made. */
    @JvmStatic
    fun getVideoThumbnail(path: String?): Bitmap? {
        if (path.isNullOrBlank() || !File(path).isFile) return null
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ThumbnailUtils.createVideoThumbnail(File(path), Size(THUMB_WIDTH, THUMB_HEIGHT), null)
            } else {
                @Suppress("DEPRECATION")
                ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND)
            }
        } catch (e: Exception) {
            LogUtil.e("video thumbnail failed: $path: $e")
            null
        }
    }
}
