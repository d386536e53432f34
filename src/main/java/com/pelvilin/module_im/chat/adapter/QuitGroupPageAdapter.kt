/*
 * Binds each Contacts entry to a row for members who left a group. The time shown is outTime,
 * parsed with the pattern "yyyy-MM-dd HH:mm:ss" and reformatted by DateUtils.getTimestampString.
 */
package com.pelvilin.module_im.chat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ItemGroupQuitBinding
import com.pelvilin.module_im.utils.DateUtils

class QuitGroupPageAdapter :
    BaseQuickAdapter<Contacts, BaseDataBindingHolder<ItemGroupQuitBinding>>(R.layout.item_group_quit) {

    override fun convert(helper: BaseDataBindingHolder<ItemGroupQuitBinding>, item: Contacts?) {
        helper.dataBinding?.viewModel = item
        // outTime must match the parse pattern. What a null or mismatched value yields depends on
        // parseDate.
        helper.dataBinding?.tvTime?.text = (DateUtils.getTimestampString(
            DateUtil.parseDate(item?.outTime, "yyyy-MM-dd HH:mm:ss")))
    }
}
