/*
 * Adds TextView layout attributes through data binding for typeface weight, compound icons and
 * mixed normal-then-bold text. JvmStatic turns each adapter in the object into a static method, so
 * data binding can call it without a component instance.
 */
package com.pelvilin.app.uiframework.binding.text

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object TextViewBindingAdapter {

    @BindingAdapter("isBold")
    @JvmStatic
    fun onTextStyleAdapter(view: TextView, isBold: Boolean = true){
        view.typeface = if (isBold) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
    }


    @BindingAdapter("iconStart", "iconEnd", "iconTop", "iconBottom", requireAll = false)
    @JvmStatic
    fun onTextIconBinding(txtView: TextView, iconStart: Int? = 0, iconEnd: Int? = 0, iconTop: Int? = 0, iconBottom : Int? = 0){
        // Because requireAll is false, an omitted attribute arrives as null or 0, and both mean no
        // icon. For example, binding only iconTop gives a single top icon.
        var leftIcon = if((iconStart?: 0) == 0) null else ContextCompat.getDrawable(txtView.context,iconStart!!)
        var rightIcon = if((iconEnd?: 0) == 0) null else ContextCompat.getDrawable(txtView.context,iconEnd!!)
        var topIcon = if((iconTop?: 0) == 0) null else ContextCompat.getDrawable(txtView.context,iconTop!!)
        var bottomIcon = if((iconBottom?: 0) == 0) null else ContextCompat.getDrawable(txtView.context,iconBottom!!)

        // setCompoundDrawables draws nothing without bounds, so each icon is sized to its minimum
        // width and height.
        leftIcon?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        rightIcon?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        topIcon?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        bottomIcon?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        // The argument order is left, top, right, bottom, which differs from the parameter order.
        txtView.setCompoundDrawables(leftIcon, topIcon, rightIcon, bottomIcon)
    }

    /**
     * 普通文字后拼接加粗文字
     */
    @BindingAdapter(value = ["txtNormal", "txtBold"], requireAll = false)
    @JvmStatic
    fun onTextBoldBinding(button: TextView, txtNormal: String?, txtBold: String?) {
        // If either part is null, the TextView keeps its current text.
        if(txtNormal != null && txtBold != null){
            val spannable = SpannableString(txtNormal + txtBold)
            // Bold runs from the end of txtNormal to the end of the text. For example, "Total "
            // plus "42" bolds characters 6 and 7.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD), txtNormal.length,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            button.text = spannable
        }
    }

}
