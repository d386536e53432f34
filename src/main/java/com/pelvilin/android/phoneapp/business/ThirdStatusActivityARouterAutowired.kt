/*
 * Fills ThirdStatusActivity.json from the "json" string extra of its launching intent when ARouter
 * injects it, after looking up the SerializationService.
 */
package com.pelvilin.android.phoneapp.business

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ThirdStatusActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast means inject accepts only a ThirdStatusActivity; any other object throws
        // ClassCastException.
        val substitute = `object` as ThirdStatusActivity
        substitute.json = substitute.intent.getStringExtra("json")
    }
}
