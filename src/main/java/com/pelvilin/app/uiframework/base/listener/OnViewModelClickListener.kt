/*
 * Click callback that receives both the clicked view and a model of type VM.
 */
package com.pelvilin.app.uiframework.base.listener

import android.view.View

import com.pelvilin.app.uiframework.base.bean.AbsViewModel

interface OnViewModelClickListener<VM : AbsViewModel> {
    fun onClick(v: View, model: VM)
}
