/*
 * Lists recharge packages in a three-column grid with single selection and pays for the chosen one
 * through the WalletPay SDK. Pressing pay calls rechargeOrder, and the resulting RechargeBackBean
 * launches the SDK. A SUCCESS or PROCESS callback then starts polling rechargeQuery every 1500 ms.
 * Polling runs until the order reports SUCCESS or FAIL, a query fails, or more than five responses
 * come back without a final status. The fields count and subscribe are shared between the SDK
 * callback, the polling timer and the query callbacks, and stopTask is the single place polling
 * ends.
 */
package com.pelvilin.module_personcenter.wallet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.BR
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.bean.QueryBackBean
import com.pelvilin.module_personcenter.databinding.ActivityRechargeBinding
import com.pelvilin.module_personcenter.wallet.adapter.RechargeAdapter
import com.pelvilin.module_personcenter.wallet.bean.RechargeBackBean
import com.pelvilin.module_personcenter.wallet.bean.RechargeBean
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 钱包充值
 */

@SuppressLint("CheckResult")
class RechargeActivity : BaseActivity<WalletViewModel, ActivityRechargeBinding>() {
    /**
     * Created in initView; the observers and click handlers all reach it through safe calls.
     */
    private var adapter: RechargeAdapter? = null
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_recharge
    }

    override fun getToolbarTitle(): String = "充值"

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initViewModel(): WalletViewModel {
        return ViewModelProviders.of(this).get(WalletViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        adapter = RechargeAdapter()
        binding.rv?.layoutManager = GridLayoutManager(this, 3)
        RecyclerViewDivider.with(this)
                .color(ResUtils.getColor(R.color.color_white))
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp_10))
                .hideLastDivider()
                .build().addTo(binding.rv)
        binding.rv?.adapter = adapter
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Selection flags are mutated in place so exactly the tapped index is selected,
                // then the whole list is redrawn. The amount label is then read back from
                // adapter.selectRecharge.
                val currentList = this@RechargeActivity.adapter?.data as List<RechargeBean>
                currentList.forEachIndexed { index, rechargeBean ->
                    rechargeBean.select = index == position
                }
                this@RechargeActivity.adapter?.notifyDataSetChanged()
                binding?.tvRechargeMoney?.text = "充值金额：¥${this@RechargeActivity.adapter?.selectRecharge?.amount}"
            }

        })
        binding?.tvGoPay?.click {
            // With no selected package the click does nothing.
            val selectRecharge = adapter?.selectRecharge ?: return@click
            // A null id is sent as an empty string.
            viewModel.rechargeOrder(selectRecharge.id ?: "", selectRecharge.amount.toString())
        }
        // Both requests start once the view is built; their results arrive through the observers
        // in initViewObservable.
        viewModel.rechargePackageList()
        viewModel.balance()
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.rechargePackageList.observe(this, Observer {
            // Every new package list preselects its first item, so the amount label is filled
            // before the user taps anything.
            it.forEachIndexed { index, rechargeBean ->
                rechargeBean.select = index == 0
            }
            adapter?.setNewData(it)
            binding?.tvRechargeMoney?.text = "充值金额：¥${adapter?.selectRecharge?.amount}"
        })
        viewModel.rechargeBackBean.observe(this, Observer { backBean ->
            var instance = WalletPay.getInstance()
            instance.init(this)
            instance.setWalletPayCallback(object : WalletPay.WalletPayCallback {
                override fun callback(source: String?, status: String?, errorMessage: String?) {
                    /*充值过程中退出 状态是处理中PROCESS 也去调查询状态接口*/
                    if (status == "SUCCESS" || status == "PROCESS") {
                        // Any earlier polling is disposed first, and count is reset so the
                        // five-response limit applies to this payment only.
                        stopTask()
                        count = 0
                        // The first query fires 1.5 s after the callback and then every 1.5 s.
                        // Ticks are observed on the main thread, so queryStatus and the count
                        // updates run there.
                        subscribe = Observable.interval(1500, 1500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Consumer {
                                    queryStatus(backBean)
                                })
                    }
                }
            })
            // This AuthType comes from the SDK package, not the wallet bean used elsewhere in the
            // module.
            instance.evoke(backBean.merchantId, backBean.walletId, backBean.token, AuthType.RECHARGE.name)
        })
        viewModel.balanceBean.observe(this, Observer {
            binding?.tvCurrentMoney?.text = "当前余额：¥" + it.balance
        })
    }

    /**
     * Counts query responses for the current polling run; a response with SUCCESS or FAIL is
     * counted too but ends polling first.
     */
    var count = 0
    fun queryStatus(backBean: RechargeBackBean) {
        viewModel.rechargeQuery(backBean.requestId
                ?: "", object : RequestMultiplyCallback<QueryBackBean> {
            override fun onFail(exception: BaseException) {
                // The check passes as not-false when subscribe is null or already disposed.
                // Responses still in flight after polling stopped are therefore dropped instead of
                // showing a second toast.
                if (subscribe?.isDisposed != false) return
                ToastHelper.show(if (TextUtils.isEmpty(exception.message)) "充值失败" else exception.message.toString())
                stopTask()
            }

            override fun onSuccess(data: QueryBackBean?) {
                if (subscribe?.isDisposed != false) return
                // With responses keeping pace, the sixth pending response makes count 6 > 5, about
                // 9 s after polling began, and polling stops with a failure toast.
                count += 1
                if (data?.orderStatus.equals("SUCCESS")) {
                    backBean.status = "SUCCESS"
                    stopTask()
                    ToastHelper.show("充值成功")
                    finish()
                    // The notifyRecharge event is posted after finish so other screens can refresh
                    // the balance.
                    EventUtils.postMessage(R.id.notifyRecharge)
                } else if (data?.orderStatus.equals("FAIL")) {
                    stopTask()
                    // Shows the server's error message when present, otherwise a generic failure
                    // text.
                    ToastHelper.show(if (!TextUtils.isEmpty(data?.orderErrorMessage)) data?.orderErrorMessage.toString() else "充值失败")
                } else if (count > 5) {
                    stopTask()
                    ToastHelper.show("充值失败")
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval so no queries are issued for a destroyed activity.
        stopTask()
    }

    /**
     * Holds the current polling subscription; it is disposed but never cleared, which is why the
     * callbacks test isDisposed rather than null.
     */
    var subscribe: Disposable? = null
    private fun stopTask() {
        // Disposing an already disposed subscription has no further effect, so stopTask may be
        // called repeatedly.
        if (subscribe != null) subscribe!!.dispose()
    }

    companion object {
        fun start(c: Context?) {
            if (c == null) {
                return
            }
            c.startActivity(Intent(c, RechargeActivity::class.java))
        }
    }
}
