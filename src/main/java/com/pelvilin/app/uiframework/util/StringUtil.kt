package com.pelvilin.app.uiframework.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * String checks and defaults, media file names derived from URLs, and the clipboard.
 */
object StringUtil {
    private val PICTURE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    private val AUDIO_EXTENSIONS = setOf("wav", "mp3", "amr", "aac", "m4a", "ogg", "opus", "3gp")
    private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "mov", "avi", "mkv", "webm", "m4v", "flv")

    /** true for null, "" and text of whitespace only. */
    @JvmStatic
    fun isNullOrWhiteSpace(value: String?): Boolean = value == null || value.isBlank()

    /** The value, or "" for null and for the literal "null" that some server fields carry. */
    @JvmStatic
    fun isEmptyValue(value: String?): String = if (value.isNullOrEmpty() || value == "null") "" else value

    @JvmStatic
    fun emptyOrDefault(value: String?, default: String): String = if (isNullOrWhiteSpace(value)) default else value!!

    /** true for a local file reference: "file:" URLs and absolute paths (not http(s) or content URLs). */
    @JvmStatic
    fun isFileURL(value: String?): Boolean {
        if (isNullOrWhiteSpace(value)) return false
        val text = value!!.trim()
        return text.startsWith("file:", true) || text.startsWith("/")
    }

    /**
     * A file name for the picture at [url] (a URL or path): its last path segment, with ".jpg"
     * when that has no picture extension (so a video path names its thumbnail). A query string
     * adds its hash, so two URLs that differ only there do not share a name. Blank gives a name
     * made from the time.
     */
    @JvmStatic
    fun getPictureFileName(url: String?): String = fileNameOf(url, PICTURE_EXTENSIONS, "jpg", "IMG")

    /** As [getPictureFileName], for audio: ".wav" when the name has no audio extension. */
    @JvmStatic
    fun getAudioFileName(url: String?): String = fileNameOf(url, AUDIO_EXTENSIONS, "wav", "AUDIO")

    /** As [getPictureFileName], for video: ".mp4" when the name has no video extension. */
    @JvmStatic
    fun getVideoFileName(url: String?): String = fileNameOf(url, VIDEO_EXTENSIONS, "mp4", "VIDEO")

    /** Puts [text] on the clipboard (null as ""), with a "copied" toast unless [showToast] is false. */
    @JvmStatic
    @JvmOverloads
    fun copyToClip(text: String?, showToast: Boolean = true) {
        val context = Tools.getContext()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        if (showToast) {
            ToastHelper.show("复制成功")
        }
    }

    private fun fileNameOf(url: String?, extensions: Set<String>, defaultExtension: String, prefix: String): String {
        if (isNullOrWhiteSpace(url)) return "${prefix}_${System.currentTimeMillis()}.$defaultExtension"
        val text = url!!.trim().substringBefore('#')
        val query = text.substringAfter('?', "")
        val path = text.substringBefore('?').trimEnd('/')
        var name = path.substringAfterLast('/').substringAfterLast('\\')
        if (name.isEmpty()) name = "${prefix}_${Integer.toHexString(path.hashCode())}"
        val suffix = if (query.isNotEmpty()) "_" + Integer.toHexString(query.hashCode()) else ""
        val extension = name.substringAfterLast('.', "").lowercase()
        return if (extension in extensions) name.substringBeforeLast('.') + suffix + "." + extension
        else "$name$suffix.$defaultExtension"
    }
}
