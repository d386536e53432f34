/*
 * Reuses the bill row layout to list red packets, choosing between received and sent fields for
 * each row. A tap opens the detail screen through the router, passing redId and the chat type.
 */
package com.pelvilin.module_personcenter.wallet.adapter

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.wallet.bean.RedPacketBean

/**
 * 收发红包默认账单样式
 */
class RedPacketAdapter: BaseQuickAdapter<RedPacketBean, BaseViewHolder>(R.layout.item_bill) {
    override fun convert(helper: BaseViewHolder, item: RedPacketBean?) {
        // A redMemberType of 1 shows a fixed group label. Otherwise remarkName is shown, falling
        // back to the sender's nickname when it is null or empty.
        if (item?.redMemberType == 1) {
            helper.setText(R.id.tv_name, "群红包")
        }else{
            helper.setText(R.id.tv_name, if (item?.remarkName.isNullOrEmpty()) item?.sendRedAccountNickName else item?.remarkName)
        }
        // Received time and amount are used whenever present, and the sent values are the
        // fallback.
        helper.setText(R.id.tv_create_time, if (item?.receiveTime!=null) item.receiveTime else item?.sendTime)
        helper.setText(R.id.tv_count, if (item?.receiveAmount!=null) "${item.receiveAmount}元" else "${item?.sendRedAmount}元")

        helper.itemView.click {
            val bundle = Bundle()
            bundle.putString("redId",item?.redId)
            bundle.putInt("chatType",item?.redMemberType ?: 0)
            ARouterUtils.start(mContext,"/chat/RedPocketDetailsActivity",bundle)
        }
    }
}
