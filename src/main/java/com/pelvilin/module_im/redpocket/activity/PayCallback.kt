/*
 * Handles the wallet payment result for one red-packet order. On "SUCCESS" or "PROCESS" it resets
 * the activity's query counter and polls queryStatus every 1.5 seconds on the main thread. Any
 * other status, null included, only clears the activity's paying flag.
 */
package com.pelvilin.module_im.redpocket.activity

import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.pelvilin.module_im.redpocket.bean.RedBackBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

internal class PayCallback(
    val observer: PayObserver,
    val redBackBean: RedBackBean
) : WalletPay.WalletPayCallback {

    /**
     *  支付结果回调
     * @param source 支付类型
     * @param status 支付结果
     * @param errorMessage 错误信息
     */
    override fun callback(source: String?, status: String?, errorMessage: String?) {
        when (status) {
            "SUCCESS", "PROCESS"
            -> {
                //监听是否更新状态
                observer.activity.count = 0
                // Disposing the previous timer first keeps a single poll running if the callback
                // arrives more than once.
                observer.activity.subscribe?.dispose()
                observer.activity.subscribe = Observable.interval(1500, 1500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        observer.activity.queryStatus(redBackBean)
                    }
            }
            else -> observer.activity.paying = false
        }
    }
}
