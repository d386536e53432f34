/*
 * Shows a centered dialog for one red pocket. setRedPocket stores the bean and picks the text
 * shown through remark from its receiveStatus. The open and detail clicks only call the listener
 * and leave the dialog showing, so the caller decides when it closes; only the close view
 * dismisses it here. The binding must be created before init uses it, which the declaration order
 * ensures.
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
import com.pelvilin.module_im.databinding.DialogRedpocketOpenBinding
import com.pelvilin.module_im.redpocket.bean.RedDetailsBean

class RedPocketOpenDialog(context: Context) : BaseDialog(context, Gravity.CENTER), OnBindClickListener {

    var redPocket = ObservableField<RedDetailsBean>()

    var remark = ObservableField<String>()

    private var binding: DialogRedpocketOpenBinding? =
        DataBindingUtil.bind(View.inflate(context, R.layout.dialog_redpocket_open, null))

    init {
        binding?.viewModel = this
        binding?.listener = this
        setView(binding?.root)
        // Sets the width to 80% of the screen width and lets the height wrap the content.
        window!!.setLayout((ScreenUtils.getScreenWidth(context) * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getWidthIsFull(): Boolean {
        return false
    }

    fun setRedPocket(redPocket: RedDetailsBean?): RedPocketOpenDialog {
        this.redPocket.set(redPocket)
        // A null bean gives a null status and falls through to else, which sets remark to null.
        // Status 2 or 3 shows fixed text and ignores the bean's own remark. Any other status, for
        // example 1, shows the bean's remark.
        when (redPocket?.receiveStatus) {
            2 -> {
                //已领完
                remark.set("手慢了，红包派完了")
            }

            3 -> {
                //已超过24小时
                remark.set("该红包已超过24小时\n如已领取，可在\"红包明细\"中查看")
            }

            else -> {
                remark.set(redPocket?.remark)
            }
        }
        return this
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            // This does not dismiss, so the dialog stays open while the listener handles the open.
            R.id.iv_open -> mListener?.onOpen()
            R.id.tv_check -> mListener?.onToDetail()
            R.id.tv_close -> dismiss()
        }
    }

    var mListener: OnRedPocketOpenClickListener? = null

    fun setOnRedPocketOpenClickListener(listener: OnRedPocketOpenClickListener): RedPocketOpenDialog {
        mListener = listener
        return this
    }

    interface OnRedPocketOpenClickListener {
        //点击打开红包
        fun onOpen()

        //点击查看详情
        fun onToDetail()
    }


}
