package com.pelvilin.app.uiframework.util

import android.content.Context
import java.io.File

/**
 * Media file kinds, video length and picture compression for the album.
 */
object FileUtil {
    private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mov", "avi", "mkv", "webm", "m4v", "flv", "wmv", "ts", "mpeg", "mpg")

    /** true when the path or URL (query and fragment ignored) ends in a picture extension. */
    @JvmStatic
    fun isImageFile(path: String?): Boolean = extensionOf(path) in IMAGE_EXTENSIONS

    /** true when the path or URL (query and fragment ignored) ends in a video extension. */
    @JvmStatic
    fun isVideoFile(path: String?): Boolean = extensionOf(path) in VIDEO_EXTENSIONS

    /** Duration in milliseconds of the local video at [path]; 0 when it cannot be read. */
    @JvmStatic
    fun getVideoDurtioin(path: String?): Int = VideoUtil.getVideoDuration(path).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()

    /**
     * Path of a scaled copy of the picture [file] (see [BitmapUtil.scaleBitmap]) under the
     * cache; the file's own path when it cannot be scaled.
     */
    @JvmStatic
    fun compressPicture(context: Context, file: File): String {
        val name = file.nameWithoutExtension.ifEmpty { "IMG_${System.currentTimeMillis()}" } + ".jpg"
        val compressed = BitmapUtil.scaleBitmap(context, file.absolutePath, name)
        return compressed.ifEmpty { file.absolutePath }
    }

    private fun extensionOf(path: String?): String {
        if (path.isNullOrBlank()) return ""
        val clean = path.substringBefore('#').substringBefore('?')
        val name = clean.substringAfterLast('/')
        return name.substringAfterLast('.', "").lowercase()
    }
}
