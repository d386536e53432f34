/*
 * Runs one screen for setting, resetting or recovering a login password, picked by the intent
 * extra "type" and defaulting to PASSWORD_FORGET when it is absent. Field values are copied into
 * LoginViewModel only when the user taps the SMS button or the reset button, so the model holds
 * the text from the moment of that tap. A successful reset writes the new password into the saved
 * user data, posts ModifyPasswordEvent and closes the screen. The intent extra "fromType" decides
 * where closing leads: "login" opens the home route first, and any other value just finishes.
 */
package com.pelvilin.android.login.activity

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.enums.PasswordType
import com.pelvilin.android.events.ModifyPasswordEvent
import com.pelvilin.android.login.model.LoginViewModel
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.KeyboardUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.TimeCount
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.widget.CommonEditLayout
import com.pelvilin.app.uiframework.widget.CountDownView
import com.pelvilin.appandroid.login.BR
import com.pelvilin.appandroid.login.R
import com.pelvilin.appandroid.login.databinding.ActivityPagePasswordBinding
import org.greenrobot.eventbus.EventBus

/**
 * 找回登录密码
 */
class PasswordPageActivity : BaseActivity<LoginViewModel, ActivityPagePasswordBinding>(), OnBindClickListener {

    override fun initVariableId(): Int {
        return BR.loginViewModel
    }

    override fun initViewModel(): LoginViewModel {
        return ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_page_password
    }

    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
            .leftIconOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // A missing extra yields null, and "login" == null is false, so that case
                    // takes the plain finish branch.
                    val fromType = intent.getStringExtra("fromType")
                    if ("login" == fromType) {
                        ARouterUtils.start(this@PasswordPageActivity, "/home/HomeActivity")
                        finish()
                    } else {
                        finish()
                    }
                }
            })
            .title("")
            .build()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // If the extra is missing, the nullable cast gives null and the elvis operator falls back
        // to PASSWORD_FORGET; an extra of another type would throw ClassCastException.
        val type = intent.getSerializableExtra("type") as PasswordType? ?: PasswordType.PASSWORD_FORGET
        viewModel.getPasswordType().set(type)

        // 设置标题
        customToolbar?.contentView?.findViewById<TextView>(R.id.toolbar_title)?.let {
            // Only SETTING and RESET have their own titles; FORGET and any other value show the
            // find-password title.
            val title = when(type) {
                PasswordType.PASSWORD_SETTING -> getString(R.string.txt_setting_login_pwd)
                PasswordType.PASSWORD_RESET -> getString(R.string.txt_reset_login_pwd)
                else -> getString(R.string.txt_find_login_pwd)
            }

            it.text = title
        }
    }

    override fun initView() {
        // The type is read again with the same default as onAttachedToWindow, so both places agree
        // when the extra is absent.
        val type = intent.getSerializableExtra("type") as PasswordType? ?: PasswordType.PASSWORD_FORGET
        binding.listener = this

        initSmsCode()

        // This fills the model's phone from stored user info, but both the SMS and reset handlers
        // overwrite it with the celPhone field before sending.
        viewModel.getPhone().set(UserInfoUtils.getPhone())

        when(type) {
            PasswordType.PASSWORD_SETTING -> {
                getString(R.string.txt_setting_login_pwd)

                // 标记从设置页面跳转
                SharedpreferenceManager.getInstance().putBoolean("isJumpSetting", true)
            }
        }

    }

    fun initSmsCode() {
        // The right-hand text of the SMS field is styled as an 86 by 30 dp rounded button that
        // also serves as the countdown label.
        findViewById<CommonEditLayout>(R.id.celSmsCode).getRightText()
            .background = ResUtils.getDrawable(R.drawable.rectangle_color_theme_round_15)
        findViewById<CommonEditLayout>(R.id.celSmsCode).getRightText().width = ResUtils.getDimensionPixelOffset(R.dimen.dp_86)
        findViewById<CommonEditLayout>(R.id.celSmsCode).getRightText().height = ResUtils.getDimensionPixelOffset(R.dimen.dp_30)
        findViewById<CommonEditLayout>(R.id.celSmsCode).getRightText().gravity = Gravity.CENTER
        findViewById<CommonEditLayout>(R.id.celSmsCode).getRightText().textSize = 12f
        findViewById<CommonEditLayout>(R.id.celSmsCode).getRightText().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The phone is read at click time, so a number the user edited takes precedence
                // over the prefilled one.
                viewModel.getPhone().set(findViewById<CommonEditLayout>(R.id.celPhone).editValue)
                viewModel.sendSmsCode(object : RequestCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        ToastHelper.show(ResUtils.getString(R.string.txt_yet_send))
                        // The countdown starts only in onSuccess, on the same text view that was
                        // clicked; this callback overrides nothing else.
                        TimeCount(this@PasswordPageActivity, CountDownView.COUNT_DOWN_TIME, findViewById<CommonEditLayout>(R.id.celSmsCode).getRightText()).start()
                    }
                })
            }
        })

    }

    // -------------------------------------------------------------------------------
    // --------------------------------------OnClickListener------------------------------------
    // -------------------------------------------------------------------------------
    override fun onViewClick(v: View?) {
        when(v?.id) {
            R.id.tvReset -> {
                // settingPassword takes only a callback, so its inputs are the five field values
                // copied into the model just before the call.
                viewModel.getPhone().set(findViewById<CommonEditLayout>(R.id.celPhone).editValue)
                viewModel.getSmsCode().set(findViewById<CommonEditLayout>(R.id.celSmsCode).editValue)
                viewModel.getPassword().set(findViewById<CommonEditLayout>(R.id.celOldPassword).editValue)
                viewModel.getNewPassword().set(findViewById<CommonEditLayout>(R.id.celNewPassword).editValue)
                viewModel.getConfirmPassword().set(findViewById<CommonEditLayout>(R.id.celConfirmPassword).editValue)

                KeyboardUtil.hideSoftInput(this)
                viewModel.settingPassword(object : RequestCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        // 保存新密码
                        val userData = UserInfoUtils.getUserData()
                        // A null new password is stored as an empty string; if no user data is
                        // saved, the safe call skips the assignment and null is passed to
                        // saveUserData.
                        userData?.password = viewModel.getNewPassword().get() ?: ""
                        SharedpreferenceManager.getInstance().saveUserData(userData)

                        // The event goes out on the default bus before finishing, so subscribers
                        // receive it while this screen is still open.
                        EventBus.getDefault().post(ModifyPasswordEvent())

                        ToastHelper.show(R.string.txt_success)

                        val fromType = intent.getStringExtra("fromType")
                        // This matches the toolbar and back-key routing, except that finish runs
                        // once after both branches.
                        if ("login" == fromType) {
                            ARouterUtils.start(this@PasswordPageActivity, "/home/HomeActivity")
                        }

                        finish()
                    }
                })
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back event is handled; repeat events from a held key and all other keys
        // go to the superclass. Returning true consumes the press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            val fromType = intent.getStringExtra("fromType")
            if ("login" == fromType) {
                ARouterUtils.start(this, "/home/HomeActivity")
                finish()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
