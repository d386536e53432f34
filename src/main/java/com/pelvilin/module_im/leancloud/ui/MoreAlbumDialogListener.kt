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
        // The cast requires messages to be an ArrayList. Any other List type throws
        // ClassCastException.
        listener.activity.moveImage(messages as ArrayList<ChatMsgItemViewModel?>)
    }
}
