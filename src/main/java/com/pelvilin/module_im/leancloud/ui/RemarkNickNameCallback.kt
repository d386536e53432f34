/*
 * Copies the looked-up user's remark nickname onto the chat item. A null user sets it to null, and
 * the exception argument is ignored.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

internal class RemarkNickNameCallback(private val model: ChatMsgItemViewModel) : LCChatProfilesCallBack{
    override fun done(user: IMUser?, e: Exception?) {
        model.remarkNickName.set(user?.remarkNickName)
    }
}
