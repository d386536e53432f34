/*
 * Handles the red-packet details returned for a tapped red-packet message. It either shows a
 * toast, opens the details screen, or copies the returned status into the message view model and
 * the local store. After that copy, it opens the details screen for the sender in a one-to-one
 * chat, or else shows the open dialog. The dialog's click listener is built from this callback and
 * the dialog.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.dialog.RedPocketOpenDialog
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.redpocket.activity.RedPocketDetailsActivity
import com.pelvilin.module_im.redpocket.bean.RedDetailsBean

class RedPacketClickCallback(
    val packetId: String,
    val listener: ChatActivity.ChatItemListener,
    val model: ChatMsgItemViewModel
) : RequestCallback<RedDetailsBean> {
    override fun onSuccess(data: RedDetailsBean?) {
        when {
            // Cases are checked in order, so stopStatus 0 wins over alreadyReceiveStatus 1, and
            // null data falls through to the last branch.
            data != null && data.stopStatus == 0 -> {
                ToastHelper.show("不是您的红包，您不能领取")
            }
            data != null && data.alreadyReceiveStatus == 1 -> {
                RedPocketDetailsActivity.start(listener.activity, packetId, listener.activity.mChatType)
            }
            else -> {
                // A receiveStatus of 2 or 3 is copied into both the view model and the stored
                // message; any other value leaves both unchanged.
                if (data != null && data.receiveStatus == 2) {
                    model.redPacketStatus.set(2)
                    LCChatConversationHelp.getInstance(listener.activity)
                            .updateRedPocketStatus(
                                    listener.activity.mConversationId,
                                    model.messageId,
                                    2
                            )
                } else if (data != null && data.receiveStatus == 3) {
                    model.redPacketStatus.set(3)
                    LCChatConversationHelp.getInstance(listener.activity)
                            .updateRedPocketStatus(listener.activity.mConversationId, model.messageId, 3)

                }
                if (listener.activity.mChatType == 0) {
                    val userId = UserInfoUtils.getUserId()
                    val redPocketModel = model.redPocketModel.get()
                    // In a type-0 chat the sender never reaches the open dialog. A status of 2 is
                    // rewritten to 1, then the details screen opens and the method returns.
                    if (userId == redPocketModel?.senderId) {
                        if (data != null && data.receiveStatus == 2) {
                            model.redPacketStatus.set(1)
                            LCChatConversationHelp.getInstance(listener.activity)
                                    .updateRedPocketStatus(listener.activity.mConversationId, model.messageId, 1)
                        }
                        RedPocketDetailsActivity.start(listener.activity, packetId, listener.activity.mChatType)
                        return
                    }
                }
                val dialog = RedPocketOpenDialog(listener.activity)
                dialog.setRedPocket(data)
                        .setOnRedPocketOpenClickListener(RedPacketOpenClickListener(this, dialog))
                dialog.show()
            }
        }
    }
}
