package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.redpocket.activity.RedPocketDetailsActivity
import com.pelvilin.module_im.redpocket.bean.RedBackBean

/** 單聊領取回調 */
class SingleReceiveCallback(
    val pocketId: String,
    val outer: RedPacketOpenClickListener
) : RequestMultiplyCallback<RedBackBean> {

    /**
     * Order: close dialog, mark received in memory, open details, publish the receipt, then
     * persist status 1 for this message.
     */
    override fun onSuccess(data: RedBackBean?) {
        //持久化紅包状态
        outer.dialog.dismiss()
        outer.outer.model.redPacketStatus.set(1)
        RedPocketDetailsActivity.start(
            outer.outer.listener.activity,
            pocketId,
            0
        )
        outer.outer.listener.activity.publishReceiveRedPocket(outer.outer.model.redPocketModel.get())
        LCChatConversationHelp.getInstance(outer.outer.listener.activity)
            .updateRedPocketStatus(
                outer.outer.listener.activity.mConversationId,
                outer.outer.model.messageId, 1
            )
    }

    override fun onFail(exception: BaseException) {
        outer.dialog.dismiss()
        // These two codes are treated as already settled: status is set and persisted as 1, but no
        // receipt is published.
        if (30017 == exception.code ||
            40006 == exception.code
        ) {
            outer.outer.model.redPacketStatus.set(1)
            RedPocketDetailsActivity.start(
                outer.outer.listener.activity,
                pocketId,
                0
            )
            LCChatConversationHelp.getInstance(outer.outer.listener.activity)
                .updateRedPocketStatus(
                    outer.outer.listener.activity.mConversationId, outer.outer.model
                        .messageId, 1
                )
        } else {
            // Another failure on the user's own message still opens the details page; for others,
            // the error is shown instead.
            if (outer.outer.model.isMineMsg.get()) {
                RedPocketDetailsActivity.start(
                    outer.outer.listener.activity,
                    pocketId,
                    0
                )
            } else {
                // Fallback text when the exception carries no message.
                ToastHelper.show(exception.message ?: "未知错误")
            }
        }
    }

}
