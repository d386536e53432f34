/*
 * Binds each bill row in item_bill. The description and creation time go straight into their text
 * views, while the amount gets a sign and a color chosen by matching chargeType against the
 * BillType status codes.
 */
package com.pelvilin.module_personcenter.wallet.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.wallet.bean.BillBean
import com.pelvilin.module_personcenter.wallet.bean.BillType

/**
 * 账单adapter
 */
class BillAdapter: BaseQuickAdapter<BillBean, BaseViewHolder>(R.layout.item_bill) {
    override fun convert(helper: BaseViewHolder, item: BillBean?) {
        helper.setText(R.id.tv_name, item?.flowDescribe)
        helper.setText(R.id.tv_create_time, item?.createTime)
        // Only 1 (IN) and -1 (OUT) are handled. Any other chargeType, including null, leaves the
        // text and color of tv_count as they were.
        when(item?.chargeType){
            BillType.IN.status->{
                helper.setText(R.id.tv_count, "+${item?.amount}")
                helper.getView<TextView>(R.id.tv_count).setTextColor(ResUtils.getColor(R.color.color_theme))
            }
            BillType.OUT.status->{
                helper.setText(R.id.tv_count, "-${item?.amount}")
                helper.getView<TextView>(R.id.tv_count).setTextColor(ResUtils.getColor(R.color.color_333333))
            }
        }
    }
}
