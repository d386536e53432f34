/*
 * Fills in ChooseFriendsListActivity's pageType from the launching intent when ARouter injects the
 * activity.
 */
package com.pelvilin.module_im.contacts.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvilin.android.enums.ChooseUserPageType

// ARouter finds this injector by its class name
class `ChooseFriendsListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    var substitute = target as ChooseFriendsListActivity
    // The intent must carry a ChooseUserPageType under the key "type", because this non-null cast
    // throws otherwise.
    substitute.pageType = substitute.getIntent().getSerializableExtra("type") as ChooseUserPageType
  }
}
