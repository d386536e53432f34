/*
 * Screen for withdrawing wallet balance. The view model first loads the withdrawal rules, which
 * fill in the available amount and fee text. Typing a positive amount enables the confirm button,
 * which places an order for that amount. When the order data comes back, the WalletPay SDK is
 * invoked. Once the SDK reports SUCCESS or PROCESS, the order is polled until it settles, fails or
 * runs out of tries. The shared `subscribe` disposable is the single on/off switch for polling,
 * and every exit path disposes it.
 */
package com.pelvilin.module_personcenter.wallet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.BR
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.bean.QueryBackBean
import com.pelvilin.module_personcenter.databinding.ActivityWithdrawalBinding
import com.pelvilin.module_personcenter.setting.activity.HelpActivity
import com.pelvilin.module_personcenter.wallet.bean.RechargeBackBean
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class WithdrawalActivity :
    BaseActivity<WalletViewModel, ActivityWithdrawalBinding>() {

    /**
     * Amount sent to `withdrawalOrder`. It is overwritten both by the balance observers and by
     * each positive typed value. It keeps its last positive value when the input becomes empty or
     * zero.
     */
    private var canMoney = 0.0
    /**
     * Number of successful query replies since polling started. It is reset to 0 each time a new
     * poll begins.
     */
    var count = 0
    /**
     * Current polling subscription. After `stopTask` it stays non-null but disposed, and the query
     * callbacks check exactly that to drop late replies.
     */
    var subscribe: Disposable? = null
    override fun initVariableId(): Int = BR.vm

    override fun getLayoutId(savedInstanceState: Bundle?): Int =
        R.layout.activity_withdrawal

    override fun initViewModel(): WalletViewModel =
        ViewModelProviders.of(this).get(
            WalletViewModel::class.java
        )

    override fun initView() {
        super.initView()
        binding.tvAllWithdrawal.click {
            // Fills the input with the full balance from the rules. If the rules have not loaded
            // yet, the null balance becomes the text "null", which parses to 0.0 and leaves the
            // button disabled.
            binding.clInputMoney.setEditText(viewModel.withdrawRuleBean.value?.balance.toString())
        }
        binding.tvSure.click { viewModel.withdrawalOrder(canMoney) }
        binding.clInputMoney.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isNotEmpty() == true) {
                    // partial input such as "." is not a number yet
                    val money = s.toString().toDoubleOrNull() ?: 0.0
                    // A zero or unparsable value such as "." disables the button.
                    if (money > 0) {
                        binding.tvSure.setBackgroundResource(R.drawable.rectangle_round_theme_20)
                        binding.tvSure.isEnabled = true
                        binding.tvSure.isClickable = true
                        // Only values above zero are stored, so a disabled button never has a zero
                        // amount behind it.
                        canMoney = money
                    } else {
                        binding.tvSure.setBackgroundResource(R.drawable.rectangle_round_theme_20_tran_50)
                        binding.tvSure.isEnabled = false
                        binding.tvSure.isClickable = false
                    }
                } else {
                    binding.tvSure.setBackgroundResource(R.drawable.rectangle_round_theme_20_tran_50)
                    binding.tvSure.isEnabled = false
                    binding.tvSure.isClickable = false
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.tvQuestion.click { HelpActivity.start(this) }
        viewModel.withdrawRule()
    }

    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.balanceBean.observe(this, Observer {
            // Both balance sources write the same field and label, so whichever LiveData emits
            // last wins.
            canMoney = it.balance.toDouble()
            binding.tvCanWithdrawalMoney.text = "可提现金额：¥${it.balance}"
        })
        viewModel.withdrawRuleBean.observe(this, Observer {
            canMoney = it.balance.toDouble()
            binding.tvCanWithdrawalMoney.text = "可提现金额：¥${it.balance}"
            // Builds the daily count, per-transaction limit and fee rule lines from the
            // server-supplied rule values.
            binding.tvRule.text =
                "1.每人每日可提现${it.withdrawCount}笔，每笔限额${it.withdrawQuota}万元；\n" +
                        "2.提现手续费为提现金额*${it.serviceChargePercent}%+${it.serviceChargeFixed}元支付通道费；"

        })
        viewModel.rechargeBackBean.observe(this, Observer { bean ->
            WalletPay.getInstance().apply {
                // The SDK singleton is re-initialised, and its callback replaced, for every order
                // emitted, so only the latest order's callback is active.
                init(this@WithdrawalActivity)
                setWalletPayCallback(object : WalletPay.WalletPayCallback {
                    override fun callback(source: String?, status: String?, errorMessage: String?) {
                        if (status == "SUCCESS" || status == "PROCESS") {
                            // Disposes any earlier poll before starting a new one, so two
                            // intervals never query at once.
                            stopTask()
                            count = 0
                            // poll the withdrawal result every 1.5 s
                            subscribe = Observable.interval(1500, 1500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    queryStatus(bean)
                                }
                        }
                    }
                })
                // Hands the order's merchant, wallet and token to the SDK with the withholding
                // auth type. The callback above fires afterwards.
                evoke(bean.merchantId, bean.walletId, bean.token, AuthType.WITHHOLDING.name)
            }
        })
    }

    fun queryStatus(bean: RechargeBackBean) {
        // A missing requestId is sent as an empty string rather than skipping the query.
        viewModel.withdrawQuery(bean.requestId ?: "", object : RequestMultiplyCallback<QueryBackBean> {
            override fun onSuccess(data: QueryBackBean?) {
                // `isDisposed != false` is true both when `subscribe` is null and when polling has
                // stopped, so replies arriving after completion or destroy are ignored.
                if (subscribe?.isDisposed != false) return
                // Counts replies, not timer ticks. A slow network therefore stretches the limit
                // beyond six ticks of 1.5 s, roughly 9 s.
                count++
                if (data?.orderStatus == "SUCCESS") {//不是中间状态
                    // Marks the shared bean so any other holder of it sees the settled state.
                    bean.status = "SUCCESS"
                    stopTask()
                    ToastHelper.show("提现成功")
                    finish()
                    // Posted after `finish`, letting other screens refresh. `finish` does not stop
                    // the code that follows it.
                    EventUtils.postMessage(R.id.notifyRecharge)
                } else if (data?.orderStatus == "FAIL") {
                    stopTask()
                    ToastHelper.show(
                        if (!TextUtils.isEmpty(data.orderErrorMessage)) {
                            data.orderErrorMessage ?: "提现失败"
                        } else {
                            "提现失败"
                        }
                    )
                } else if (count > 5) {
                    // Reached on the sixth pending reply, for example five PROCESS replies
                    // followed by one more non-final status.
                    stopTask()
                    ToastHelper.show("提现失败")
                }
            }

            override fun onFail(exception: BaseException) {
                // The same late-reply guard as `onSuccess`. A request error ends polling
                // immediately instead of retrying.
                if (subscribe?.isDisposed != false) return
                ToastHelper.show(
                    if (TextUtils.isEmpty(exception.message))
                        "提现失败" else exception.message.toString()
                )
                stopTask()
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Prevents the interval from querying after the screen is gone.
        stopTask()
    }

    private fun stopTask() {
        // Does not clear the reference, which the disposed-check guards rely on.
        subscribe?.dispose()
    }

    override fun getToolbarTitle(): String = "提现"
    companion object {
        /**
         * A null context silently does nothing.
         */
        fun start(c: Context?) {
            c?.startActivity(Intent(c, WithdrawalActivity::class.java))
        }
    }
}
