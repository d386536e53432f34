/*
 * Shows short toasts, either as plain system toasts or centred custom views built from
 * layout_icon_toast, using a Context read through Tools. Each resource-ID overload resolves its
 * string and then calls the matching String overload, so the display logic sits only in the String
 * versions.
 */
package com.pelvilin.app.uiframework.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pelvilin.app.uiframework.R

object ToastHelper {

    /**
     * Read through the getter on every access, so the object keeps no Context field of its own.
     */
    private val context: Context
        private get() = Tools.getContext()

    fun show(msgRes: Int) {
        show(context.getString(msgRes))
    }

    fun show(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showCenter(msgRes: Int) {
        showCenter(context.getString(msgRes))
    }

    fun showCenter(msg: String) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        // Zero x and y offsets keep the toast exactly centred.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun showIconToast(@StringRes msgRes: Int) {
        showIconToast(context.getString(msgRes))
    }

    fun showIconToast(@StringRes msgRes: Int, @DrawableRes iconRes: Int) {
        showIconToast(context.getString(msgRes), iconRes)
    }

    fun showIconToast(msg: String) {
        // With no parent given, the inflated root gets no layout params, so wrap-content params
        // are set by hand below.
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_icon_toast, null, false)
        view.layoutParams =
            WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val toast = Toast(context)
        val tv_text = view.findViewById<TextView>(R.id.tv_text)
        tv_text.text = msg
        toast.view = view
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    fun showIconToast(msg: String, @DrawableRes iconRes: Int) {
        // Unlike the single-argument version, this sets no layout params and fills iv_icon with
        // the given drawable.
        val view = View.inflate(context, R.layout.layout_icon_toast, null)
        val tv_text = view.findViewById<TextView>(R.id.tv_text)
        val iv_icon = view.findViewById<ImageView>(R.id.iv_icon)
        iv_icon.setImageResource(iconRes)
        val toast = Toast(context)
        tv_text.text = msg
        toast.view = view
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }
}
