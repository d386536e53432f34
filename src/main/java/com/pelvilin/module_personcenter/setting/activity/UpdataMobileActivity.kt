/*
 * Lets the user change the account's phone number by entering a new number and an SMS code.
 * initSmsCode styles the code field's right-hand button and wires it to validate the number and
 * call SettingViewModel.sendSmsCode. The confirm button validates both fields and then calls
 * modifyPhone. When sendCodeSuccess emits true, a TimeCount countdown starts on that same code
 * button. The number check only looks at length: empty input, or any length other than 11
 * characters, is rejected with a toast before any view model call.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.TimeCount
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.widget.CommonEditLayout
import com.pelvilin.app.uiframework.widget.CountDownView
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityUpdataMobileBinding
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel

class UpdataMobileActivity : BaseActivity<SettingViewModel, ActivityUpdataMobileBinding>() {

    companion object {
        fun start(c: Context) {
            c.startActivity(Intent(c, UpdataMobileActivity::class.java))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_updata_mobile

    override fun getToolbarTitle(): String = "更换手机号"

    override fun initVariableId(): Int = 0

    override fun initViewModel(): SettingViewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)

    override fun initView() {
        super.initView()
        initSmsCode()
        // The checks run in order and stop at the first failure, so only one toast appears. For
        // example, a 10-character number passes the empty check, fails the length check, and
        // modifyPhone is never called.
        findViewById<TextView>(R.id.tv_sure).click{
            if (TextUtils.isEmpty(findViewById<CommonEditLayout>(R.id.celPhone).editValue)) {
                ToastHelper.show("请输入手机号码")
                return@click
            }
            if (findViewById<CommonEditLayout>(R.id.celPhone).editValue.length != 11) {
                ToastHelper.show("请输入有效手机号码")
                return@click
            }
            if (TextUtils.isEmpty(findViewById<CommonEditLayout>(R.id.celSmsCode).editValue)) {
                ToastHelper.show("请输入验证码")
                return@click
            }
            // Both values are read again from the fields at click time, so the view model gets
            // exactly what passed the checks above.
            viewModel.modifyPhone(
                findViewById<CommonEditLayout>(R.id.celPhone).editValue,
                findViewById<CommonEditLayout>(R.id.celSmsCode).editValue
            )
        }
    }

    /**
     * Called from initView before the confirm button is wired. Each null-safe styling line is
     * skipped when rightText is null.
     */
    fun initSmsCode() {
        findViewById<CommonEditLayout>(R.id.celSmsCode).rightText?.background = ResUtils.getDrawable(R.drawable.rectangle_color_theme_round_15)
        findViewById<CommonEditLayout>(R.id.celSmsCode).rightText?.width = ResUtils.getDimensionPixelOffset(R.dimen.dp_86)
        findViewById<CommonEditLayout>(R.id.celSmsCode).rightText?.height = ResUtils.getDimensionPixelOffset(R.dimen.dp_30)
        findViewById<CommonEditLayout>(R.id.celSmsCode).rightText?.gravity = Gravity.CENTER
        findViewById<CommonEditLayout>(R.id.celSmsCode).rightText?.textSize = 12f
        findViewById<CommonEditLayout>(R.id.celSmsCode).rightText!!.click{
            // The number is stored in viewModel.phone before it is validated, so an empty or
            // invalid entry is still written there.
            viewModel.phone.set(findViewById<CommonEditLayout>(R.id.celPhone).editValue)
            if (TextUtils.isEmpty(findViewById<CommonEditLayout>(R.id.celPhone).editValue)) {
                ToastHelper.show("请输入手机号码")
                return@click
            }
            if (findViewById<CommonEditLayout>(R.id.celPhone).editValue.length != 11) {
                ToastHelper.show("请输入有效手机号码")
                return@click
            }
            viewModel.sendSmsCode(findViewById<CommonEditLayout>(R.id.celPhone).editValue)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // A false emission does nothing. Only true shows the toast and starts a countdown of
        // COUNT_DOWN_TIME, with the code button as the view it drives.
        viewModel.sendCodeSuccess.observe(this, Observer {
            if (it) {
                ToastHelper.show("验证码发送成功")
                TimeCount(this, CountDownView.COUNT_DOWN_TIME, findViewById<CommonEditLayout>(R.id.celSmsCode).rightText).start()
            }
        })
    }
}
