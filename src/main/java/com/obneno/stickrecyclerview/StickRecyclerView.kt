/*
 * Paints a pinned copy of the current section header over the list on every frame. Starting from
 * the first visible item it walks back to the nearest header position and binds that position into
 * a private holder, cached in stickHolder and stickAdapter. It measures the copy to the list's
 * inner width, lays it out at the top, and shifts it up while the next header's row overlaps it.
 */
package com.obneno.stickrecyclerview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose adapter marks section headers (StickHelper.isFloatType): the header of the section
 * at the top stays pinned there, and the next header pushes it up as it arrives.
 */
class StickRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var stickHolder: ViewHolder? = null
    private var stickAdapter: Adapter<*>? = null

    /**
     * Runs after super so that the copy is painted over the children.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as? Adapter<ViewHolder> ?: return
        val helper = adapter as? StickHelper ?: return
        val first = getChildAt(0)?.let { getChildAdapterPosition(it) } ?: return
        if (first == NO_POSITION) return
        var header = first
        // For example, with the first visible item at 7 and headers at 0 and 5, the walk stops at
        // 5; if there is no header at or before the first item, nothing is pinned.
        while (header >= 0 && !helper.isFloatType(header)) header--
        if (header < 0) return

        val type = adapter.getItemViewType(header)
        val holder = stickHolder?.takeIf { it.itemViewType == type && stickAdapter === adapter } ?: adapter.createViewHolder(this, type).also { stickHolder = it; stickAdapter = adapter }
        adapter.bindViewHolder(holder, header)
        val view = holder.itemView
        view.measure(MeasureSpec.makeMeasureSpec(width - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        view.layout(paddingLeft, 0, paddingLeft + view.measuredWidth, view.measuredHeight)

        // The next header on screen pushes the pinned one up.
        var offset = 0
        for (i in 1 until childCount) {
            val child: View = getChildAt(i)
            val position = getChildAdapterPosition(child)
            if (position != NO_POSITION && position > header && helper.isFloatType(position)) {
                // For example, a pinned height of 40 and a next-header top of 25 give -15, which
                // slides the copy up; a top of 40 or more gives 0.
                offset = minOf(0, child.top - view.measuredHeight)
                break
            }
        }
        canvas.save()
        canvas.translate(0f, offset.toFloat())
        view.draw(canvas)
        canvas.restore()
    }
}
