/*
 * Shows the agreement screen for enabling the wallet and gates one authorization call behind a
 * checkbox. Tapping agree while the checkbox is ticked calls viewModel.chargeAuthorize(). Any
 * later emission of the chargeAuthorize LiveData opens AuthActivity in the WAIT state and closes
 * this screen. The tip text carries two clickable spans that open the user agreement or the
 * privacy policy in LocalWebviewActivity.
 */
package com.pelvilin.module_personcenter.wallet.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.activity.LocalWebviewActivity
import com.pelvilin.android.bean.WebViewType
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityOpenChangeDesBinding
import com.pelvilin.module_personcenter.wallet.bean.AuthType
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel

/**
 * 开通说明
 */

class OpenChangeDesActivity : BaseActivity<WalletViewModel, ActivityOpenChangeDesBinding>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_open_change_des
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): WalletViewModel {
        return ViewModelProviders.of(this).get(WalletViewModel::class.java)
    }

    companion object {
        /**
         * A null context is ignored silently rather than throwing.
         */
        fun start(c: Context?) {
            if (c == null) {
                return
            }
            c.startActivity(Intent(c, OpenChangeDesActivity::class.java))
        }
    }

    override fun initView() {
        super.initView()
        binding.title.setListener { view, action, extra ->
            // 1: left button of the title bar
            if (action == 1) {
                finish()
            }
        }
        binding.tvAgree.click {
            // The checkbox is looked up by id at click time, so its current ticked state decides
            // whether the request is sent.
            if (findViewById<CheckBox>(R.id.cb).isChecked) {
                viewModel.chargeAuthorize()
            } else {
                ToastHelper.show("请先阅读用户服务协议和隐私政策")
            }
        }
        val spanStr = SpannableStringBuilder("已阅读并同意《用户服务协议》和《隐私政策》")
        // Offsets count characters of the literal: 《 of the agreement title is index 6 and its
        // closing 》 is index 13, so the exclusive end is 14; the second title spans 15..20, end
        // 21. Editing the text means recomputing both ranges.
        spanStr.setSpan(getClickSpan(1), 6, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(getClickSpan(2), 15, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTip.apply {
            text = spanStr
            // Without LinkMovementMethod the spans are drawn but their onClick never fires.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun getClickSpan(type: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(v: View) {
                // Type 1 opens the user agreement; any other value opens the privacy policy.
                if (type == 1) {
                    LocalWebviewActivity.start(this@OpenChangeDesActivity,WebViewType.USER_SERVER_AGREEMENT.status)
                } else {
                    LocalWebviewActivity.start(this@OpenChangeDesActivity,WebViewType.PRIVATE.status)
                }
            }

            /**
             * Overrides the default link colour and underline so the titles render in the fixed
             * blue without an underline.
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#589EFF")
                ds.isUnderlineText = false
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The emitted value is ignored; any emission triggers navigation.
        viewModel.chargeAuthorize.observe(this, Observer {
            AuthActivity.start(this,AuthType.WAIT.status)
            finish()
        })
    }
}
