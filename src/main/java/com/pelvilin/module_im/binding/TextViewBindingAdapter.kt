/*
 * Binds chat-related values onto TextViews through data binding attributes, each adapter working
 * independently on the view it is given. Several of them build a SpannableString and colour chosen
 * ranges before assigning it. Others pick a fixed label from an integer status, and one compares
 * the model's sender id with the current user's id. Another turns links into clickable spans and
 * wires a click listener plus a movement method so taps reach them.
 */
package com.pelvilin.module_im.binding

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.span.HighLightTagUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.utils.ClickLinkMovementMethod
import com.pelvilin.module_im.utils.HyperLinkHelper

/**
 * <pre>
 *     description: TextViewBindingAdapter
 * </pre>
 */
object TextViewBindingAdapter {

    /**
     * desc   : 聊天样式文本，名称与数值高亮
     */
    @JvmStatic
    @BindingAdapter(value = ["chatName", "chatValue", "chatDesc"], requireAll = false)
    fun onTextChatStyleBinding(
        button: TextView,
        chatName: String? = "",
        chatValue: String? = "",
        chatDesc: String? = ""
    ) {
        // The order is name, then description, then value, so the value always ends the string;
        // e.g. "Ann" + " sent " + "5" gives length 10, spans 0..3 and 9..10.
        val text = "${chatName ?: ""}${chatDesc ?: ""}${chatValue ?: ""}"
        val spannableString = SpannableString(text)
        // A null chatName gives an empty 0..0 span, so only the value gets coloured.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(button.context, R.color.color_theme)),
            0,
            chatName?.length ?: 0,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The value span is measured back from the end because the description's length sits
        // between the two highlighted parts.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(button.context, R.color.color_theme)),
            spannableString.length - (chatValue?.length ?: 0),
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        button.text = spannableString
    }

    /**
     * desc   : High Light Text Binding
     */
    @JvmStatic
    @BindingAdapter(value = ["lightTxt", "lightTag", "lightTag2"], requireAll = false)
    fun onFirstTextHighLightBinding(
        button: TextView,
        lightTxt: String? = "",
        lightTag: String? = "",
        lightTag2: String? = ""
    ) {
        // Null or empty text is set as is and nothing is coloured; past this check lightTxt is
        // known to be non-null.
        if (lightTxt.isNullOrEmpty()) {
            button.setText(lightTxt, TextView.BufferType.SPANNABLE)
            return
        }
        // lightTag wins over lightTag2, and only its first occurrence is coloured; e.g. "Pay 5
        // now" with tag "5" colours 4..5.
        if (!lightTag.isNullOrEmpty() && lightTxt.contains(lightTag)) {
            val spannableString = SpannableString(lightTxt)
            val indexOf = lightTxt.indexOf(lightTag)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(button.context, R.color.color_FF5745)),
                indexOf, indexOf + lightTag.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            button.setText(spannableString, TextView.BufferType.SPANNABLE)
        } else if (!lightTag2.isNullOrEmpty() && lightTxt.contains(lightTag2)) {
            val spannableString = SpannableString(lightTxt)
            val indexOf = lightTxt.indexOf(lightTag2)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(button.context, R.color.color_FF5745)),
                indexOf, indexOf + lightTag2.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            button.setText(spannableString, TextView.BufferType.SPANNABLE)
        } else {
            button.setText(lightTxt, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * desc   : High Light Text Binding
     */
    @JvmStatic
    @BindingAdapter(value = ["lightText", "lightTags"], requireAll = false)
    fun onTextHighLightBinding(
        button: TextView,
        lightText: String? = "",
        lightTags: String? = ""
    ) {
        // Both text and tags are needed; with either missing, the plain text is shown.
        if (lightText.isNullOrEmpty() || lightTags.isNullOrEmpty()) {
            button.setText(lightText)
            return
        }
        // Matching and colouring of the tags is left to HighLightTagUtil, using the theme colour.
        val cs = HighLightTagUtil.getHandleSpannable(
            lightText, lightTags,
            ResUtils.getColor(R.color.color_theme)
        )
        button.setText(cs)
    }

    /**
     * desc   : 将文本中的链接转为可点击的样式
     */
    @BindingAdapter(value = ["textUrlLink", "textUrlColor", "urlLinkListener"], requireAll = true)
    @JvmStatic
    fun TextView.setUrlLinkText(
        text: CharSequence?,
        @ColorInt color: Int,
        listener: HyperLinkHelper.UrlLinkSpan.OnClickListener
    ) {
        // When the current text's string already equals the new text, the view is left untouched
        // and no span or listener is rebuilt.
        if (this.text?.toString() != text) {
            this.text = if (text != null) {
                val span = HyperLinkHelper.transUrlSpan(text, color)
                HyperLinkHelper.setClickListener(span, listener)
                // The movement method is set only when spans are built, since link spans get no
                // taps without it; a null text gives an empty string and leaves the movement
                // method as it was.
                movementMethod = ClickLinkMovementMethod
                span
            } else {
                ""
            }
        }
    }
    /**
     * desc   : 红包领取状态
     */
    @JvmStatic
    @BindingAdapter(value = ["redpocketStatus"], requireAll = true)
    fun onRedPocketTextBinding(text: TextView?, status: Int) {
        // Status 0 hides the view and 1, 2 and 3 show a fixed label; any other value leaves
        // visibility and text unchanged. A null view is tolerated.
        when (status) {
            0 -> text?.visibility = View.GONE
            1 -> {
                text?.visibility = View.VISIBLE
                text?.text = "已领取"
            }
            2 -> {
                text?.visibility = View.VISIBLE
                text?.text = "已被领完"
            }
            3 -> {
                text?.visibility = View.VISIBLE
                text?.text = "已过期"
            }
        }
    }

    /**
     * desc   : 转账状态
     */
    @JvmStatic
    @BindingAdapter(value = ["transferStatus", "transferModel", "transferToUser"], requireAll = true)
    fun onTransferTextBinding(
        text: TextView?,
        status: Int,
        model: RedPocketModel?,
        transferToUser: String?
    ) {
        // Without a model, the text keeps whatever it showed before.
        if (model == null) return

        val currentId = UserInfoUtils.getUserId()
        // For the sender, status 0 names the recipient, and a null transferToUser becomes an empty
        // name; every non-zero status shows the same label on both sides.
        if (currentId == model.senderId) {
            if (status == 0) {
                text?.text = String.format("转账给%s", transferToUser ?: "")
            } else {
                text?.text = "已被领取"
            }
        } else {
            if (status == 0) {
                text?.text = "转账给你"
            } else {
                text?.text = "已被领取"
            }
        }

    }
}
