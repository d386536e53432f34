/*
 * Turns a press on a ClickableSpan into a selection of that span, and fires the span's click only
 * if the finger lifts within 500 ms of the press. ACTION_DOWN records the press time and selects
 * the span. ACTION_UP compares against that recorded time before clicking.
 */
package com.pelvilin.module_im.utils

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * 按下时选中链接，在短时间内抬起才触发链接点击
 */
object ClickLinkMovementMethod : LinkMovementMethod() {

    /**
     * Held by the singleton object, so one press time is shared by every TextView using this
     * method.
     */
    private var lastClickTime = 0L
    private const val CLICK_DELAY = 500L;

    override fun onTouchEvent(
        widget: TextView?,
        buffer: Spannable?,
        event: MotionEvent?
    ): Boolean {

        if (event == null || widget == null) {
            return false
        }

        val action = event.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Converts the touch point to layout coordinates by removing padding and adding the
            // scroll offset before looking up the character offset.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            if (buffer == null) {
                return true
            }
            val spans = buffer.getSpans(off, off, ClickableSpan::class.java)
            spans?.let {
                if (it.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        // A press at 1000 ms and a release at 1400 ms clicks; a release at 1600 ms
                        // is still consumed but clicks nothing.
                        if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                            it[0].onClick(widget)
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        lastClickTime = System.currentTimeMillis()
                        Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(it[0]),
                            buffer.getSpanEnd(it[0])
                        )
                    }
                    return true
                } else {
                    // Touching outside any span clears an earlier selection and leaves the event
                    // unhandled.
                    Selection.removeSelection(buffer)
                    return false
                }
            } ?: return true

        }
        return false
    }
}
