/*
 * Shows the account security screen for the logged-in user. It binds SettingViewModel to the
 * layout, fills its phone and hasPassword fields from UserInfoUtils, and asks the view model for
 * the password status when the view is set up. When passwordStatus emits, its value replaces
 * hasPassword and the arrows on the forget and modify rows are hidden. On click, hasPassword
 * decides whether the password page opens in reset or setting mode. Whichever source wrote it last
 * wins: the stored value, the status answer or a ModifyPasswordEvent.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvilin.android.enums.PasswordType
import com.pelvilin.android.events.ModifyPasswordEvent
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.module_personcenter.BR
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivitySafeBinding
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel

import org.greenrobot.eventbus.Subscribe

//            安全
class SafeActivity : BaseActivity<SettingViewModel, ActivitySafeBinding>(), OnBindClickListener {

    companion object {
        fun start(c: Context) {
            c.startActivity(Intent(c, SafeActivity::class.java))
        }
    }


    /**
     * Binding variable id that the layout uses for the view model.
     */
    override fun initVariableId(): Int = BR.settingViewModel

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
     * configuration changes.
     */
    override fun initViewModel(): SettingViewModel =
        ViewModelProviders.of(this).get(SettingViewModel::class.java)


    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_safe

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so the row shows whatever UserInfoUtils holds each time the
        // screen comes back to the front.
        viewModel.phone.set(UserInfoUtils.getPhone())
    }

    override fun initView() {
        super.initView()
        // Routes the layout's row clicks to onViewClick below.
        binding.listener = this
        // Starts the status request; its answer arrives through the passwordStatus observer in
        // initViewObservable.
        viewModel.passwordStatus()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Seeds hasPassword from the stored value, so the modify row has a mode before the status
        // request answers.
        viewModel.hasPassword.set(UserInfoUtils.hasPassword())

        viewModel.phone.set(UserInfoUtils.getPhone())
        viewModel.userInfo.observe(this, Observer {

        })
        viewModel.passwordStatus.observe(this,Observer {
            // Both arrows are hidden on any answer, true or false; only hasPassword depends on the
            // value.
            binding.llForgetPsd.ivRightView.visibility = View.GONE
            binding.llModifyPsd.ivRightView.visibility = View.GONE
            viewModel.hasPassword.set(it)
        })

    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.ll_safe -> {
                AccountNumberCenterActivity.start(this)
            }
            R.id.ll_modify_psd -> {
                // Same route and extra key either way; only the mode differs. For example, true
                // opens it as PASSWORD_RESET and false as PASSWORD_SETTING.
                if (viewModel.hasPassword.get()) {
                    ARouterUtils.start(this, "/login/FindPasswordActivity", "type", PasswordType.PASSWORD_RESET)
                } else {
                    ARouterUtils.start(
                        this,
                        "/login/FindPasswordActivity",
                        "type",
                        PasswordType.PASSWORD_SETTING
                    )
                }

            }
            R.id.ll_mobile -> {
                UpdataMobileActivity.start(this)
            }
            R.id.ll_forget_psd -> {
                // The forget row ignores hasPassword and always opens PASSWORD_FORGET mode.
                ARouterUtils.start(this, "/login/FindPasswordActivity", "type", PasswordType.PASSWORD_FORGET)
            }
            else -> {
            }
        }
    }

    /**
     * After a password change is announced, the next tap on the modify row opens reset mode
     * instead of setting mode.
     */
    @Subscribe
    fun onEvent(event: ModifyPasswordEvent) {
        viewModel.hasPassword.set(true)
    }

    override fun getToolbarTitle(): String = "安全"


}
