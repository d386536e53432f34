/*
 * Shows a full-width bottom dialog with a wheel picker. The caller fills the picker with setList
 * and setCurrentItem after construction. Finish sends the selected item's text to the listener and
 * closes the dialog. Cancel or a touch outside closes it without calling back.
 */
package com.pelvilin.module_im.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.DialogSelectClearTimerBinding

class TimerClearDialog (context: Context) : BaseDialog(context, Gravity.BOTTOM) {

    private var onItemClickListener: OnFinishClickListener? = null

    /**
     * Declared above init, so this null runs first and init then assigns the bound layout. The
     * setters see a bound picker only because they are called after construction.
     */
    private var binding: DialogSelectClearTimerBinding? = null

    fun setList(list: List<String>): TimerClearDialog {
        binding?.wheelPicker?.data = list
        return this
    }

    fun setCurrentItem(position: Int): TimerClearDialog {
        binding?.wheelPicker?.selectedItemPosition = position
        return this
    }

    fun setOnFinishClickListener(onFinishClickListener: OnFinishClickListener): TimerClearDialog {
        this.onItemClickListener = onFinishClickListener
        return this
    }



    override fun getWidthIsFull(): Boolean {
        return true
    }

    init {
        val view = View.inflate(context, R.layout.dialog_select_clear_timer, null)
        binding = DataBindingUtil.bind(view)
        setView(view)
        setCanceledOnTouchOutside(true)

        binding?.tvCancel?.click {
            dismiss()
        }

        binding?.tvFinish?.click {
            // Looks up the picker's current position, or 0 if that is null. With the list ["1",
            // "2", "3"] and position 1, the listener gets "2". The empty string is used only when
            // the picker has no data.
            val item = binding?.wheelPicker?.data?.get(binding?.wheelPicker?.currentItemPosition ?: 0) ?: ""
            onItemClickListener?.onResult(item.toString())
            dismiss()
        }

        binding?.wheelPicker?.setOnItemSelectedListener { picker, data, position -> }
    }

    interface OnFinishClickListener {
        fun onResult(content: String)
    }
}
