package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.redpocket.bean.RedDetailsBean

/**
 * The details of a tapped red packet: tells it is not the user's, opens the details, or opens the
 * dialog that receives it (RedPacketClickCallback does the work).
 */
class RedPocketDetailCallBack(pocketId: String, activity: ChatActivity, model: ChatMsgItemViewModel) :
    RequestCallback<RedDetailsBean> by RedPacketClickCallback(pocketId, activity.ChatItemListener(), model)
