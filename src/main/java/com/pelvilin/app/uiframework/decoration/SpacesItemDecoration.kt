package com.pelvilin.app.uiframework.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing between the items of a list or grid, none at the outer edges: [horizontal]
 * pixels between columns (items of a horizontal list), [vertical] pixels between rows. In a
 * grid every column keeps the same width.
 */
class SpacesItemDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                val lookup = manager.spanSizeLookup
                val column = lookup.getSpanIndex(position, spanCount)
                val spanSize = lookup.getSpanSize(position)
                val row = lookup.getSpanGroupIndex(position, spanCount)
                if (manager.orientation == RecyclerView.VERTICAL) {
                    // Column c gets c*h/n on its left and h - (c+1)*h/n on its right, so every
                    // gap is h wide and every column loses the same (n-1)*h/n.
                    outRect.left = column * horizontal / spanCount
                    outRect.right = horizontal - (column + spanSize) * horizontal / spanCount
                    outRect.top = if (row > 0) vertical else 0
                } else {
                    outRect.top = column * vertical / spanCount
                    outRect.bottom = vertical - (column + spanSize) * vertical / spanCount
                    outRect.left = if (row > 0) horizontal else 0
                }
            }
            is LinearLayoutManager -> {
                if (position > 0) {
                    if (manager.orientation == RecyclerView.HORIZONTAL) outRect.left = horizontal
                    else outRect.top = vertical
                }
            }
            else -> {
                outRect.right = horizontal
                outRect.bottom = vertical
            }
        }
    }
}
