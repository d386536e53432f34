/*
 * Opens the destination registered under a route path through the ARouter singleton, with no
 * extras, a whole Bundle, or one Serializable value under a key.
 */
package com.pelvilin.app.uiframework.util

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * Navigation by route path through ARouter.
 */
object ARouterUtils {
    @JvmStatic
    fun start(context: Context?, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }

    @JvmStatic
    fun start(context: Context?, path: String, bundle: Bundle?) {
        // with(bundle) attaches the Bundle as the postcard's extras before navigating.
        ARouter.getInstance().build(path).with(bundle).navigation(context)
    }

    @JvmStatic
    fun start(context: Context?, path: String, key: String, value: Serializable?) {
        ARouter.getInstance().build(path).withSerializable(key, value).navigation(context)
    }
}
