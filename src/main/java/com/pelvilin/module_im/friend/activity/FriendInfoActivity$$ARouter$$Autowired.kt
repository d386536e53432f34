/*
 * ARouter injector for FriendInfoActivity: inject fetches the serialization service and casts the
 * target to FriendInfoActivity, throwing ClassCastException for any other type. It then copies the
 * "accountId" Intent string extra, or null when absent, into accountId.
 */
package com.pelvilin.module_im.friend.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FriendInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )

        val substitute: FriendInfoActivity = target as FriendInfoActivity
        substitute.accountId = substitute.getIntent().getStringExtra("accountId")
    }
}
