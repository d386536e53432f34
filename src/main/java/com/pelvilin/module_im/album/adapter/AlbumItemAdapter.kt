/*
 * Binds one photo or video cell inside a single date group, where dateAdapter is the outer group
 * list and position is this group's index in it. Each bind sizes the thumbnail, loads it from a
 * local, snapshot or resized URL, and syncs the checkbox and the upload ring with the AlbumBean.
 * Toggling a cell recomputes the group's check flag and rebinds that group row through
 * dateAdapter, and a tap opens the preview over the items of all groups.
 */
package com.pelvilin.module_im.album.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.android.util.getSecond
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FileUtil
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.bean.AlbumBean
import com.pelvilin.module_im.album.bean.AlbumListBean
import com.pelvilin.module_im.album.utils.ParseHelper
import com.pelvilin.module_im.album.utils.PreHelper
import com.pelvilin.module_im.album.view.AnnulusCustomizeView

/**
 *  相册中单个日期分组内图片/视频条目的adapter
 */
class AlbumItemAdapter(var dateAdapter: AlbumListAdapter?, var position: Int) :
        BaseQuickAdapter<AlbumBean, BaseViewHolder>(R.layout.item_album_in) {


    override fun convert(helper: BaseViewHolder, item: AlbumBean?) {

        val iv_pic = helper.getView<ImageView>(R.id.iv_pic)

        // Height is a quarter of the screen width less 45dp. On a 1080px screen at 3x density that
        // is (1080 - 135) / 4 = 236px.
        val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2Px(mContext, 45f)
        ).toInt() / 4)

        iv_pic?.layoutParams = params

        // Local items load content as it is; remote ones append an OSS processing query so the
        // server returns a thumbnail instead of the full file.
        when {
            // 本地数据
            item!!.isLocal -> {
                ImageLoadUtil.loadNormalImg(mContext, item.content, iv_pic, R.mipmap.pic_def)
            }
            // 视频加载第一帧的缩略图
            item.type == 2 || FileUtil.isVideoFile(item.content) -> {
                ImageLoadUtil.loadNormalImg(mContext, "${item.content}?x-oss-process=video/snapshot,t_0000,f_jpg,w_0,h_0,ar_auto", iv_pic, R.mipmap.pic_def)
            }
            else -> {
                ImageLoadUtil.loadNormalImg(mContext, "${item.content}?x-oss-process=image/resize,m_fill,h_300,w_300", iv_pic, R.mipmap.pic_def)
            }
        }

        val cb_in = helper.getView<CheckBox>(R.id.cb_in)
        // This is set on every bind because cells are recycled, and the checkbox would otherwise
        // keep the previous item's state.
        cb_in.isChecked = item.isCheck

        // 相册选择
        helper.getView<CheckBox>(R.id.cb_in).click {
            item?.isCheck = !(item?.isCheck ?: false)

            dateAdapter?.getItem(position)?.run {
                // ParseHelper.check recomputes the group's flag from all of this group's items.
                // notifyItemChanged then rebinds the group row so it and this inner list reflect
                // the new flag.
                check = ParseHelper.check(this@AlbumItemAdapter.data)
            }
            dateAdapter?.notifyItemChanged(position)
        }

        // 长按按钮出现编辑选择
        helper.itemView.setOnLongClickListener {
            EventUtils.postMessage(R.id.notifyAlbumDetails, true)
            EventUtils.postMessage(R.id.notifyAlbumEdit, true)
            // Returning true consumes the long press, so the click preview does not also fire.
            true
        }

        // 相册预览
        helper.itemView.setOnClickListener {
            // Every group's items are added in group order, giving the flat list that the preview
            // pages through.
            val albumBean = arrayListOf<AlbumBean>()
            var pos = 0
            dateAdapter?.data?.forEachIndexed { index, dateAdapterBean ->
                albumBean.addAll(dateAdapterBean.data)
                if (index == position) {
                    for (item1 in 0..position) {
                        val list = dateAdapter?.data?.get(item1)?.data
                        val size = if (dateAdapter != null && dateAdapter?.data != null && dateAdapter?.data?.get(item1) != null
                                && list != null) list.size else 0
                        pos += size
                    }
                }
            }

            PreHelper.goPicturePreview(mContext as Activity, pos + helper.adapterPosition, albumBean)

        }

        // 显示视频播放时间
        helper.getView<LinearLayout>(R.id.ll_video).visibility = if (item.type == 2 || FileUtil.isVideoFile(item.content)) View.VISIBLE else View.GONE
        helper.setText(R.id.tv_video_time, getSecond(item.videoTime ?: ""))


        // 显示复选框
        dateAdapter?.getItem(position)?.check.let {
            // The checkbox is hidden only when the group is unchecked and the item is not in edit
            // mode. When the group's check is null, the visibility stays as the recycled view had
            // it.
            if (it != null) {
                if (!dateAdapter?.getItem(position)?.check!! && !item.isEdit) {
                    helper.getView<CheckBox>(R.id.cb_in).visibility = View.GONE
                } else {
                    helper.getView<CheckBox>(R.id.cb_in).visibility = View.VISIBLE
                }
            }
        }

        item?.run {
            val annulusCustomizeView = helper.getView<AnnulusCustomizeView>(R.id.progress)
            (annulusCustomizeView.getTag(R.id.progress) as? Runnable)?.let { annulusCustomizeView.removeCallbacks(it) }
            annulusCustomizeView.setTag(R.id.progress, null)

            if (isUploadLoading) {

                annulusCustomizeView.visibility = View.VISIBLE
                // Redraws upload progress every second and reposts itself while the item is still
                // uploading. Each tick also passes itself to the item's setRunnable.
                val ticker = object : Runnable {
                    override fun run() {
                        annulusCustomizeView.setProgress(progress)
                        runnable = this
                        // Rescheduling stops once the item's upload flag is cleared; the first
                        // redraw comes one second after binding.
                        if (isUploadLoading) annulusCustomizeView.postDelayed(this, 1000)
                    }

                }
                annulusCustomizeView.setTag(R.id.progress, ticker)
                annulusCustomizeView.postDelayed(ticker, 1000)
            } else {
                annulusCustomizeView.visibility = View.GONE
                runnable = null
            }
        }
    }
}
