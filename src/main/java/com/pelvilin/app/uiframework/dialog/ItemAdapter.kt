/*
 * Adapter for a list of strings: convert puts each string into the tv_item text of one
 * item_bottom_choice row.
 */
package com.pelvilin.app.uiframework.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.R

/**
 * BottomChoiceDialog 的选项列表，每行显示一个文字选项
 */
class ItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_choice) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_item, item)
    }
}
