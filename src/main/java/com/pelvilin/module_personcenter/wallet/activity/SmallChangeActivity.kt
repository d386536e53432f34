/*
 * Runs the wallet balance page: it loads the balance, shows two protocol links and routes each
 * menu tap to a detail screen or to the payment SDK. Most actions first pass verifyAccount, which
 * blocks them with a toast when the cached account status is 1. Bank-card and safety actions both
 * request a client token. The safety request takes a callback that evokes the WalletPay SDK
 * itself. The bank-card request passes no callback, and the rechargeBackBean observer evokes the
 * SDK with the card-list auth type. The balance is loaded in initView and loaded again whenever a
 * notifyRecharge message reaches onResponse.
 */
package com.pelvilin.module_personcenter.wallet.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.pelvilin.android.activity.LocalWebviewActivity
import com.pelvilin.android.bean.WebViewType
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivitySmallChangeBinding
import com.pelvilin.module_personcenter.setting.activity.HelpActivity
import com.pelvilin.module_personcenter.wallet.bean.BalanceBean
import com.pelvilin.module_personcenter.wallet.bean.RechargeBackBean
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel

class SmallChangeActivity : BaseActivity<WalletViewModel, ActivitySmallChangeBinding>(), OnBindClickListener {

    /**
     * Last balance received from the balanceBean observer.
     */
    private var balanceBean: BalanceBean? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_small_change
    }

    override fun initVariableId():Int{
        return 0
    }

    override fun initViewModel(): WalletViewModel = ViewModelProviders.of(this).get(WalletViewModel::class.java)

    override fun initView() {
        super.initView()
        // Registers this activity as the binding's click listener, so taps on the layout's menu
        // rows reach onViewClick.
        binding.setListener(this)
        titleLisenter()
        val clickSpan = SpannableStringBuilder("《用户服务协议》和《隐私政策》")
        // The ranges match the 15-character string. Indices 0 to 8 cover the eight characters of
        // the first bracketed title. Index 8 is the joining character. Indices 9 to 15 cover the
        // six characters of the second title.
        clickSpan.setSpan(getClickSpan(1), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        clickSpan.setSpan(getClickSpan(2), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTip.text = clickSpan
        // Without a link movement method, the ClickableSpan onClick handlers would not receive
        // taps.
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        viewModel.balance()
    }

    private fun titleLisenter() {
        binding.title.setListener(object : CommonTitleBar.OnTitleBarListener {
            override fun onClicked(view: View?, action: Int, extra: String?) {
                // 2: left button of the title bar
                if (action == 2) {
                    finish()
                }
            }
        })

        binding.title.rightCustomView.findViewById<ImageView>(R.id.cert).click {
        }
        // Opens help only when the account is not frozen.
        binding.title.rightCustomView.findViewById<ImageView>(R.id.problem).click {
            if (verifyAccount()) {
                HelpActivity.start(this@SmallChangeActivity)
            }
        }
    }

    /**
     * Builds a link span. Type 1 opens the user service agreement page and any other value opens
     * the privacy page. Both go through LocalWebviewActivity, and only after verifyAccount passes.
     */
    private fun getClickSpan(type: Int): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (verifyAccount()) {
                    (widget as TextView).highlightColor = ResUtils.getColor(R.color.transparent)
                    if (type == 1) {
                        LocalWebviewActivity.start(this@SmallChangeActivity, WebViewType.USER_SERVER_AGREEMENT.status)
                    } else {
                        LocalWebviewActivity.start(this@SmallChangeActivity, WebViewType.PRIVATE.status)
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#589EFF")
                // Both links share one blue colour and are drawn without the usual underline.
                ds.isUnderlineText = false
            }
        }
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            // 账单
            R.id.cl_bill -> if (verifyAccount()) {
                BillDetailsActivity.start(this)
            }
            // 我的红包
            R.id.cl_red_bags -> if (verifyAccount()) {
                RedPacketActivity.start(this)
            }
            // 实名认证
            R.id.cl_real_name -> if (verifyAccount()){
                // This AuthType is the module's own bean enum. It is fully qualified because the
                // imported AuthType belongs to the payment SDK.
                AuthActivity.start(this, com.pelvilin.module_personcenter.wallet.bean.AuthType.SUCCESS.status)
            }
            // 我的银行卡
            R.id.cl_my_bank_card -> if (verifyAccount()){
                // No callback is passed here; the rechargeBackBean observer is the code that
                // evokes the SDK with the card-list type.
                viewModel.clientTokenCreate(AuthType.ACCESS_CARDlIST.name)
            }
            // 安全设置
            R.id.cl_safe_setting -> if (verifyAccount()){
                viewModel.clientTokenCreate(AuthType.ACCESS_SAFETY.name, object : RequestCallback<RechargeBackBean> {
                    override fun onSuccess(data: RechargeBackBean?) {
                        // Each time a token arrives, the SDK is initialised with this activity and
                        // given its callback before evoke is called.
                        WalletPay.getInstance().init(this@SmallChangeActivity)
                        val instance = WalletPay.getInstance()
                        instance.setWalletPayCallback(object : WalletPay.WalletPayCallback {
                            override fun callback(source: String?, status: String?, errorMessage: String?) {
                            }
                        })
                        instance.evoke(data?.merchantId ?: "", data?.walletId ?: "", data?.token
                                ?: "", AuthType.ACCESS_SAFETY.name)
                    }
                })
            }

            R.id.ll_recharge -> if (verifyAccount()) {
                RechargeActivity.start(this)
            }
            R.id.ll_withdrawal -> {
                WithdrawalActivity.start(this)
            }
            else -> {

            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.balanceBean.observe(this, Observer {
            balanceBean = it
            findViewById<TextView>(R.id.tv_balance).text = "${balanceBean?.balance}"
        })
        viewModel.rechargeBackBean.observe(this, Observer {
            // Follows the same init, callback and evoke order as the safety path. Here the token
            // fields come straight from the observed bean, and the auth type is the card-list one.
            WalletPay.getInstance().init(this)
            val instance = WalletPay.getInstance()
            instance.setWalletPayCallback(object : WalletPay.WalletPayCallback {
                override fun callback(source: String?, status: String?, errorMessage: String?) {
                }
            })
            instance.evoke(it.merchantId, it.walletId, it.token, AuthType.ACCESS_CARDlIST.name)
        })
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            R.id.notifyRecharge -> {
                // Reloads the balance so the shown amount catches up after a recharge is reported.
                viewModel.balance()
            }
        }
    }

    private fun verifyAccount(): Boolean {
        // Status 1 is the frozen case. The toast tells the user an administrator has frozen the
        // account, and returning false stops the caller's navigation.
        return if (SharedpreferenceManager.getInstance().accountStatus == 1) {
            ToastHelper.show("您的账号已被管理员冻结，请联系管理员")
            false
        } else {
            true
        }
    }

    companion object {
        fun start(c: Context?) {
            // A null context is ignored.
            c?.startActivity(Intent(c, SmallChangeActivity::class.java))
        }
    }
}
