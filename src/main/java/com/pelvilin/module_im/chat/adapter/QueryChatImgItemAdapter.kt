/*
 * Shows one group's images and videos as grid cells, each with an optional checkbox, and opens a
 * preview when a cell is tapped. The selection state lives on each QueryChatImgBean: isCheck is
 * flipped here, while isShow and isCheck are also set in bulk by the parent
 * QueryChatImgListAdapter. On a tap, every group of that parent is merged into one list, so the
 * preview can page through all groups.
 */
package com.pelvilin.module_im.chat.adapter

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.utils.PreHelper
import com.pelvilin.module_im.chat.entity.QueryChatImgBean

/**
 * dateAdapter is the parent list adapter, and position is compared against indices into its data.
 */
class QueryChatImgItemAdapter(var dateAdapter: QueryChatImgListAdapter?, var position : Int) :
    BaseQuickAdapter<QueryChatImgBean, BaseViewHolder>(R.layout.item_img_query_chat) {
    override fun convert(helper: BaseViewHolder, item: QueryChatImgBean?) {
        // An IMG item loads imgUrl. Any other type loads videoThumbUrl, or videoUrl when the
        // thumbnail is null or empty. pic_def is passed as the default image.
        ImageLoadUtil.loadNormalImg(mContext,
            if ("IMG" == item?.type) item?.imgUrl else (if (item?.videoThumbUrl.isNullOrEmpty()) item?.videoUrl else item?.videoThumbUrl),
            helper.getView(R.id.iv_pic), R.mipmap.pic_def)
        // The checked state is reset from the bean on every bind because holders are reused.
        helper.getView<CheckBox>(R.id.cb_in).isChecked = item?.isCheck ?: false
        helper.getView<CheckBox>(R.id.cb_in).setOnClickListener {
            if (item != null) {
                // A null item only triggers the refresh. The rebind then redraws the checkbox from
                // the bean.
                item.isCheck = !item.isCheck
            }
            notifyDataSetChanged()
        }
        // isShow is set for all items by the parent's setCheckBoxStatus.
        helper.getView<CheckBox>(R.id.cb_in).visibility = if(item?.isShow == true) View.VISIBLE else View.GONE
        helper.getView<ImageView>(R.id.iv_video).visibility = if ("VIDEO" == item?.type) View.VISIBLE else View.GONE
        helper.itemView.setOnClickListener {
            // Items from every group are added in group order.
            var data = ArrayList<QueryChatImgBean>()
            // offset of this group's first item within the flattened list of all groups
            var position = 0
            dateAdapter?.let { da ->
                da.data?.forEachIndexed { index, queryChatImgListBean ->
                    data.addAll(queryChatImgListBean.list)
                    if (index == this.position) {
                        for (i in 0..this.position) {
                            position += dateAdapter?.data?.get(i)?.list?.size ?: 0
                        }
                    }
                }
            }
            // The preview index adds this cell's position within its own grid to the computed
            // offset.
            PreHelper.goPicturePreviewOfChat(mContext as Activity, position + helper.adapterPosition, data)
        }
    }


}
