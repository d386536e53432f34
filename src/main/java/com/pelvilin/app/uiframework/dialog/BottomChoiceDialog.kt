/*
 * Shows a bottom-anchored, full-width dialog with a vertical list of strings and a cancel button.
 * The constructor inflates the layout and wires the RecyclerView, divider and ItemAdapter. Callers
 * then chain setList and setOnItemClickListener. A tapped row reports its position and then closes
 * the dialog; cancel closes it with no callback.
 */
package com.pelvilin.app.uiframework.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.app.uiframework.databinding.DialogBottomChoiceNewBinding
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.click

/**
 * 底部列表选择弹框
 */
class BottomChoiceDialog(context: Context) : BaseDialog(context, Gravity.BOTTOM) {

    private var adapter: ItemAdapter? = null
    private var onItemClickListener: OnItemClickListener? = null

    init {
        val contentView = View.inflate(context, R.layout.dialog_bottom_choice_new, null)
        val binding: DialogBottomChoiceNewBinding? = DataBindingUtil.bind(contentView)

        setView(contentView)
        setCanceledOnTouchOutside(true)


        binding?.rv?.layoutManager = LinearLayoutManager(context)
        adapter = ItemAdapter()
        // Draws a dp_05-thick line in the divider color between rows. The !! on rv also
        // smart-casts binding to non-null, which is why the next lines drop the safe calls.
        RecyclerViewDivider.with(context)
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
            .color(ResUtils.getColor(R.color.color_divider_line))
            .build()
            .addTo(binding?.rv!!)
        binding.rv?.adapter = adapter


        binding.txtDialogChoiceCancel.click { dismiss() }

        // The listener is read at tap time, so it may be set after setList. The position indexes
        // the list last passed to setList.
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClickListener?.onItemClick(position)
            dismiss()
        }

    }

    fun setList(list: List<String>): BottomChoiceDialog {
        adapter?.setNewData(list)
        return this@BottomChoiceDialog
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener): BottomChoiceDialog {
        this.onItemClickListener = onItemClickListener
        return this@BottomChoiceDialog
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Reports full width to BaseDialog.
     */
    override fun getWidthIsFull() = true
}
