/*
 * Handles the result of a profile lookup for a tapped chat item: a user whose
 * selfAndFriendRelation is positive gets the friend info page for the item's id, while a
 * non-positive relation or a null user both get the same protection toast.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

class AvatarProfileCallback(
    val listener: ChatActivity.ChatItemListener,
    val model: ChatMsgItemViewModel
) :
    LCChatProfilesCallBack {

    override fun done(imUser: IMUser?, exception: java.lang.Exception?) {
        // The exception argument is never read, so only the user value decides which branch runs.
        if (imUser != null) {
            if ((imUser.selfAndFriendRelation) > 0) {
                FriendInfoActivity.start(listener.activity, model.id.get())
            } else {
                ToastHelper.show(R.string.str_member_protect_tip)
            }
        } else {
            ToastHelper.show(R.string.str_member_protect_tip)
        }
    }
}
