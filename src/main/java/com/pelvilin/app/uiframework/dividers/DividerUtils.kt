/*
 * Builds a decoration that separates the items of a horizontal RecyclerView with solid bars.
 * getVerDivider turns a dimension resource and a colour resource into pixels and a colour value.
 * VerticalDivider reserves that width to the right of each item in getItemOffsets and paints the
 * bar into the same gap in onDraw. In both places isLast decides which items get neither space nor
 * bar.
 */
package com.pelvilin.app.uiframework.dividers

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider decorations for RecyclerViews.
 */
object DividerUtils {
    /**
     * Vertical lines between the items of a horizontal list: [size] wide, in [color], as high as
     * the items; none after the last item.
     */
    @JvmStatic
    fun getVerDivider(context: Context, @DimenRes size: Int, @ColorRes color: Int): RecyclerView.ItemDecoration =
        VerticalDivider(
            context.resources.getDimensionPixelSize(size).coerceAtLeast(1),
            ContextCompat.getColor(context, color)
        )

    private class VerticalDivider(private val width: Int, color: Int) : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { this.color = color }

        // An item with no adapter position, such as one being removed, counts as last. With no
        // adapter the count is 0, so every item counts as last. With 5 items, positions 0 to 3 get
        // a bar and position 4 does not.
        private fun isLast(view: View, parent: RecyclerView): Boolean {
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            return position == RecyclerView.NO_POSITION || position >= count - 1
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, if (isLast(view, parent)) 0 else width, 0)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (isLast(child, parent)) continue
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The bar starts after the child's right margin and follows its translationX, so
                // it moves with an animating item.
                val left = child.right + params.rightMargin + child.translationX.toInt()
                c.drawRect(
                    left.toFloat(), child.top.toFloat(), (left + width).toFloat(), child.bottom.toFloat(), paint
                )
            }
        }
    }
}
