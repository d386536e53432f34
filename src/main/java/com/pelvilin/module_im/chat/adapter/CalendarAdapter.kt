package com.pelvilin.module_im.chat.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.util.DensityUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.DayBean
import java.util.Calendar

/**
 * Day cells of the "search by date" month grid (7 columns). A day 0 is a blank placeholder that
 * only moves the first day under its weekday and cannot be tapped; today is shown in the theme
 * colour. The cells are built in code, so no item layout is needed.
 */
class CalendarAdapter : BaseQuickAdapter<DayBean, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val cell = TextView(parent.context)
        cell.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(parent.context, 48f)
        )
        cell.gravity = Gravity.CENTER
        cell.textSize = 16f
        return createBaseViewHolder(cell)
    }

    /**
     * Taps on placeholders never reach the listener.
     */
    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener(listener?.let {
            OnItemClickListener { adapter, view, position ->
                if ((getItem(position)?.mDay ?: 0) > 0) it.onItemClick(adapter, view, position)
            }
        })
    }

    override fun convert(helper: BaseViewHolder, item: DayBean?) {
        val cell = helper.itemView as TextView
        val day = item?.mDay ?: 0
        if (day <= 0) {
            cell.text = ""
            cell.isClickable = false
            return
        }
        cell.text = day.toString()
        cell.isClickable = true
        val today = Calendar.getInstance()
        val isToday = item?.mYear == today.get(Calendar.YEAR) &&
                item.mMonth == today.get(Calendar.MONTH) + 1 &&
                day == today.get(Calendar.DAY_OF_MONTH)
        cell.setTextColor(
            if (isToday) ResUtils.getColor(R.color.color_theme)
            else if (item?.mIsCurrentMonth == true) Color.parseColor("#333333")
            else Color.parseColor("#999999")
        )
    }
}
