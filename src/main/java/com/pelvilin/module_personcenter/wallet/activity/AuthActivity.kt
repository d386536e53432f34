/*
 * Shows the real-name verification screen in one of two modes, chosen by the status code passed to
 * start. A pending or failed status shows an editable name and ID form, and a successful status
 * shows locked fields filled from the view model. Each keystroke in the form re-runs check, which
 * enables the submit button only for a non-blank name and an ID of at least 18 characters.
 * Submitting validates again and hands the trimmed values and DeviceUtils.getMac to the view
 * model's real call.
 */
package com.pelvilin.module_personcenter.wallet.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.DeviceUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityAuthBinding
import com.pelvilin.module_personcenter.wallet.bean.AuthType
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * 实名认证
 */
class AuthActivity : BaseActivity<WalletViewModel, ActivityAuthBinding>() {

    /**
     * Set only inside the READ_PHONE_STATE grant callback of requestDeviceId, so it stays null
     * until that permission is granted.
     */
    private var deviceId: String? = null

    /**
     * Holds the status code from the launch intent, and it is compared against the AuthType
     * statuses. The default of 2 applies when no "type" extra was passed.
     */
    private var type = 2

    companion object {
        /**
         * A null context starts nothing because of the safe call. The value goes under the "type"
         * key that initView reads back.
         */
        fun start(c: Context?, type: Int) {
            c?.startActivity(
                Intent(c, AuthActivity::class.java)
                    .putExtra("type", type)
            )
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_auth

    override fun getToolbarTitle() = "实名认证"

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): WalletViewModel {
        return ViewModelProviders.of(this).get(WalletViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        // A code that matches none of FAIL, WAIT or SUCCESS changes no visibility, so the layout's
        // own defaults are shown.
        type = intent.getIntExtra("type", 2)
        if (type == AuthType.FAIL.status || type == AuthType.WAIT.status) {
            binding.llRealYes.visibility = View.GONE
            binding.llRealNo.visibility = View.VISIBLE
        } else if (type == AuthType.SUCCESS.status) {
            binding.llRealYes.visibility = View.VISIBLE
            binding.llRealNo.visibility = View.GONE
            // The locked fields are filled later by the realInfoBean observer in
            // initViewObservable, once realInfo returns.
            binding.clNameYes.setEditEnable(false)
            binding.clIdYes.setEditEnable(false)
            viewModel.realInfo()
        }

        // Both watchers call check on every text change, so the submit button's state always
        // follows the current contents of both inputs.
        binding.clNameNo.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                check()
            }

        })
        binding.clIdNo.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                check()
            }

        })
        // initFromView calls check once before any typing, so the button starts dimmed and
        // disabled while both fields are empty.
        initFromView()
    }


    private fun initFromView() {
        check()
        binding.tvSure.click {
            // These checks repeat the emptiness rules of check, and each shows a toast and stops
            // at the first blank field. Whitespace-only input counts as empty because it is
            // trimmed first.
            var s1 = binding.clNameNo.editValue.toString()
            if (TextUtils.isEmpty(s1.trim())) {
                ToastHelper.show("请输入姓名")
                return@click
            }
            s1 = binding.clIdNo.editValue.toString()
            if (TextUtils.isEmpty(s1.trim())) {
                ToastHelper.show("请输入身份证号码")
                return@click
            }
            // The same trimmed strings that passed validation are sent, together with the device
            // MAC from DeviceUtils.
            viewModel.real(
                binding.clNameNo.editValue.toString().trim(),
                binding.clIdNo.editValue.toString().trim(),
                DeviceUtils.getMac(this)
            )
        }
    }


    /**
     * The button is dimmed and disabled with the translucent background unless all three tests
     * pass in order: non-blank name, non-blank ID, ID longer than 17 characters. For example, a
     * 17-character ID stays disabled and an 18-character ID enables it.
     */
    private fun check() {
        var s1 = binding.clNameNo.editValue.toString()
        if (TextUtils.isEmpty(s1.trim())) {
            binding.tvSure.setBackgroundResource(R.drawable.rectangle_round_theme_20_tran_50)
            binding.tvSure.isClickable = false
            binding.tvSure.isEnabled = false
            return
        }
        s1 = binding.clIdNo.editValue.toString()
        if (TextUtils.isEmpty(s1.trim())) {
            binding.tvSure.setBackgroundResource(R.drawable.rectangle_round_theme_20_tran_50)
            binding.tvSure.isClickable = false
            binding.tvSure.isEnabled = false
            return
        }
        // Length is measured on the untrimmed value, so surrounding spaces count toward the 18
        // characters.
        if (binding.clIdNo.editValue.length <= 17) {
            binding.tvSure.setBackgroundResource(R.drawable.rectangle_round_theme_20_tran_50)
            binding.tvSure.isClickable = false
            binding.tvSure.isEnabled = false
            return
        }

        binding.tvSure.setBackgroundResource(R.drawable.rectangle_round_theme_20)
        binding.tvSure.isClickable = true
        binding.tvSure.isEnabled = true
    }

    /**
     * 获取 imei码
     */
    fun requestDeviceId() {
        // The rationale callback proceeds at once without showing anything. A denial opens the
        // app's settings page, never-ask-again only shows a toast, and a grant reads the telephony
        // device id into deviceId.
        constructPermissionsRequest(
            Manifest.permission.READ_PHONE_STATE,
            onShowRationale = { it -> it.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(com.pelvilin.app.common.R.string.txt_permission_never))
            },
            requiresPermission = {
                deviceId = (getSystemService(
                    Context.TELEPHONY_SERVICE
                ) as TelephonyManager).getDeviceId()
            })
            .launch()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // This observer fires after realInfo is called in the SUCCESS branch, and it copies the
        // returned name and ID card into the locked fields.
        viewModel.realInfoBean.observe(this, Observer {
            binding.clNameYes.setEditText(it.name)
            binding.clIdYes.setEditText(it.idCard)
        })
    }
}
