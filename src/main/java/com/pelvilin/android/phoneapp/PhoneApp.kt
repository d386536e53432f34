package com.pelvilin.android.phoneapp

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvilin.android.util.OSSHelper
import com.pelvilin.app.net.App
import com.pelvilin.app.uiframework.service.ServiceProvider
import com.pelvilin.app.uiframework.util.Tools
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import io.realm.Realm

/**
 * The Application: hands itself to the modules that need the global context, and starts routing,
 * the app services, the local store, uploads and the IM layer. LeanCloud's app keys come from the
 * settings "leancloud.appId" and "leancloud.appKey".
 */
class PhoneApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Tools.init(this)
        App.getInstance().init(this)
        RouteTable.register()
        ARouter.init(this)
        ServiceProvider.init()
        Realm.init(this)
        OSSHelper.init(this)
        LCChatKit.getInstance().init(this, System.getProperty("leancloud.appId", "phoneappLeanCloudAppId"),
            System.getProperty("leancloud.appKey", "phoneappLeanCloudAppKey"))
    }
}
