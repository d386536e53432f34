/*
 * Measures and empties the app's internal cache directory, and also its external cache directory
 * when external storage is mounted. getTotalCacheSize sums both trees with getFolderSize and turns
 * the byte total into text with getFormatSize. clearAllCache removes both trees with the recursive
 * deleteDir.
 */
package com.pelvilin.app.uiframework.util.cache

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

object CleanCacheUtils {
    fun getTotalCacheSize(context: Context): String {
        var cacheSize: Long = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // externalCacheDir is nullable, so its size is added only when a directory is
            // returned.
            context.externalCacheDir?.let { cacheSize += getFolderSize(it) }
        }
        return getFormatSize(cacheSize.toDouble())
    }

    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * Deletes children depth-first and then the directory itself, so the cache directories are
     * removed, not just emptied. At the first child that fails it returns false and leaves the
     * remaining entries. A plain file skips the loop and is deleted directly.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()!!
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        return dir != null && dir.delete()
    }

    /**
     * Sums file lengths recursively. If listFiles returns null, the !! throws, the exception is
     * caught and the bytes counted so far are returned, which is 0 for an unreadable top
     * directory. A failing subdirectory adds 0 and the loop goes on.
     */
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            val fileList = file.listFiles()!!
            for (i in fileList.indices) {
                if (fileList[i].isDirectory) {
                    size += getFolderSize(fileList[i])
                } else {
                    size += fileList[i].length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化单位
     */
    fun getFormatSize(size: Double): String {
        // Divides by 1024 at each step and stops at the first unit whose next quotient would be
        // below 1. For example, 1536.0 gives kiloByte 1.5 and megaByte below 1, so the result is
        // "1.50KB". Values under 1024 print the raw double, as in "512.0Byte".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return size.toString() + "Byte"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            // The double goes through its string form so the BigDecimal holds the printed digits
            // before it is rounded half-up to two places.
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, RoundingMode.HALF_UP)
                .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB"
    }
}
