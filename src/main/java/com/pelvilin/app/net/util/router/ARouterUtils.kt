package com.pelvilin.app.net.util.router

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Navigation by route path through ARouter, for the net module.
 */
object ARouterUtils {
    @JvmStatic
    fun start(context: Context?, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }

    @JvmStatic
    fun start(context: Context?, path: String, key: String, value: String?) {
        ARouter.getInstance().build(path).withString(key, value).navigation(context)
    }
}
