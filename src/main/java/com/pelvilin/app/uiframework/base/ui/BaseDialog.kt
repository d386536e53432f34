package com.pelvilin.app.uiframework.base.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * Dialog without title or window frame whose content is one view given to setView. The window is
 * placed by gravity (Gravity.CENTER, Gravity.BOTTOM, ...) and is as wide as the screen when
 * getWidthIsFull() says so, else as wide as its content.
 *
 * The Int may also be a style resource (VoiceTipsDialog passes R.style.DialogTheme): resource ids
 * have a package byte (0x7f...), gravity values do not. A style becomes the dialog's theme and the
 * window keeps the theme's placement.
 */
open class BaseDialog(context: Context, gravity: Int) :
    Dialog(context, if (isStyle(gravity)) gravity else 0) {

    private val gravity: Int = if (isStyle(gravity)) 0 else gravity

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Sets the dialog's content and applies placement and width. Subclasses call this once, from
     * their constructor, after inflating their layout; a null view leaves the dialog empty.
     */
    fun setView(view: View?) {
        if (view == null) {
            return
        }
        setContentView(view)
        val window = window ?: return
        window.decorView.setPadding(0, 0, 0, 0)
        if (gravity != 0) {
            window.setGravity(gravity)
        }
        window.setLayout(
            if (getWidthIsFull()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * True makes the window as wide as the screen (bottom sheets), false as wide as its content.
     */
    open fun getWidthIsFull(): Boolean = false

    private companion object {
        fun isStyle(value: Int): Boolean = value ushr 24 != 0
    }
}
