/*
 * Copies the "auth" string extra from the launching intent into a CodeLoginActivity's auth field
 * whenever inject is called with that activity.
 */
package com.pelvilin.android.login.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `CodeLoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a CodeLoginActivity throws ClassCastException here.
        val substitute = target as CodeLoginActivity
        substitute.auth = substitute.getIntent().getStringExtra("auth")
    }
}
