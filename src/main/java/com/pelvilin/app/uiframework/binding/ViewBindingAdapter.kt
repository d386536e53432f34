package com.pelvilin.app.uiframework.binding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * View adapters that the generated bindings call as statics.
 */
object ViewBindingAdapter {

    /**
     * Shows the view when show is true, otherwise removes it from the layout (GONE).
     */
    @BindingAdapter("isShow")
    @JvmStatic
    fun onShowBinding(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Sets the selected state, which selector drawables and colour lists draw from.
     */
    @BindingAdapter("isSelect")
    @JvmStatic
    fun onSelectBinding(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
