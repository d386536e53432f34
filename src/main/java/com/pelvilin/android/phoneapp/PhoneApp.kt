package com.pelvilin.android.phoneapp

import android.app.Application
import com.pelvilin.app.net.App
import com.pelvilin.app.uiframework.util.Tools

/**
 * The Application: hands itself to the modules that need the global context.
 */
class PhoneApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Tools.init(this)
        App.getInstance().init(this)
    }
}
