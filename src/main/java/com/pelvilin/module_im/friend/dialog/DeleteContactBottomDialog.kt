/*
 * A contact-deletion confirmation dialog anchored at the bottom and drawn at full width. The
 * constructor inflates and binds the layout and wires both buttons. The chained setters fill in
 * the tip text and the listener afterwards. Both buttons dismiss the dialog first, and only the
 * delete button calls back.
 */
package com.pelvilin.module_im.friend.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.DialogBottomDeleteContactsBinding

class DeleteContactBottomDialog(context: Context) :
    BaseDialog(context, Gravity.BOTTOM) {

    interface OnDeleteClickListener {
        fun onDeleteClick()
    }

    private var binding: DialogBottomDeleteContactsBinding? = null

    private var onDeleteClickListener: OnDeleteClickListener? = null

    /**
     * Writes straight into the bound view, so it works any time after construction. It does
     * nothing if binding failed, and a null name shows up as "null".
     */
    fun setTipName(name: String?): DeleteContactBottomDialog {
        binding?.tvTip?.text = "将联系人“$name”删除，同时删除该联系人的聊天记录"
        return this
    }

    fun setOnDeleteClickListener(l: OnDeleteClickListener): DeleteContactBottomDialog {
        onDeleteClickListener = l
        return this
    }

    init {
        val inflate =
            View.inflate(context, R.layout.dialog_bottom_delete_contacts, null)
        binding = DataBindingUtil.bind(inflate)
        setView(inflate)
        setCanceledOnTouchOutside(true)

        // The listener is read at click time, so it may be set after the dialog is built.
        binding?.tvDelete?.click {
            dismiss()
            onDeleteClickListener?.onDeleteClick()
        }

        binding?.txtDialogChoiceCancel?.click {
            dismiss()
        }

    }

    override fun getWidthIsFull(): Boolean {
        return true
    }


}
