/*
 * Wraps View.OnClickListener so that onClick forwards to onViewClick only while
 * FastClickHelper.isNotFastClick is true; implementers override onViewClick.
 */
package com.pelvilin.app.uiframework.base.listener

import android.view.View

import com.pelvilin.app.uiframework.util.FastClickHelper

interface OnBindClickListener : View.OnClickListener {

    fun onViewClick(v: View?)
    override fun onClick(v: View) {
        if (FastClickHelper.isNotFastClick) {
            onViewClick(v)
        }
    }
}
