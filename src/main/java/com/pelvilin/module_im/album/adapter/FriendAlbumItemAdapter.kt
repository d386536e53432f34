/*
 * Binds one picture or video cell inside a friend's day group and opens a preview on tap. Videos
 * get a snapshot URL and a duration overlay, and images get a 300×300 fill resize. The preview
 * receives every group's items flattened in order, with an offset computed from the parent
 * adapter's data.
 */
package com.pelvilin.module_im.album.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.android.util.getSecond
import com.pelvilin.app.uiframework.util.FileUtil
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.bean.AlbumBean
import com.pelvilin.module_im.album.utils.PreHelper

class FriendAlbumItemAdapter(var dateAdapter: FriendAlbumListAdapter?, var position: Int) :
    BaseQuickAdapter<AlbumBean, BaseViewHolder>(R.layout.item_album_infriend) {

    override fun convert(helper: BaseViewHolder, item: AlbumBean?) {
        val iv: ImageView = helper.getView(R.id.iv_pic)

        // A cell counts as video when its type is 2 or FileUtil.isVideoFile accepts its content.
        if (item?.type == 2 || FileUtil.isVideoFile(item?.content)) {
            ImageLoadUtil.loadNormalImg(mContext, item?.content + "?x-oss-process=video/snapshot,t_0000,f_jpg,w_0,h_0,ar_auto", iv, R.mipmap.pic_def)
        } else {
            ImageLoadUtil.loadNormalImg(mContext, item?.content + "?x-oss-process=image/resize,m_fill,h_300,w_300", iv, R.mipmap.pic_def)
        }

        val videoContainer: LinearLayout = helper.getView(R.id.ll_video)
        videoContainer.visibility = if (item?.type == 2 || FileUtil.isVideoFile(item?.content)) View.VISIBLE else View.GONE
        helper.setText(R.id.tv_video_time, getSecond(item?.videoTime.orEmpty()))

        helper.itemView.setOnClickListener {
            // This local counter shadows the constructor property, so the group index is read as
            // this.position.
            var position = 0
            val list = ArrayList<AlbumBean>()
            dateAdapter?.data?.forEachIndexed { index, friendAlbumListBean ->
                list.addAll(friendAlbumListBean.list)
                if (index == this.position) {
                    if (this.position >= 0)
                        // The offset sums group sizes from 0 through position inclusive. With
                        // sizes 3, 4 and 5 and position 1 it is 7, so the cell at adapter position
                        // 2 opens index 9 of the 12-item list. A negative position matches no
                        // index, leaving the offset at 0.
                        for (i in 0..this.position) {
                            position += dateAdapter?.data?.get(i)?.list?.size ?: 0
                        }
                }
            }
            // The context must be an Activity, or the cast throws.
            PreHelper.goPicturePreview(mContext as Activity, position + helper.adapterPosition, list)
        }
    }
}
