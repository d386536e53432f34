/*
 * Callback for a transfer request. On success it sets transfer status 1 on the view model,
 * publishes the receipt through the activity and stores status 1 for the message. On failure it
 * shows the error as a toast.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.redpocket.bean.RedBackBean

class TransferClickCallback(
    private val listener: ChatActivity.ChatItemListener,
    private val model: ChatMsgItemViewModel,
    private val transferModel: RedPocketModel
) : RequestMultiplyCallback<RedBackBean> {
    override fun onSuccess(data: RedBackBean?) {
        model.transferStatus.set(1)
        listener.activity.publishReceiveTransfer(transferModel)
        LCChatConversationHelp.getInstance(listener.activity)
                .updateTransferStatus(listener.activity.mConversationId, model.messageId, 1)
    }

    override fun onFail(exception: BaseException) {
        // A null exception message falls back to a fixed unknown-error text.
        ToastHelper.show(exception.message ?: "未知错误")
    }
}
