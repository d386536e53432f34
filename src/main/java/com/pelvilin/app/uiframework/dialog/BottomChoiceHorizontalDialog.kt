/*
 * Shows a bottom-anchored, full-width dialog with icon items in a grid of count columns and a
 * cancel button. IconItemAdapter renders the IconItemBean values. A tap passes the item's type
 * string, not its position, to the listener and then dismisses the dialog. setList and notifyList
 * both replace the adapter data and return the dialog for chaining.
 */
package com.pelvilin.app.uiframework.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.app.uiframework.databinding.DialogBottomChoiceHorizontalBinding
import com.pelvilin.app.uiframework.util.click

/**
 * 底部网格图标选择弹框
 */
class BottomChoiceHorizontalDialog(context: Context, count: Int) : BaseDialog(context, Gravity.BOTTOM) {

    private var adapter: IconItemAdapter? = null
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * type is what the listener receives; icon is a drawable resource id shown above title.
     */
    class IconItemBean(var type:String, var icon: Int, var title:String)

    init {
        val contentView = View.inflate(context, R.layout.dialog_bottom_choice_horizontal, null)
        val binding: DialogBottomChoiceHorizontalBinding? = DataBindingUtil.bind(contentView)

        setView(contentView)
        setCanceledOnTouchOutside(true)

        adapter = IconItemAdapter()
        /**
         * count is the column number. For example, 4 items with count 3 fill two rows.
         * GridLayoutManager rejects a count below 1.
         */
        binding?.rv?.layoutManager = GridLayoutManager(context, count)
        binding?.rv?.adapter = adapter

        binding?.txtDialogChoiceCancel?.click { dismiss() }

        adapter?.setOnItemClickListener { adapter, view, position ->
            val  bean :IconItemBean = adapter.data[position] as IconItemBean
            onItemClickListener?.onItemClick(bean.type)
            dismiss()
        }

    }

    fun setList(list: List<IconItemBean>): BottomChoiceHorizontalDialog {
        adapter?.setNewData(list)
        return this@BottomChoiceHorizontalDialog
    }

    fun notifyList(list: List<IconItemBean>): BottomChoiceHorizontalDialog {
        adapter?.setNewData(list)
        return this@BottomChoiceHorizontalDialog
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): BottomChoiceHorizontalDialog {
        this.onItemClickListener = onItemClickListener
        return this@BottomChoiceHorizontalDialog
    }

    /**
     * Declared as a fun interface so that Kotlin callers can pass a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(type: String)
    }

    override fun getWidthIsFull() = true
}
