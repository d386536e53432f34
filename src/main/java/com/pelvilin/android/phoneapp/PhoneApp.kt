package com.pelvilin.android.phoneapp

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvilin.app.net.App
import com.pelvilin.app.uiframework.service.ServiceProvider
import com.pelvilin.app.uiframework.util.Tools

/**
 * The Application: hands itself to the modules that need the global context, and starts routing
 * and the app services.
 */
class PhoneApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Tools.init(this)
        App.getInstance().init(this)
        RouteTable.register()
        ARouter.init(this)
        ServiceProvider.init()
    }
}
