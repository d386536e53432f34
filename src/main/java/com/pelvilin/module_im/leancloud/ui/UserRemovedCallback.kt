/*
 * Watches userInGroupStatus and, when a change leaves it at 0, shows a confirm dialog saying the
 * user was removed from the group. UserRemovedDialogListener finishes the chat activity on
 * confirm.
 */
package com.pelvilin.module_im.leancloud.ui

import androidx.databinding.Observable

import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R

/**
 * 移出群聊回调
 */
internal class UserRemovedCallback(internal val activity: ChatActivity) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (activity.viewModel.userInGroupStatus.get() == 0) {
            ConfirmDialog(activity)
                .setTitle("您已被移出该群聊")
                .setConfirmText(ResUtils.getString(R.string.know), true)
                .setListener(UserRemovedDialogListener(this)).also {
                    // With these two settings, the back key and outside taps cannot close the
                    // dialog, so only its listener paths can.
                    it.setCancelable(false)
                    it.setCanceledOnTouchOutside(false)
                }
                .show()
        }
    }
}
