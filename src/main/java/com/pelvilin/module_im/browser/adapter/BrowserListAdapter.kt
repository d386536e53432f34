/*
 * Fills each browser row from item_browser with the entry's title and registers the close area as
 * a child click target. Taps on it go to the adapter's child click listener.
 */
package com.pelvilin.module_im.browser.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.BrowerBean

class BrowserListAdapter : BaseQuickAdapter<BrowerBean, BaseViewHolder>(R.layout.item_browser) {
    override fun convert(helper: BaseViewHolder, item: BrowerBean?) {
        // A null item sets a null title.
        helper.setText(R.id.tv_title, item?.title)
        helper.addOnClickListener(R.id.ll_close)
    }
}
