package com.obneno.stickrecyclerview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView with a sticky header. When the adapter implements [StickHelper], the header row
 * (isFloatType) of the section at the top stays drawn at the top while its rows (isFloatMembers)
 * scroll under it, and the next header pushes it up. The pinned header is a drawn copy bound by the
 * adapter; touches go to the rows below it.
 */
class StickRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var headerHolder: ViewHolder? = null
    private var headerType = INVALID_TYPE
    private var headerPosition = NO_POSITION

    init {
        addItemDecoration(object : ItemDecoration() {
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: State) {
                drawStickyHeader(c)
            }
        })
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        clearHeader()
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onChanged() = clearHeader()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = clearHeader()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = clearHeader()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = clearHeader()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = clearHeader()
        })
    }

    private fun clearHeader() {
        headerHolder = null
        headerType = INVALID_TYPE
        headerPosition = NO_POSITION
    }

    private fun drawStickyHeader(canvas: Canvas) {
        @Suppress("UNCHECKED_CAST")
        val adapter = adapter as? Adapter<ViewHolder> ?: return
        val helper = adapter as? StickHelper ?: return
        val first = getChildAt(0) ?: return
        val firstPosition = getChildAdapterPosition(first)
        if (firstPosition == NO_POSITION) return
        // The header of the section the first visible row belongs to.
        var position = firstPosition
        while (position >= 0 && !helper.isFloatType(position)) position--
        if (position < 0) return
        // When the section's own header is still fully in view nothing has to be pinned.
        if (position == firstPosition && first.top >= paddingTop) return

        val header = bindHeader(adapter, position) ?: return
        // The next header pushes the pinned one up.
        var offset = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childPosition = getChildAdapterPosition(child)
            if (childPosition > position && childPosition != NO_POSITION && helper.isFloatType(childPosition)) {
                val top = child.top
                if (top < paddingTop + header.height) {
                    offset = top - paddingTop - header.height
                }
                break
            }
        }
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), (paddingTop + offset).toFloat())
        header.draw(canvas)
        canvas.restore()
    }

    private fun bindHeader(adapter: Adapter<ViewHolder>, position: Int): View? {
        val type = adapter.getItemViewType(position)
        var holder = headerHolder
        if (holder == null || headerType != type) {
            holder = adapter.createViewHolder(this, type)
            headerHolder = holder
            headerType = type
            headerPosition = NO_POSITION
        }
        if (headerPosition != position) {
            adapter.bindViewHolder(holder, position)
            headerPosition = position
        }
        val view = holder.itemView
        val width = width - paddingLeft - paddingRight
        if (width <= 0) return null
        val heightSpec = view.layoutParams?.height?.takeIf { it > 0 }
            ?.let { MeasureSpec.makeMeasureSpec(it, MeasureSpec.EXACTLY) }
            ?: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    private companion object {
        const val INVALID_TYPE = Int.MIN_VALUE
    }
}
