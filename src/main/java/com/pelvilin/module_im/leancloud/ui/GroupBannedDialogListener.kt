/*
 * Handles the ban dialog's buttons: cancel only dismisses the dialog, while confirm dismisses it
 * and then finishes the chat activity held by the callback.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.uiframework.dialog.ConfirmDialog

internal class GroupBannedDialogListener(private val callback: GroupBannedCallback) : ConfirmDialog.DialogListener {
    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: ConfirmDialog?) {
        dialog?.dismiss()
        callback.activity.finish()
    }
}
