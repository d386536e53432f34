/*
 * Shows a centered dialog with an avatar, a nickname and a card name, lets the user write a
 * remark, and passes that remark to a listener on confirm. The layout's binding gets this dialog
 * as both its viewModel and its click listener, so the chained setters only need to set the
 * ObservableFields and the views update from them. Each click arrives in onViewClick by view id.
 */
package com.pelvilin.module_im.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.DialogCardSendBinding

class CardSendDialog(context: Context) : BaseDialog(context, Gravity.CENTER), OnBindClickListener {

    var avatar = ObservableField<String>()

    var nickName = ObservableField<String>()

    var cardName = ObservableField<String>()

    var remark = ObservableField<String>()

    /**
     * Property initializers and init blocks run in declaration order, so this must stay above
     * init, which reads binding.
     */
    private var binding: DialogCardSendBinding? =
        DataBindingUtil.bind(View.inflate(context, R.layout.dialog_card_send, null))

    init {
        binding?.viewModel = this
        binding?.listener = this
        setView(binding?.root)
        // Sets the width to 80% of the screen, for example 1080 px gives 864, while the height
        // follows the content.
        window!!.setLayout((ScreenUtils.getScreenWidth(context) * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getWidthIsFull(): Boolean {
        return false
    }

    fun setAvatar(avatar: String): CardSendDialog {
        this.avatar.set(avatar)
        return this
    }

    fun setNickName(nickName: String): CardSendDialog {
        this.nickName.set(nickName)
        return this
    }

    fun setCardName(cardName: String): CardSendDialog {
        this.cardName.set(cardName)
        return this
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                // Clearing stores an empty string, not null. onSend can still get null when
                // nothing ever set the field.
                this.remark.set("")
            }

            R.id.tv_cancel -> {
                dismiss()
            }

            R.id.tv_confirm -> {
                // The listener runs before dismiss. If no listener was set, confirm just closes
                // the dialog and the remark is lost.
                mListener?.onSend(this.remark.get())
                dismiss()
            }
        }
    }

    var mListener: OnCardClickListener? = null

    fun setOnCardClickListener(listener: OnCardClickListener): CardSendDialog {
        mListener = listener
        return this
    }

    interface OnCardClickListener {
        fun onSend(value: String?)
    }


}
