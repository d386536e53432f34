package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

/**
 * Profile lookup after an avatar tap in a protected group: opens the profile only of a friend,
 * otherwise shows the protection tip (AvatarProfileCallback does the work).
 */
class AvatarUserQueryCallBack(activity: ChatActivity, model: ChatMsgItemViewModel) :
    LCChatProfilesCallBack by AvatarProfileCallback(activity.ChatItemListener(), model)
