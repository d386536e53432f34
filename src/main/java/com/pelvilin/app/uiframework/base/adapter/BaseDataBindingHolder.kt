/*
 * Gives the quick-adapter library a ViewHolder that creates a DataBinding binding for its item
 * view at construction and exposes it as dataBinding.
 */
package com.pelvilin.app.uiframework.base.adapter

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseViewHolder

/**
 * 使用DataBinding的ViewHolder
 */
open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) :
    BaseViewHolder(view) {
    val dataBinding: BD? = DataBindingUtil.bind(view)
}
