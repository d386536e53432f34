/*
 * Binds saved collection entries to rows of a list that has several row types. Each entry's type
 * picks one of the layouts registered in init. convert then fills in the sender and date, sets the
 * checkbox, and draws the content by type: text gets tappable links that open a browser route,
 * while images, animations and videos go through the image loader. The checkbox state lives in
 * each bean's isSelect and isShow fields, which convert reads and the click handler and
 * restoreData change.
 */
package com.pelvilin.module_personcenter.common.adapter

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.android.util.ClickLinkMovementMethod
import com.pelvilin.android.util.HyperLinkHelper
import com.pelvilin.android.util.UrlUtils
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.common.bean.CollocationBean
import com.pelvilin.module_personcenter.common.bean.ColloctionType

class ColloctionListAdapter(data: ArrayList<CollocationBean>) :
        BaseMultiItemQuickAdapter<CollocationBean, BaseViewHolder>(data) {


    init {
        // Type 0 also gets the text layout, but convert sends it to the last branch, so it shows
        // plain text without link spans.
        addItemType(0, R.layout.item_colloction_text)
        addItemType(ColloctionType.TEXT.status, R.layout.item_colloction_text)
        addItemType(ColloctionType.IMG.status, R.layout.item_colloction_img)
        // GIF and VIDEO share the image layout, which holds the iv_video overlay toggled below.
        addItemType(ColloctionType.GIF.status, R.layout.item_colloction_img)
        addItemType(ColloctionType.VIDEO.status, R.layout.item_colloction_img)
    }

    override fun convert(helper: BaseViewHolder, item: CollocationBean?) {

        helper.setText(R.id.tv_name, item?.sendNickName)
        helper.setText(R.id.tv_date, item?.createTime)

        // This is set on every bind because row views are reused, so a stale check would otherwise
        // stay on the recycled row.
        helper.getView<CheckBox>(R.id.cb).isChecked = item?.isSelect == true

        if (helper.itemViewType == ColloctionType.TEXT.status) {
            // The content is URL-decoded and its links are colored with the theme color; null
            // content becomes an empty string.
            val text = HyperLinkHelper.transUrlSpan(UrlUtils.toURLDecoded(item?.collectionContent)
                    ?: "", ResUtils.getColor(com.pelvilin.module_personcenter.R.color.color_theme))

            HyperLinkHelper.setClickListener(text, object : HyperLinkHelper.UrlLinkSpan.OnClickListener {
                override fun onUrlLinkClick(widget: View, url: String) {
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    // The tapped url is passed to the browser route under the key "url".
                    ARouterUtils.start(mContext, "/chat/BrowserWebActivity", bundle)
                }

            })
            // The link spans receive taps only when this movement method is set on the view.
            helper.getView<TextView>(R.id.tv_text).movementMethod = ClickLinkMovementMethod
            helper.getView<TextView>(R.id.tv_text).text = text
        } else if (helper.itemViewType == ColloctionType.IMG.status) {
            ImageLoadUtil.loadNormalImg(
                    mContext,
                    item?.collectionContent ?: "",
                    helper.getView(R.id.image),
                    R.mipmap.pic_def
            )
            helper.setVisible(R.id.iv_video, false)
        } else if (helper.itemViewType == ColloctionType.GIF.status) {
            // A GIF-typed entry whose content does not end in ".gif", such as "a.png", is loaded
            // as a static image.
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
            // The overlay is hidden here on purpose, since a reused row may still show it from a
            // video item.
            helper.setVisible(R.id.iv_video, false)
        } else if (helper.itemViewType == ColloctionType.VIDEO.status) {
            ImageLoadUtil.loadNormalImg(
                    mContext,
                    item?.collectionContent ?: "",
                    helper.getView(R.id.image),
                    R.mipmap.pic_def
            )
            helper.setVisible(R.id.iv_video, true)
        } else {
            // Type 0 lands here.
            helper.setText(R.id.tv_text, item?.collectionContent)
        }
        helper.getView<CheckBox>(R.id.cb).click {
            // Tapping flips the flag and then redraws the whole list, not just this row.
            item?.isSelect = item?.isSelect != true
            notifyDataSetChanged()
        }
        // When isShow is false the checkbox is hidden, so selection needs isShow set on the item.
        helper.getView<CheckBox>(R.id.cb).visibility = if (item?.isShow != true) View.GONE else View.VISIBLE
    }

    /**
     * Clears every selection and redraws the list; isShow is left as it is.
     */
    fun restoreData() {
        data.filter { it.isSelect }.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

}
