package com.pelvilin.app.uiframework.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Scales pictures into cache files before they are sent or uploaded.
 */
object BitmapUtil {
    /** Longest side, in pixels, of a picture scaled from a file. */
    const val MAX_SIDE = 1280

    /** JPEG quality of the scaled files. */
    private const val QUALITY = 80

    /**
     * Writes [bitmap] scaled to [width] x [height] as [fileName] in the "thumb" cache folder and
     * returns the file's path, or "" when it could not be written.
     */
    @JvmStatic
    fun scaleBitmap(context: Context, bitmap: Bitmap?, width: Int, height: Int, fileName: String?): String {
        if (bitmap == null || bitmap.isRecycled || width <= 0 || height <= 0) return ""
        val scaled = if (bitmap.width == width && bitmap.height == height) bitmap
        else Bitmap.createScaledBitmap(bitmap, width, height, true)
        val target = File(FileUtils.getDiskCacheDir(context, "thumb"), nameOrDefault(fileName))
        val ok = write(scaled, target)
        if (scaled !== bitmap) scaled.recycle()
        return if (ok) target.absolutePath else ""
    }

    /**
     * Decodes the picture at [srcPath], turns it upright as its EXIF data says, shrinks it so its
     * longest side is at most [MAX_SIDE], and writes it as [fileName] in the "compress" cache
     * folder. Returns the new file's path, or "" when the source cannot be read or written.
     */
    @JvmStatic
    fun scaleBitmap(context: Context, srcPath: String?, fileName: String?): String {
        if (!FileUtils.fileExists(srcPath)) return ""
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(srcPath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return ""

        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        val decoded = BitmapFactory.decodeFile(srcPath, options) ?: return ""

        val matrix = Matrix()
        val degrees = rotationOf(srcPath!!)
        if (degrees != 0) matrix.postRotate(degrees.toFloat())
        val longest = maxOf(decoded.width, decoded.height)
        if (longest > MAX_SIDE) {
            val scale = MAX_SIDE.toFloat() / longest
            matrix.postScale(scale, scale)
        }
        val result = if (matrix.isIdentity) decoded
        else Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)

        val target = File(FileUtils.getDiskCacheDir(context, "compress"), nameOrDefault(fileName))
        val ok = write(result, target)
        if (result !== decoded) result.recycle()
        decoded.recycle()
        return if (ok) target.absolutePath else ""
    }

    private fun nameOrDefault(fileName: String?): String =
        if (fileName.isNullOrBlank()) "IMG_${System.currentTimeMillis()}.jpg" else File(fileName).name

    private fun write(bitmap: Bitmap, target: File): Boolean {
        target.parentFile?.mkdirs()
        val format = if (target.name.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            FileOutputStream(target).use { bitmap.compress(format, QUALITY, it) }
        } catch (e: IOException) {
            LogUtil.e("scaleBitmap failed: ${target.absolutePath}: $e")
            false
        }
    }

    /** Degrees the picture must turn clockwise to stand upright; 0 when unknown. */
    private fun rotationOf(path: String): Int = try {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: IOException) {
        0
    }
}
