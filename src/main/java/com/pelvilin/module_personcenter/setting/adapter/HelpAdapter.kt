/*
 * Binds a list of HelpBean rows to item_help views. Each row shows only its title, in the
 * CommonLableLayout with id cl; the id and content fields are not displayed here.
 */
package com.pelvilin.module_personcenter.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.widget.CommonLableLayout
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.setting.bean.HelpBean

class HelpAdapter : BaseQuickAdapter<HelpBean, BaseViewHolder>(R.layout.item_help) {

    override fun convert(helper: BaseViewHolder, item: HelpBean?) {
        (helper.getView<CommonLableLayout>(R.id.cl)).setTitleText(item?.title)
    }
}
