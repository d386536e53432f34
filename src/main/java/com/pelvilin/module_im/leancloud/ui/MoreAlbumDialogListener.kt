/*
 * Listener for the dialog that moves selected messages to an album. Cancel only dismisses the
 * dialog. Confirm dismisses it, drops null messages, converts each remaining one through the
 * activity and hands the list to moveImage.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

class MoreAlbumDialogListener(
    private val messages: List<ChatMsgItemViewModel?>,
    private val albumList: ArrayList<String?>,
    private val listener: ChatActivity.OnKeyBoardClickListener
) : ConfirmDialog.DialogListener {
    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: ConfirmDialog?) {
        dialog?.dismiss()
        // Each message becomes its album entry (image or video) before the move.
        listener.activity.moveImage(messages.filterNotNull().mapTo(ArrayList()) { listener.activity.getMoveItem(it) })
    }
}
