/*
 * Binds each search result to an item_list_contact row, showing nickName and the avatar as a
 * circular image, with head_def passed to the image loader as its default drawable.
 */
package com.pelvilin.module_im.friend.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.friend.bean.QueryFriendBean

class QueryFriendAdapter : BaseQuickAdapter<QueryFriendBean, BaseViewHolder>(R.layout.item_list_contact) {

    override fun convert(helper: BaseViewHolder, item: QueryFriendBean?) {
        helper.setText(R.id.tv_name, item?.nickName)
        ImageLoadUtil.loadCircleImg(mContext, item?.avatar, helper.getView(R.id.iv_header), R.drawable.head_def)
    }
}
