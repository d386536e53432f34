/*
 * Binds each red-packet receiver record to one item_redpocket row, showing the display name,
 * receive time and amount with a 元 suffix, and loading the avatar as a circle with head_def as the
 * placeholder.
 */
package com.pelvilin.module_im.redpocket.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.redpocket.bean.ReceiveMemberListBean

class RedPacketAdapter :
    BaseQuickAdapter<ReceiveMemberListBean, BaseViewHolder>(R.layout.item_redpocket) {

    override fun convert(helper: BaseViewHolder, item: ReceiveMemberListBean?) {
        helper.setText(R.id.tv_name, item?.nickname)
        helper.setText(R.id.tv_create_time, item?.receiveTime)
        // A null item still renders a row, because string interpolation turns the missing amount
        // into the text null.
        helper.setText(R.id.tv_money, "${item?.redAmount}元")
        ImageLoadUtil.loadCircleImg(
            mContext,
            item?.avatar,
            helper.getView<ImageView>(R.id.head_pic),
            R.drawable.head_def
        )

    }
}
