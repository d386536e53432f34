/*
 * Shows each complaint reason as the title of a CommonLableLayout row.
 */
package com.pelvilin.module_im.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.widget.CommonLableLayout
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.ComplainReasonBean

class ReasonAdapter: BaseQuickAdapter<ComplainReasonBean, BaseViewHolder>(R.layout.item_reason) {
    override fun convert(helper: BaseViewHolder, item: ComplainReasonBean?) {
        helper.getView<CommonLableLayout>(R.id.cl).setTitleText(item?.reason)
    }
}
