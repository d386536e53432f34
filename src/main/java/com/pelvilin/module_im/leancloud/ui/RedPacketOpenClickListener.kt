/*
 * Turns taps in a red packet's open dialog into either a receive request or a jump to the packet
 * details. onOpen chooses by the activity's chat type and the message's status. Type 0 uses
 * singleReceive and type 1 uses groupReceive, and only while the status is 0. Each request gets a
 * callback that holds this listener, so the callback can later dismiss the dialog and update
 * clickCallback.model. Any other status dismisses the dialog and opens details immediately.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.module_im.dialog.RedPocketOpenDialog
import com.pelvilin.module_im.redpocket.activity.RedPocketDetailsActivity

/**
 * Handles the open and detail buttons of the red pocket dialog for the message held by
 * clickCallback.
 */
class RedPacketOpenClickListener(
    /**
     * What the open dialog of a red packet needs from the click that opened it: the listener, the
     * message and the packet id.
     */
    val clickCallback: RedPacketClickCallback,
    val dialog: RedPocketOpenDialog
) :
    RedPocketOpenDialog.OnRedPocketOpenClickListener {

    override fun onOpen() {
        //查看是否可以領取
        val redPocketModelField = clickCallback.model.redPocketModel
        when (clickCallback.listener.activity.mChatType) {
            0 -> {
                // With no packet model or no pocketId, the let block is skipped, no request is
                // sent and the dialog stays open.
                redPocketModelField?.get()?.pocketId?.let {
                    // Status 0 is the only value that sends a request, and both receive callbacks
                    // set it to 1. A second tap after a success therefore opens the details
                    // instead.
                    if (0 == clickCallback.model.redPacketStatus.get()) {
                        clickCallback.listener.activity.redPocketViewModel.singleReceive(
                            it,
                            SingleReceiveCallback(it, this)
                        )
                    } else {
                        dialog.dismiss()
                        RedPocketDetailsActivity.start(
                            clickCallback.listener.activity,
                            redPocketModelField.get()?.pocketId ?: "", 0
                        )
                    }
                }
            }
            1 -> {
                redPocketModelField?.get()?.pocketId?.let {
                    if (0 == clickCallback.model.redPacketStatus.get()) {
                        clickCallback.listener.activity.redPocketViewModel.groupReceive(
                            it,
                            GroupReceiveCallback(it, this)
                        )
                    } else {
                        dialog.dismiss()
                        RedPocketDetailsActivity.start(
                            clickCallback.listener.activity, it,
                            1
                        )
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Unlike onOpen, this ignores the status and the packet model. It opens details with
     * clickCallback.packetId and passes the chat type itself as the mode.
     */
    override fun onToDetail() {
        dialog.dismiss()
        RedPocketDetailsActivity.start(
            clickCallback.listener.activity, clickCallback.packetId,
            clickCallback.listener.activity.mChatType
        )
    }
}
