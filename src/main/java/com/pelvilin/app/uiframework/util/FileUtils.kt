package com.pelvilin.app.uiframework.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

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

    /**
     * Copies [file] as [name] into the shared [folder] (Pictures, Movies), where the gallery and
     * other apps find it, and has the media scanner index it. Written by path: apps may add their
     * own media files to the shared folders that way on Android 11 and later, and before Android 10;
     * Android 10 allows it with the manifest's requestLegacyExternalStorage.
     */
    private fun saveToAlbum(context: Context, file: File, name: String, folder: String, image: Boolean): Boolean {
        if (!file.isFile) return false
        val mime = mimeOf(name) ?: if (image) "image/jpeg" else "video/mp4"
        return try {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(folder)
            val target = File(dir, name)
            if (!copyFile(file.absolutePath, target.absolutePath)) return false
            MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), arrayOf(mime), null)
            true
        } catch (e: Exception) {
            LogUtil.e("save to album failed: ${file.absolutePath}: $e")
            false
        }
    }

    private fun mimeOf(name: String): String? {
        val ext = name.substringAfterLast('.', "").lowercase()
        if (ext.isEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }
}
