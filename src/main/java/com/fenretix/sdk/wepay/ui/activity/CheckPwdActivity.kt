/*
 * Asks for the trade password, checks it with the server, and then carries on with the flow chosen
 * by the "sourceType" extra: 1 opens bank card adding, 2 pays the order through
 * ConfirmOrderActivity, and 3 unbinds a card. setContentView stores that type in a field, and
 * fetchData and PasswordCheckSuccess later read it. When the input view reports a finished
 * password, onSuccess runs checkTradePassword on the io scheduler and handles the answer on the
 * main thread. A success goes to PasswordCheckSuccess, and an error goes to FailedFlowable.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputSuccessHandler
import com.fenretix.sdk.wepay.ui.view.keyboard.FenretixPasswordInputView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class CheckPwdActivity : BaseActivity(), FenretixPasswordInputSuccessHandler {

    var type = 0

    override fun setContentView() {
        if (intent.extras != null) {
            // With no extras the type stays 0, so every when falls to its else branch.
            type = intent.extras!!.getInt("sourceType")
        }
        // FLAG_SECURE blocks screenshots of the window while the password is on screen.
        val flag = WindowManager.LayoutParams.FLAG_SECURE
        window.addFlags(flag)
        setContentView(R.layout.webox_activity_check_pwd)

    }

    override fun fetchData() {
        val passwordInput = findViewById<FenretixPasswordInputView>(R.id.webox_checkPwd_pwd_input)
        passwordInput.setOnSuccessHandler(passwordInput, this)
        // Types 1 and 3 share the identity wording; 2 and unknown types get the plain prompt.
        val title : String = when (type) {
            1 -> "请输入支付密码,以验证身份"
            2 -> "请输入支付密码"
            3 -> "请输入支付密码,以验证身份"
            else -> "请输入支付密码"
        }
        // Only adding (1) and unbinding (3) get a title; other types leave it empty.
        val title1 : String = when (type) {
            1 -> "添加银行卡"
            2 -> ""
            3 -> "解绑银行卡"
            else -> ""
        }

        findViewById<FenretixPasswordInputView>(R.id.webox_checkPwd_pwd_input).setMessageText(title)
        findViewById<FenretixPasswordInputView>(R.id.webox_checkPwd_pwd_input).setTitleText(title1)
    }

    override fun onSuccess(view: View, password: String) {
        showLoadingDialog()
        // The field is cleared before the request, so the typed digits do not stay on screen.
        findViewById<FenretixPasswordInputView>(R.id.webox_checkPwd_pwd_input).setPassword("")
        RetrofitClient.instance.create(applicationContext, WepayApi::class.java)
            .checkTradePassword(RequestBean.CheckTradePasswordRequest(password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PasswordCheckSuccess(this, password),
                FailedFlowable(this)
            )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initActionBar() {
        //身份认证
        var titleBarString: String = ""
        // This reads the extra again rather than the field, so the toolbar shows its title only
        // for type 2 or unknown types.
        val type = intent.extras!!.getInt("sourceType")

        titleBarString = when (type) {
            1 -> ""
            2 -> "身份认证"
            3 -> ""
            else -> "身份认证"
        }
        findViewById<TextView>(R.id.webox_toolbar_name).text = titleBarString
        super.initActionBar()
    }

    /**
     * Keeps the password, because type 2 passes it on to payOrder after the check succeeds.
     */
    class PasswordCheckSuccess @Throws(Exception::class)
    constructor(private val checkPwdActivity: CheckPwdActivity, private val password: String) : Consumer<Beans.CheckTradePassword> {

        override fun accept(bindCard: Beans.CheckTradePassword) {

            // A type other than 1 to 3 matches no branch, so nothing follows the successful check.
            when (checkPwdActivity.type) {
                1 -> //绑定银行卡
                {

                    val intent3 = Intent(checkPwdActivity, AddBankCardActivity::class.java)
                    checkPwdActivity.startActivity(intent3)
                    // Finishing here keeps Back on the add-card screen from returning to the
                    // password prompt.
                    checkPwdActivity.finish()


                }
                // hideLoadingDialog() runs first, and its result is passed as the third argument.
                2 -> ConfirmOrderActivity.payOrder(
                    checkPwdActivity,
                    password,
                    checkPwdActivity.hideLoadingDialog()
                )
                3 //解绑银行卡
                -> checkPwdActivity.unbind()
            }
        }
    }

    /**
     * Requires the "bindCardId" extra (non-null via !!), and it is called only after a type 3
     * password check succeeds.
     */
    internal fun unbind() {
        RetrofitClient.instance.create(applicationContext, WepayApi::class.java).unbind(
            RequestBean.DeleteCardRequest(intent.getStringExtra("bindCardId")!!))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
            {
                hideLoadingDialog()
                // Posts a refresh event for BankCardActivity before closing, so that screen can
                // update its card list.
                EventBus.getDefault().post(ActivityRefreshEvent(BankCardActivity::class.java, true))
                finish()
            }, FailedFlowable(this)
        )
    }
}
