/*
 * Shows a list of forwarded chat messages, each row with avatar, sender name, send time and a date
 * header when the row starts a new day. On every bind, convert() empties the row's content area
 * and inflates a layout picked by the item's subtype: text, image, video or a nested chat record.
 * Text items are URL-decoded once and tracked by reference in decodedTexts, so rebinding a
 * recycled row does not decode them again. Image and video taps go to getPicturePreview(), which
 * opens a one-item full-screen preview. Record taps open ChatRecordDetailActivity.
 */
package com.pelvilin.module_im.chat.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.android.util.UrlUtils
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.TimeUtil
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ChatRecordDetailActivity
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.databinding.NimItemChatRecordTextBinding
import com.pelvilin.module_im.utils.HyperLinkHelper
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle

import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap

class ChatRecordAdapter(context: Context) :
    BaseQuickAdapter<ForwardItem, BaseViewHolder>(R.layout.nim_item_chat_record) {
    /**
     * Created once in init from the constructor context. Every content branch in convert()
     * inflates its layout with it.
     */
    private var inflater: LayoutInflater? = null
    /**
     * Compares items by reference, not by equals(), so each item instance is decoded exactly once.
     * A second decode of an already decoded text could change any '%' or '+' that is left in it.
     */
    private val decodedTexts: MutableSet<TextForwardItem> =
        Collections.newSetFromMap(IdentityHashMap<TextForwardItem, Boolean>())

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun convert(helper: BaseViewHolder, item: ForwardItem?) {
        // The row is read again through the holder's adapter position, not from the item
        // parameter, so the previous row's item can be found at position - 1.
        val position = helper.adapterPosition
        val data = getItem(helper.adapterPosition)
        //头像
        ImageLoadUtil.loadCircleImg(
            mContext,
            data?.sendAvatar,
            helper.getView(R.id.iv_avatar),
            R.drawable.head_def
        )
        helper.setText(R.id.tv_name, data?.sendName)
        // A null send time falls back to 0, so the time still formats.
        helper.setText(R.id.tv_time, TimeUtil.getDateTimeString(data?.sendTime ?: 0L, "HH:mm:ss"))
        // The first row always shows the date header. Passing true to setGone makes ll_date
        // visible, and false hides it.
        if (position == 0) {
            helper.setGone(R.id.ll_date, true)
            helper.setText(R.id.tv_date, TimeUtil.getDateTimeString(data?.sendTime ?: 0L, "yyyy-MM-dd"))
        } else {
            // Shows the header only when this message falls on a different day from the one above
            // it. For example, 23:59 followed by 00:01 the next day shows it on the second row.
            if (!TimeUtil.isSameDay(data?.sendTime ?: 0L, getItem(position - 1)?.sendTime ?: 0L)) {
                helper.setGone(R.id.ll_date, true)
                helper.setText(R.id.tv_date, TimeUtil.getDateTimeString(data?.sendTime ?: 0L, "yyyy-MM-dd"))
            } else {
                helper.setGone(R.id.ll_date, false)
            }
        }
        val contentContainer: ViewGroup = helper.getView(R.id.content_container)
        // Rows are recycled, so the old content views must be removed first. Otherwise each rebind
        // would stack another content layout in the same row.
        contentContainer.removeAllViews()
        //加载不同类型的item的layout
        if (data is TextForwardItem) {
            val layoutInflater = inflater
            if (layoutInflater != null) {
                // The layout is inflated without a parent and then added by hand to the cleared
                // container.
                val textBinding = DataBindingUtil.inflate<NimItemChatRecordTextBinding>(
                    layoutInflater, R.layout.nim_item_chat_record_text,
                    null, false
                )
                contentContainer.addView(textBinding.root)
                val textData = data as TextForwardItem?
                if (textData != null && decodedTexts.add(textData)) {
                    // The text is URL-decoded and written back onto the item once, before it is first bound.
                    textData.text = UrlUtils.toURLDecoded(textData.text)
                }
                // The decoded text item is the binding's view model, so the layout shows the
                // decoded string.
                textBinding.viewModel = textData
                textBinding.urlListener = object : HyperLinkHelper.UrlLinkSpan.OnClickListener {
                    override fun onUrlLinkClick(
                        widget: View,
                        link: String
                    ) {
                        //链接地址点击事件
                        // The tapped link is passed to the browser page under the "url" key.
                        val bundle = Bundle()
                        bundle.putString("url", link)
                        // Opens the in-app browser page through the router, not an external app.
                        ARouterUtils.start(mContext, "/chat/BrowserWebActivity", bundle)
                    }
                }
            }
        } else if (data is ImageForwardItem) {
            //图片
            val view = inflater?.inflate(R.layout.nim_item_chat_record_image, null)
            contentContainer.addView(view)
            val imageData = data as ImageForwardItem?
            val iv = view?.findViewById<ImageView>(R.id.iv_image)
            var url: String? = null
            if (imageData != null) {
                url = imageData.url
            }
            // A null item leaves the url null, and the loader falls back to the placeholder image.
            ImageLoadUtil.loadNormalImg(mContext, url, iv, R.mipmap.pic_def)
            // The tapped item is passed so the preview gets its url and mime type.
            iv?.setOnClickListener(View.OnClickListener { getPicturePreview(data) })
        } else if (data is VideoForwardItem) {
            //视频
            val view = inflater?.inflate(R.layout.nim_item_chat_record_video, null)
            contentContainer.addView(view)
            val videoData = data as VideoForwardItem?
            var tvDuaration: TextView? = null
            if (view != null) {
                tvDuaration = view.findViewById<TextView>(R.id.tv_duration)
            }
            if (tvDuaration != null) {
                // The duration is divided by 1000 to give whole seconds, rounded down. For
                // example, 65500 shows as 65秒, and a missing duration shows 0秒.
                tvDuaration.text = String.format("%d秒", (videoData?.duration ?: 0L) / 1000)
            }
            view?.findViewById<LinearLayout>(R.id.v_video)
                ?.setOnClickListener(View.OnClickListener { getPicturePreview(data) })
        } else if (data is RecordForwardItem) {
            //聊天记录
            val view = inflater?.inflate(R.layout.nim_item_chat_record_record, null)
            contentContainer.addView(view)
            val recordData = data as RecordForwardItem?
            val tvForwardTitle = view?.findViewById<TextView>(R.id.tv_forwardTitle)
            val tvForwardContents = view?.findViewById<TextView>(R.id.tv_forwardContent)
            view?.findViewById<LinearLayout>(R.id.v_record)?.setOnClickListener {
                if (mContext != null) {
                    // mContext must be an Activity for this cast. When the title is null, "聊天记录"
                    // is used.
                    ChatRecordDetailActivity.start(
                        mContext as Activity,
                        data.id,
                        data.forwardTitle ?: "聊天记录"
                    )
                }
            }
            tvForwardTitle?.text = recordData?.forwardTitle
            // The title and the summary text stay unset (null) for a null item.
            tvForwardContents?.text = if(recordData != null) recordData.forwardContents else null
        }

    }

    /**
     * Builds a one-element media list from an image or video item. Images are typed as image/jpeg
     * and videos as video/mp4. Any other subtype leaves the path and the type unset.
     */
    private fun getPicturePreview(data: ForwardItem) {
        if (mContext != null) {
            //预览大图
            var localMediaList = ArrayList<LocalMedia>()
            val media = LocalMedia()
            if (data is ImageForwardItem) {
                media.path = (data as ImageForwardItem).url
                //指定图片类型
                media.mimeType = "image/jpeg"
            } else if (data is VideoForwardItem) {
                //指定视频类型
                media.path = (data as VideoForwardItem).url
                media.mimeType = "video/mp4"
            }
            localMediaList.add(media)
            // Opens the preview at index 0, the only entry, with download turned off and video
            // playback turned on. mContext must be an Activity.
            PictureSelector.create(mContext as Activity)
                .setPictureStyle(PictureParameterStyle())
                .isNotPreviewDownload(true)
                .isPreviewVideo(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(0, localMediaList)
        }
    }
}
