package com.pelvilin.app.uiframework.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * File helpers for chat media: existence checks, copies, bitmap files, cache folders and saving
 * into the system gallery.
 */
object FileUtils {
    /** true when [path] names an existing regular file; false for null or blank. */
    @JvmStatic
    fun fileExists(path: String?): Boolean {
        if (path.isNullOrBlank()) return false
        return File(path).isFile
    }

    /** Copies [src] to [dst], creating dst's folders and replacing dst; false when it fails. */
    @JvmStatic
    fun copyFile(src: String?, dst: String?): Boolean {
        if (!fileExists(src) || dst.isNullOrBlank()) return false
        val target = File(dst)
        if (File(src!!).canonicalPath == target.canonicalPath) return true
        target.parentFile?.mkdirs()
        return try {
            FileInputStream(src).use { input -> FileOutputStream(target).use { input.copyTo(it) } }
            true
        } catch (e: IOException) {
            LogUtil.e("copyFile failed: $src -> $dst: $e")
            target.delete()
            false
        }
    }

    /**
     * Writes [bitmap] to [path] (PNG when the name ends in .png, else JPEG at full quality),
     * creating the folders; false when there is nothing to write or it fails.
     */
    @JvmStatic
    fun saveBitmap(path: String?, bitmap: Bitmap?): Boolean {
        if (path.isNullOrBlank() || bitmap == null || bitmap.isRecycled) return false
        val file = File(path)
        file.parentFile?.mkdirs()
        val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        } catch (e: IOException) {
            LogUtil.e("saveBitmap failed: $path: $e")
            false
        }
    }

    /**
     * The folder [name] under the app's cache (the external one when storage is mounted, else the
     * internal one), created when missing; returns its absolute path.
     */
    @JvmStatic
    fun getDiskCacheDir(context: Context, name: String): String {
        val base = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            context.externalCacheDir ?: context.cacheDir
        } else {
            context.cacheDir
        }
        val dir = File(base, name)
        dir.mkdirs()
        return dir.absolutePath
    }

    /** Copies the picture [file] into the gallery's Pictures folder as [name]. */
    @JvmStatic
    fun saveImageToPhotoAlbum(context: Context, file: File, name: String): Boolean =
        saveToAlbum(context, file, name, Environment.DIRECTORY_PICTURES, true)

    /** Copies the video [file] into the gallery's Movies folder as [name]. */
    @JvmStatic
    fun saveVideoToPhotoAlbum(context: Context, file: File, name: String): Boolean =
        saveToAlbum(context, file, name, Environment.DIRECTORY_MOVIES, false)

    /**
     * Deletes [file]. A folder has its content deleted recursively, and itself too when
     * [deleteDir] is true. Returns false when something could not be deleted.
     */
    @JvmStatic
    fun delFile(file: File?, deleteDir: Boolean): Boolean {
        if (file == null || !file.exists()) return false
        if (file.isFile) return file.delete()
        var ok = true
        file.listFiles()?.forEach { ok = delFile(it, true) && ok }
        if (deleteDir) ok = file.delete() && ok
        return ok
    }

    private fun saveToAlbum(context: Context, file: File, name: String, folder: String, image: Boolean): Boolean {
        if (!file.isFile) return false
        val mime = mimeOf(name) ?: if (image) "image/jpeg" else "video/mp4"
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val collection: Uri = if (image) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, mime)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                val resolver = context.contentResolver
                val uri = resolver.insert(collection, values) ?: return false
                val out: OutputStream? = resolver.openOutputStream(uri)
                if (out == null) {
                    resolver.delete(uri, null, null)
                    return false
                }
                out.use { o -> FileInputStream(file).use { copy(it, o) } }
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
                true
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(folder)
                val target = File(dir, name)
                if (!copyFile(file.absolutePath, target.absolutePath)) return false
                MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf(mime), null)
                true
            }
        } catch (e: Exception) {
            LogUtil.e("save to album failed: ${file.absolutePath}: $e")
            false
        }
    }

    private fun copy(input: InputStream, out: OutputStream) {
        input.copyTo(out)
        out.flush()
    }

    private fun mimeOf(name: String): String? {
        val ext = name.substringAfterLast('.', "").lowercase()
        if (ext.isEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }
}
