/*
 * Binds friend requests to rows showing the name, the greeting, the avatar, a status label and a
 * time-group header. Only applyStatus "0" gets a themed, clickable status button, registered
 * through addOnClickListener so the adapter's child-click listener receives taps. Every other
 * status is drawn in grey. convert also writes item.type, "1" for requests older than three days
 * and "2" for the rest. It then compares that with the previous item's stored type, so a header
 * appears only where the group changes.
 */
package com.pelvilin.module_im.friend.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.friend.bean.NewFriendBean

class NewFriendListAdapter : BaseQuickAdapter<NewFriendBean, BaseViewHolder>(R.layout.item_new_friend) {


    override fun convert(helper: BaseViewHolder, item: NewFriendBean?) {
        helper.setText(R.id.tv_nick_name, item?.nickName)
        helper.setText(R.id.tv_regards, item?.regards)
        ImageLoadUtil.loadCircleImg(mContext, item?.avatar, helper.getView(R.id.iv_head_pic), R.drawable.head_def)
        val view = helper.getView<TextView>(R.id.tv_status)
        // Kotlin's nullable equals returns false for a null item or status, so such rows take the
        // grey branch.
        if (item?.applyStatus.equals("0")) {
            view.text = "通过"
            view.setTextColor(ResUtils.getColor(R.color.color_white))
            view.setBackgroundResource(R.drawable.rectangle_round_theme_18)
            helper.addOnClickListener(R.id.tv_status)
        } else {
            when (item?.applyStatus) {
                "1" -> {
                    view.text = "已添加"
                }
                "2" -> {
                    view.text = "已拒绝"
                }
                "3" -> {
                    view.text = "已过期"
                }
            }
            view.setTextColor(ResUtils.getColor(R.color.color_B4B4B4))
            view.setBackgroundResource(R.drawable.rectangle_round_bottom_white_10)
        }

        val tv_time = helper.getView<TextView>(R.id.tv_time)
        // The result is divided by 1000 before the check, so it is treated as milliseconds. The
        // limit is 3*24*60*60 = 259200 seconds, so 300000000 ms gives 300000 s and falls in the
        // older group.
        val second: Long = DateUtil.getSecond(item?.createTime, DateUtil.getNowDate())
        //判断是不是三天前
        if (second / 1000 > 3 * 24 * 60 * 60) {
            tv_time.text = "三天前"
            item?.type = "1"
        } else {
            item?.type = "2"
            tv_time.text = "近三天"
        }
        // The first row always shows its header.
        if (helper.adapterPosition == 0) {
            tv_time.visibility = View.VISIBLE
        } else {
            val itemBefore: NewFriendBean? = getItem(helper.adapterPosition - 1)
            // A row whose type matches the row above hides its header, so each group shows the
            // label once.
            if (itemBefore?.type?.equals(getItem(helper.adapterPosition)?.type)!!) {
                tv_time.visibility = View.GONE
            } else {
                tv_time.visibility = View.VISIBLE
            }
        }

    }

}
