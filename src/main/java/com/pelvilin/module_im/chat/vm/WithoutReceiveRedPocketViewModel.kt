/*
 * Exposes a GroupChatRepository bound to this view model and defines no state or requests of its
 * own.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.repository.GroupChatRepository

class WithoutReceiveRedPocketViewModel(application: Application) :
    BaseViewModel(application) {
    val groupChatRepository = GroupChatRepository(this)

}
