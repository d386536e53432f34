/*
 * Binds each IconItemBean to a layout_share_platform row. The title goes into tv_item, and the
 * icon resource is drawn above the text at its intrinsic size.
 */
package com.pelvilin.app.uiframework.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.R

class IconItemAdapter : BaseQuickAdapter<BottomChoiceHorizontalDialog.IconItemBean, BaseViewHolder>(R.layout.layout_share_platform) {
    override fun convert(holder: BaseViewHolder, item: BottomChoiceHorizontalDialog.IconItemBean) {
        val textView = holder.getView<TextView>(R.id.tv_item)
        textView?.text = item.title
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0)
    }
}
