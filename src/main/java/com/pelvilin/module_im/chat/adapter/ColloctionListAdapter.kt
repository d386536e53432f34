/*
 * Shows collected chat entries in a list with one layout per entry type. Text entries get
 * URL-decoded content with highlighted links, while image, GIF and video entries share one image
 * layout. Those three differ only in how the image is loaded and whether the video badge shows.
 * Each convert call also wires taps on the whole row, and on its text or image view, to the one
 * listener stored in mListener, passing the bound bean.
 */
package com.pelvilin.module_im.chat.adapter

import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.android.util.ClickLinkMovementMethod
import com.pelvilin.android.util.HyperLinkHelper
import com.pelvilin.android.util.UrlUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.CollocationBean
import com.pelvilin.module_im.chat.entity.ColloctionType

class ColloctionListAdapter(data: ArrayList<CollocationBean>) :
    BaseMultiItemQuickAdapter<CollocationBean, BaseViewHolder>(data) {

    /**
     * Stays null until setOnCollectionItemClickListener is called, and every tap handler uses a
     * safe call, so taps before then do nothing.
     */
    private var mListener: OnCollectionItemClickListener? = null

    init {
        // Unknown types fall back to the text layout
        addItemType(0, R.layout.item_colloction_chat_text)
        addItemType(
            ColloctionType.TEXT.status,
            R.layout.item_colloction_chat_text
        )
        // The image, GIF and video types share this layout, so each branch must set iv_video
        // itself, or a recycled row could keep the badge state of another type.
        addItemType(ColloctionType.IMG.status, R.layout.item_colloction_chat_img)
        addItemType(ColloctionType.GIF.status, R.layout.item_colloction_chat_img)
        addItemType(ColloctionType.VIDEO.status, R.layout.item_colloction_chat_img)
    }

    /**
     * item may be null, and every read goes through a safe call, so a null bean binds null texts
     * and empty image paths.
     */
    override fun convert(helper: BaseViewHolder, item: CollocationBean?) {
        helper.setText(R.id.tv_name, item?.sendNickName)
        helper.setText(R.id.tv_date, item?.createTime)
        if (helper.itemViewType == ColloctionType.TEXT.status) {
            // The content is URL-decoded before links are marked in the theme colour, and a null
            // decode result becomes "" so transUrlSpan always gets a string.
            val builder: Spannable = HyperLinkHelper.transUrlSpan(
                UrlUtils.toURLDecoded(item?.collectionContent) ?: "",
                ResUtils.getColor(R.color.color_theme)
            )
            HyperLinkHelper.setClickListener(
                builder,
                object : HyperLinkHelper.UrlLinkSpan.OnClickListener {
                    override fun onUrlLinkClick(view: View, url: String) {

                    }

                })
            // This movement method lets the URL spans in tv_text react to touches.
            helper.getView<TextView>(R.id.tv_text).movementMethod = ClickLinkMovementMethod
            helper.getView<TextView>(R.id.tv_text).text = builder
            // A tap on the text body that does not hit a link reports the whole item.
            helper.getView<View>(R.id.tv_text).click {
                 mListener?.onItemClick(item)
            }
        } else if (helper.itemViewType == ColloctionType.IMG.status) {
            ImageLoadUtil.loadNormalImg(
                mContext,
                item?.collectionContent ?: "",
                helper.getView(R.id.image),
                R.mipmap.pic_def
            )
            helper.setVisible(R.id.iv_video,false)
            helper.getView<ImageView>(R.id.image).setOnClickListener {
                mListener?.onItemClick(item)
            }
        } else if (helper.itemViewType == ColloctionType.GIF.status){
            // The check is case-sensitive: "a.gif" is loaded as an animation, while "a.jpg" or
            // "A.GIF" goes to the static loader below.
            if (item?.collectionContent?.endsWith(".gif") == true) {
                ImageLoadUtil.loadGif(
                    mContext,
                    item?.collectionContent ?: "",
                    helper.getView(R.id.image),
                    R.mipmap.pic_def
                )

            } else {
                ImageLoadUtil.loadNormalImg(
                    mContext,
                    item?.collectionContent ?: "",
                    helper.getView(R.id.image),
                    R.mipmap.pic_def
                )
            }
            helper.setVisible(R.id.iv_video,false)
            helper.getView<ImageView>(R.id.image).setOnClickListener {
                mListener?.onItemClick(item)
            }
        } else if (helper.itemViewType == ColloctionType.VIDEO.status) {
            ImageLoadUtil.loadNormalImg(
                mContext,
                item?.collectionContent ?: "",
                helper.getView(R.id.image),
                R.mipmap.pic_def
            )
            // Video entries show collectionContent as a still image with the video badge visible
            // on top.
            helper.setVisible(R.id.iv_video,true)
            helper.getView<ImageView>(R.id.image).setOnClickListener {
                mListener?.onItemClick(item)
            }
        } else {
            // Any type not matched above, including 0 when it differs from TEXT.status, shows the
            // raw content without decoding or link spans.
            helper.setText(R.id.tv_text, item?.collectionContent)
            helper.getView<View>(R.id.tv_text).click {
                mListener?.onItemClick(item)
            }
        }
        // The row itself also reports the item, so a tap on the row and a tap on its text or image
        // reach the same onItemClick.
        helper.itemView.click {
            mListener?.onItemClick(item)
        }
    }

    fun setOnCollectionItemClickListener(listener: OnCollectionItemClickListener) {
        mListener = listener
    }

    /**
     * Callbacks receive the bean bound to the row, which can be null.
     */
    interface OnCollectionItemClickListener {
        fun onItemClick(model: CollocationBean?)

        fun onImageClick(model: CollocationBean?)
    }
}
