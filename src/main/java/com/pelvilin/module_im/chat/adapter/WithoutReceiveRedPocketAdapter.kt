/*
 * Lists red packets that have not been fully received. Each row shows the remark and the remaining
 * amount. Both the resend button and the whole row report the item to one OnResendListener, set
 * through setOnResendListener. Until a listener is set, clicks do nothing.
 */
package com.pelvilin.module_im.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemWithoutReceiveRedpocketBinding
import com.pelvilin.module_im.redpocket.bean.NoFinishRedBean

class WithoutReceiveRedPocketAdapter :
    BaseQuickAdapter<NoFinishRedBean, BaseDataBindingHolder<ItemWithoutReceiveRedpocketBinding>>(R.layout.item_without_receive_redpocket) {
    override fun convert(
        helper: BaseDataBindingHolder<ItemWithoutReceiveRedpocketBinding>,
        item: NoFinishRedBean?,
    ) {
        // A null remark falls back to the default greeting.
        helper.setText(R.id.tv_remark, item?.remark ?: "恭喜发财，大吉大利！")
        // A null amount shows as "剩余金额：¥0.0".
        helper.setText(R.id.tv_surplus_amount, "剩余金额：¥${item?.noReceiveRedAmount ?: 0.0}")
        helper.dataBinding?.tvResend?.click {
            onResendListener?.onResend(item)
        }

        helper.itemView.click {
            onResendListener?.onItem(item)
        }
    }

    interface OnResendListener {
        fun onResend(item: NoFinishRedBean?)
        fun onItem(item: NoFinishRedBean?)
    }

    /**
     * Only one listener is held, so a later call to setOnResendListener replaces the earlier one.
     */
    private var onResendListener: OnResendListener? = null

    fun setOnResendListener(listener: OnResendListener) {
        this@WithoutReceiveRedPocketAdapter.onResendListener = listener
    }


}
