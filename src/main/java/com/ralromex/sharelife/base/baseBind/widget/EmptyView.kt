/*
 * Builds a full-size, transparent LinearLayout holding one centered TextView with the hint text.
 * The setText overloads later replace that text, but only while the TextView is still the only
 * child.
 */
package com.ralromex.sharelife.base.baseBind.widget

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelvilin.app.uiframework.R

/**
 * Full-size placeholder that shows a centered hint text.
 */
class EmptyView(context: Context, txt: String) : LinearLayout(context) {
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT)
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        removeAllViews()
        val tvTip = TextView(context)
        tvTip.textSize = 14f
        tvTip.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        tvTip.text = txt
        tvTip.gravity = Gravity.CENTER
        // Converts the dp_20 dimension to pixels and applies it on all four sides.
        val padding = resources.getDimensionPixelOffset(R.dimen.dp_20)
        tvTip.setPadding(padding, padding, padding, padding)
        // This local layoutParams shadows the view's own property, so it applies only to the child
        // TextView.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        addView(tvTip, layoutParams)
    }

    /**
     * Resolves the string resource and delegates to the primary constructor.
     */
    constructor(context: Context, resId: Int) : this(context, context.getString(resId))

    fun setText(txt: String) {
        // The text changes only while the layout holds exactly one child and that child is a
        // TextView. If other views were added, the call does nothing.
        if (childCount == 1 && getChildAt(0) is TextView) {
            val textView = getChildAt(0)
            (textView as TextView).text = txt
        }
    }

    fun setText(txtRes: Int) {
        if (childCount == 1 && getChildAt(0) is TextView) {
            val textView = getChildAt(0)
            (textView as TextView).setText(txtRes)
        }
    }
}
