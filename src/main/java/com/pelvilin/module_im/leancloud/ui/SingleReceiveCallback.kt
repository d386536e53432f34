/*
 * Receives the server's answer to a one-to-one red packet receive request sent by
 * RedPacketOpenClickListener, and opens the details screen in mode 0. Every outcome starts by
 * dismissing the open dialog. A success, or a failure carrying either of two listed codes, marks
 * the message's status as 1 in the model and in the conversation store. Only a success also
 * announces the packet through the activity's publishReceiveRedPocket.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.leancloud.common.Constant
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.redpocket.activity.RedPocketDetailsActivity
import com.pelvilin.module_im.redpocket.bean.RedBackBean

/** 單聊領取回調 */
class SingleReceiveCallback(
    val pocketId: String,
    val openListener: RedPacketOpenClickListener
) : RequestMultiplyCallback<RedBackBean> {

    override fun onSuccess(data: RedBackBean?) {
        //持久化紅包状态
        openListener.dialog.dismiss()
        // Status 1 makes the next onOpen for this message skip singleReceive and open details
        // directly.
        openListener.clickCallback.model.redPacketStatus.set(1)
        RedPocketDetailsActivity.start(
            openListener.clickCallback.listener.activity,
            pocketId,
            0
        )
        openListener.clickCallback.listener.activity.publishReceiveRedPocket(
            openListener.clickCallback.model.redPocketModel.get()
        )
        // The store row is keyed by the activity's mConversationId and this message's id, read
        // when the response arrives.
        LCChatConversationHelp.getInstance(openListener.clickCallback.listener.activity)
            .updateRedPocketStatus(
                openListener.clickCallback.listener.activity.mConversationId,
                openListener.clickCallback.model.messageId, 1
            )
    }

    override fun onFail(exception: BaseException) {
        openListener.dialog.dismiss()
        // Either code means the packet counts as received, so the same status updates run, but
        // nothing is published.
        if (Constant.LCIM_RED_POCKDT_SUCCESS == exception.code ||
            Constant.LCIM_RED_POCKDT_YET_RECEIVED == exception.code
        ) {
            openListener.clickCallback.model.redPacketStatus.set(1)
            RedPocketDetailsActivity.start(
                openListener.clickCallback.listener.activity,
                pocketId,
                0
            )
            LCChatConversationHelp.getInstance(openListener.clickCallback.listener.activity)
                .updateRedPocketStatus(
                    openListener.clickCallback.listener.activity.mConversationId,
                    openListener.clickCallback.model.messageId, 1
                )
        } else {
            // For other failures, the current user's own message still opens its details with the
            // status untouched. Any other message shows the exception message, or the fixed
            // fallback text when the message is null.
            if (openListener.clickCallback.model.isMineMsg.get()) {
                RedPocketDetailsActivity.start(
                    openListener.clickCallback.listener.activity,
                    pocketId,
                    0
                )
            } else {
                ToastHelper.show(exception.message ?: "未知错误")
            }
        }
    }

}
