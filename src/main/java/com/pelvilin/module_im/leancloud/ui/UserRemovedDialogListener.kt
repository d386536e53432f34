/*
 * Handles the removal dialog's buttons: cancel only dismisses the dialog, while confirm dismisses
 * it and finishes the chat activity held by the callback.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.uiframework.dialog.ConfirmDialog

internal class UserRemovedDialogListener(private val callback: UserRemovedCallback) : ConfirmDialog.DialogListener {
    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: ConfirmDialog?) {
        dialog?.dismiss()
        callback.activity.finish()
    }
}
