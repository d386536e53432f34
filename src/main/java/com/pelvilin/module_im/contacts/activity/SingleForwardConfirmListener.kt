/*
 * Confirm-dialog listener for a single forward: cancel only dismisses the dialog, while confirm
 * dismisses it and hands the items to activity.confirmDialog.
 */
package com.pelvilin.module_im.contacts.activity

import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.module_im.chat.entity.forward.ForwardItem

class SingleForwardConfirmListener(private val items: List<ForwardItem>, private val activity: ChooseFriendsListActivity) : ConfirmDialog.DialogListener {
    override fun onCancel(dialog: ConfirmDialog?) {
        dialog?.dismiss()
    }

    override fun onConfirm(dialog: ConfirmDialog?) {
        dialog?.dismiss()

        // The items must be an ArrayList at runtime for this cast.
        activity.confirmDialog(items as ArrayList<ForwardItem>)
    }

}
