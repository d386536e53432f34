package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.redpocket.bean.RedBackBean

/**
 * A received transfer: marked received on screen and in the store, and the receipt is published
 * (TransferClickCallback does the work).
 */
class TransferReceiveCallBack(activity: ChatActivity, model: ChatMsgItemViewModel, transfer: RedPocketModel) :
    RequestMultiplyCallback<RedBackBean> by TransferClickCallback(activity.ChatItemListener(), model, transfer)
