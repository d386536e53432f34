package com.pelvilin.android.util

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link clicks for a TextView that also sits in a clickable list item: pressing a link highlights
 * it and a release within CLICK_DELAY clicks it (a long press does not); touches outside the links
 * are left to the TextView and its parents.
 */
object ClickLinkMovementMethod : LinkMovementMethod() {

    private const val CLICK_DELAY = 500L
    private var downTime = 0L

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        if (widget == null || buffer == null || event == null) {
            return false
        }
        val action = event.action
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return false
        }
        val layout = widget.layout ?: return false
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val spans = buffer.getSpans(offset, offset, ClickableSpan::class.java)
        if (spans.isEmpty()) {
            Selection.removeSelection(buffer)
            return false
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis()
            Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]))
        } else {
            if (System.currentTimeMillis() - downTime < CLICK_DELAY) {
                spans[0].onClick(widget)
            }
            Selection.removeSelection(buffer)
        }
        return true
    }
}
