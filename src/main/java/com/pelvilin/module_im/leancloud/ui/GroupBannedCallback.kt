/*
 * Watches the chat screen's groupStatus and, each time a change is reported while it reads 1,
 * opens a confirm dialog that back presses and outside taps cannot close. Its
 * GroupBannedDialogListener finishes the activity on confirm. Any other value shows nothing.
 */
package com.pelvilin.module_im.leancloud.ui

import androidx.databinding.Observable

import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R

/**
 * 群封禁回调
 */
internal class GroupBannedCallback(internal val activity: ChatActivity) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (activity.viewModel.groupStatus.get() == 1) {
            ConfirmDialog(activity)
                .setTitle("该群已封禁，不支持任何操作")
                .setConfirmText(ResUtils.getString(R.string.know), true)
                .setListener(GroupBannedDialogListener(this)).also {
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)
                }
                .show()
        }
    }
}
