/*
 * Copies the "groupId" extra from the launching intent into `AddGroupApplyActivity.groupId` when
 * ARouter injects the target.
 */
package com.pelvilin.module_im.chat.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `AddGroupApplyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than `AddGroupApplyActivity` makes this cast throw
        // `ClassCastException`.
        val substitute = target as AddGroupApplyActivity
        substitute.groupId = substitute.getIntent().getStringExtra("groupId")
    }
}
