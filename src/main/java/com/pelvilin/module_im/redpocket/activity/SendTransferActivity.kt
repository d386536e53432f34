/*
 * Runs a transfer or payment screen: it reads a recipient id, an optional preset amount and a
 * transfer type from the launching intent, asks the view model to create an order, hands the
 * returned order to WalletPay, then polls the order status until it settles. Control flows from
 * onViewClick to the view model, then to the redBackBean observer, the wallet callback, interval
 * polling through queryStatus, and finally stopTask. Three fields carry state across these steps:
 * paying guards navigation, subscribe holds the polling timer and count limits how many polls run.
 * A settled private transfer goes back to the caller as a result before the screen finishes.
 */
package com.pelvilin.module_im.redpocket.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.KeyboardUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivitySendTransferBinding
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.redpocket.bean.QueryBackBean
import com.pelvilin.module_im.redpocket.bean.RedBackBean
import com.pelvilin.module_im.redpocket.bean.TransferType
import com.pelvilin.module_im.redpocket.vm.TransferViewModel
import com.luck.picture.lib.tools.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 转账界面
 */
class SendTransferActivity : BaseActivity<TransferViewModel, ActivitySendTransferBinding>(),OnBindClickListener {

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel(): TransferViewModel =
        ViewModelProviders.of(this).get(TransferViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_send_transfer

    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
            .leftIconRes(R.mipmap.nav_back)
            .leftIconOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The toolbar arrow does nothing while paying, so a payment in progress cannot
                    // be left this way.
                    if (!paying) finish()
                }
            })
            .title(getString(if (transferType != TransferType.QRCODE.status) R.string.lcim_chat_bottom_transfer else R.string.str_pay_money))
            .build()
    }

    /**
     * initView reassigns id, amount and transferType from the intent extras, so whatever value is
     * injected here is replaced.
     */
    @Autowired
    @JvmField
    var id: String? = ""

    @Autowired
    @JvmField
    var amount: Double? = 0.0

    @Autowired
    @JvmField
    var transferType: Int? = 0


    /**
     * Counts query answers since the wallet last reported SUCCESS or PROCESS. Polling gives up on
     * the sixth answer that is not final, which comes about 9 seconds in at 1.5 seconds per poll.
     */
    private var count = 0
    /**
     * Holds the polling timer. queryStatus also treats a null or disposed value as a sign that
     * stopTask already ran and drops late answers.
     */
    private var subscribe: Disposable? = null

    /**
     * True from the order's answer until the wallet callback reports a status other than SUCCESS or
     * PROCESS, or until polling stops. It blocks both back paths.
     */
    var paying = false

    override fun initView() {
        super.initView()

        binding.listener = this

        // If an extra is missing, the id becomes an empty string, the amount 0.0 and the type
        // QRCODE.
        id = intent.getStringExtra("id") ?: ""
        amount = intent.getDoubleExtra("amount", 0.0)
        transferType = intent.getIntExtra("transferType", TransferType.QRCODE.status)

        viewModel.transferType.set(transferType ?: TransferType.QRCODE.status)

        // A positive preset amount is shown and locked. Otherwise the amount field stays editable
        // and starts empty.
        if (amount!! > 0.0) {
            viewModel.transferAmount.set(if (amount!! > 0.0) amount.toString() else "")
            binding.etAmount.isEnabled = false
        }

        // id cannot be null after the line above, so friend info is always requested, even for an
        // empty id.
        id?.let { viewModel.getFriendInfo(it) }
    }


    /**
     * A transfer to the current user stops here, before any order is created.
     */
    override fun onViewClick(v: View?) {
        //检查接收人是不是自己，是不允许转账给自己的。
        if (LCChatKit.getInstance().currentUserId == (id ?: "")) {
            ToastUtils.s(this, resources.getString(R.string.str_transfer_to_self_not_allowed))
            return
        }

        // Text that does not parse becomes 0.0. For example, "12.5" gives 12.5, while "" or "abc"
        // gives 0.0.
        viewModel.transfer(id ?: "", viewModel.transferAmount.get()?.toDoubleOrNull() ?: 0.0,transferType?:0)
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.userInfo.observe(this, {
        })
        // Each order answer marks the screen as paying, registers a new wallet callback and opens
        // the wallet.
        viewModel.redBackBean.observe(this, { bean ->
            paying = true
            WalletPay.instance.run {
                init(this@SendTransferActivity)
                setWalletPayCallback(object : WalletPay.WalletPayCallback {
                    override fun callback(source: String?, status: String?, errorMessage: String?) {
                        // Any other status, null included, only clears paying and starts no
                        // polling.
                        when (status) {
                            "SUCCESS", "PROCESS" -> {
                                // The old timer is disposed and the count reset, so repeated
                                // SUCCESS or PROCESS callbacks do not stack timers or inherit old
                                // counts.
                                count = 0
                                subscribe?.dispose()
                                // The first poll fires 1500 ms after the callback and then every
                                // 1500 ms. queryStatus runs on the main thread.
                                subscribe = Observable.interval(
                                    1500,
                                    1500, TimeUnit.MILLISECONDS
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { queryStatus(bean) }
                            }
                            else -> paying = false
                        }
                    }
                })
                evoke(
                    bean.merchantId,
                    bean.walletId,
                    bean.token,
                    AuthType.TRANSFER.name
                )
            }
        })
    }


    fun queryStatus(bean: RedBackBean) {
        viewModel.transferQuery(
            bean.requestId ?: "",
            object : RequestMultiplyCallback<QueryBackBean> {

                override fun onSuccess(data: QueryBackBean?) {
                    // Answers that arrive after polling stopped are ignored, so one order cannot
                    // toast or finish the screen twice.
                    if (subscribe?.isDisposed != false) return
                    count++
                    if (data?.orderStatus.equals("SEND") || data?.orderStatus.equals("SUCCESS")) {
                        // An order status of SEND or SUCCESS counts as settled, and the bean is
                        // marked SEND in both cases.
                        bean.status = "SEND"
                        stopTask()

                        // Only private transfers return a RedPocketModel under "transferMoney"
                        // through RESULT_OK. Other types show a toast and finish with no result
                        // data.
                        if (TransferType.PRIVATE.status == transferType) {
                            //添加消息数据，用于逻辑处理
                            val intent = Intent()
                            intent.putExtra(
                                "transferMoney",
                                RedPocketModel(
                                    bean.id,
                                    UserInfoUtils.getUserId(),
                                    UserInfoUtils.getUserNickName(),
                                    viewModel.nickName.get() ?: "",
                                    viewModel.transferAmount.get()?.toDouble() ?: 0.0,
                                    "",
                                )
                            )
                            setResult(RESULT_OK, intent)
                        } else ToastHelper.showIconToast("转账成功")

                        KeyboardUtil.hideSoftInput(this@SendTransferActivity)
                        finish()
                    } else if (data?.orderStatus.equals("FAIL")) {
                        stopTask()
                        ToastHelper.show(if (!TextUtils.isEmpty(data?.orderErrorMessage)) data?.orderErrorMessage.toString() else "转账失败")
                    } else if (count > 5) {
                        // Six answers arrived without a final status, so polling ends with a
                        // generic failure toast.
                        stopTask()
                        ToastHelper.show("转账失败")
                    }
                }

                override fun onFail(exception: BaseException) {
                    // A failed request ends polling at once, unlike answers that are not final,
                    // which are retried.
                    if (subscribe?.isDisposed != false) return
                    ToastHelper.show(if (TextUtils.isEmpty(exception.message)) "转账失败" else exception.message.toString())
                    stopTask()
                }
            })
    }


    companion object {
        /**
         * A null context returns silently. Any other context must be an Activity because of the
         * cast, and the caller receives the result under request code 18.
         */
        fun start(context: Context?, userId: String, amount: Double, transferType: Int) {
            if (context == null) return
            val intent = Intent(context, SendTransferActivity::class.java)
            intent.putExtra("id", userId)
            intent.putExtra("amount", amount)
            intent.putExtra("transferType", transferType)
            (context as Activity).startActivityForResult(intent, 18)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so no queries run after the screen is destroyed.
        stopTask()
    }

    /**
     * The reference is disposed but kept, so the isDisposed checks in queryStatus see true.
     * Clearing paying re-enables both back paths.
     */
    private fun stopTask() {
        if (subscribe != null) {
            subscribe!!.dispose()
        }
        paying = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed while paying, which keeps the user on the screen until polling
        // ends or the wallet reports another status.
        return if (keyCode == KeyEvent.KEYCODE_BACK && paying) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The superclass handler runs only when paying is false.
     */
    override fun onAttachedToWindow() {
        if (!paying) {
            super.onAttachedToWindow()
        }
    }
}
