/*
 * Each time the view model publishes a RedBackBean, this marks the activity as paying and
 * initializes WalletPay with it. It then registers a PayCallback bound to that bean before evoking
 * payment with the bean's merchant, wallet and token values under the REDPACKET auth type.
 */
package com.pelvilin.module_im.redpocket.activity

import androidx.lifecycle.Observer

import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.pelvilin.module_im.redpocket.bean.RedBackBean

internal class PayObserver(val activity: SendRedPocketP2PActivity) : Observer<RedBackBean> {

    override fun onChanged(redBackBean: RedBackBean) {
        activity.paying = true
        WalletPay.getInstance().apply {
            init(activity)
            setWalletPayCallback(PayCallback(this@PayObserver,redBackBean))
            evoke(
                redBackBean.merchantId,
                redBackBean.walletId,
                redBackBean.token,
                AuthType.REDPACKET.name
            )
        }
    }
}
