/*
 * Shows recharge amounts as tiles styled by each item's select flag, and selectRecharge scans the
 * adapter's data for the chosen item.
 */
package com.pelvilin.module_personcenter.wallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.wallet.bean.RechargeBean

/**
 * 充值
 */
class RechargeAdapter: BaseQuickAdapter<RechargeBean, BaseViewHolder>(R.layout.item_recharge) {
    override fun convert(helper: BaseViewHolder, item: RechargeBean?) {
        helper.setText(R.id.count,"${item?.amount} 元")
        // A null item counts as unselected, so it gets the outline style.
        if (item?.select==true){
            helper.itemView.setBackgroundResource(R.drawable.rectangle_round_theme_4)
            helper.setTextColor(R.id.count, ResUtils.getColor(R.color.color_white))
        } else{
            helper.itemView.setBackgroundResource(R.drawable.stroke_theme_4)
            helper.setTextColor(R.id.count, ResUtils.getColor(R.color.color_theme))
        }
    }

    /** 返回选中的充值项 */
    val selectRecharge: RechargeBean? get() {
        // Returns the first item with select set. For example, with amounts 10, 50 and 100 where
        // only 50 is flagged, it returns the 50 item; if none is flagged it returns null.
        data.forEach {
            if (it.select){
                return it
            }
        }
        return null
    }
}
