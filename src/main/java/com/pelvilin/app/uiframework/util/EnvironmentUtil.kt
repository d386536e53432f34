package com.pelvilin.app.uiframework.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * The app's name and version as the package manager knows them.
 */
object EnvironmentUtil {
    /** The label of the application; "" when unknown. */
    @JvmStatic
    fun getApplicationName(context: Context): String =
        context.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: ""

    /** versionName of the installed package; "" when unknown. */
    @JvmStatic
    fun getAppVersionName(context: Context): String = packageInfo(context)?.versionName ?: ""

    /** versionCode of the installed package; 0 when unknown. */
    @JvmStatic
    fun getAppVersionCode(context: Context): Int {
        val info = packageInfo(context) ?: return 0
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            info.versionCode
        }
    }

    private fun packageInfo(context: Context): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
