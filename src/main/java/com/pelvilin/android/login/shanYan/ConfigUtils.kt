/*
 * Supplies the UI configuration for the one-key sign-in page.
 */
package com.pelvilin.android.login.shanYan

import android.content.Context
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.ralromex.sharelife.utils.shanYan.OnShanYanClickListener

/**
 * The look of the one-key sign-in page.
 */
object ConfigUtils {
    /**
     * Returns a newly built config that holds only the Builder's defaults, on every call.
     */
    @JvmStatic
    fun getCJSConfig(context: Context, listener: OnShanYanClickListener): ShanYanUIConfig = ShanYanUIConfig.Builder().build()
}
