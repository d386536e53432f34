/*
 * Reports the device model and the Wi-Fi interface's MAC address, each as a string that is empty
 * when the system gives none.
 */
package com.pelvilin.app.uiframework.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build

/**
 * Facts about this device, sent with logins.
 */
object DeviceUtils {
    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL ?: ""

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getMac(context: Context): String {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // A missing Wi-Fi manager or connection info gives "".
        return wifi?.connectionInfo?.macAddress ?: ""
    }
}
