/*
 * Shows an About screen with the app name, the version name, a customer-hotline row and a
 * privacy-policy link. initView fills the static text, wires the clicks and asks SettingViewModel
 * to fetch the hotline number. initViewObservable then re-renders that number into the row title
 * each time it changes. The hotMobile value is state shared by the confirm dialog, the null check
 * before dialing and the ACTION_CALL intent. Dialing goes through a CALL_PHONE permission request.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.activity.LocalWebviewActivity
import com.pelvilin.android.bean.WebViewType
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EnvironmentUtil
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityAboutBinding
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel
import permissions.dispatcher.ktx.constructPermissionsRequest

class AboutActivity : BaseActivity<SettingViewModel, ActivityAboutBinding>() {
    companion object {
        /**
         * A null context is ignored silently, so callers get no error when nothing opens.
         */
        fun start(c: Context?) {
            if (c != null) {
                c.startActivity(Intent(c, AboutActivity::class.java))
            }
        }
    }

    override fun getToolbarTitle(): String {
        return "关于"
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_about
    }


    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so a hotline already
     * loaded survives configuration changes.
     */
    override fun initViewModel(): SettingViewModel {
        return ViewModelProviders.of(this).get(SettingViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        binding.tvAppName.text=EnvironmentUtil.getApplicationName(this)
        binding.tvVersionCode.text=EnvironmentUtil.getAppVersionName(this)
        binding.clHotMobile.click {
            // The title is read when the row is tapped. If the number has not arrived yet, the
            // dialog opens with no number shown.
            ConfirmDialog(this).setTitle(viewModel.hotMobile.value).setConfirmText("拨打").setListener(object :ConfirmDialog.DialogListener{
                override fun onCancel(dialog: ConfirmDialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: ConfirmDialog?) {
                    dialog?.dismiss()
                    // This guard keeps call() from building a tel: URI while the number is still
                    // unknown.
                    if (viewModel.hotMobile.value != null) call()
                }

            }).show()
        }
        binding.clPrivate.click {
            LocalWebviewActivity.start(this,WebViewType.PRIVATE.status)
        }
        // The number arrives asynchronously and reaches the UI only through the hotMobile observer
        // set up in initViewObservable.
        viewModel.customerPhone()

    }

    internal fun call(){
        // PermissionsDispatcher flow: the rationale step proceeds automatically, and a denial
        // sends the user to the app settings page. Choosing never-ask-again shows a toast. Once
        // granted, ACTION_CALL dials at once rather than opening the dialer, which is why
        // CALL_PHONE is needed.
        constructPermissionsRequest(
            android.Manifest.permission.CALL_PHONE,
            onShowRationale = {
                it.proceed()
            },
            onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
            onNeverAskAgain = {
                ToastHelper.show(getString(com.pelvilin.app.common.R.string.txt_permission_never))
            },
            requiresPermission = {
                val intent = Intent(Intent.ACTION_CALL)
                val data = Uri.parse("tel:" + viewModel.hotMobile.value)
                intent.data = data
                startActivity(intent)
            }
        ).launch()

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.hotMobile.observe(this,object :Observer<String>{
            override fun onChanged(t: String?) {
                // Index 5 is the length of the five-character prefix 客服热线：. For t = "4001234567"
                // the text is 15 characters long, so only the range 5 to 15, the number itself,
                // gets the blue colour.
                var spannable = SpannableString("客服热线："+t)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#589EFF")),5,spannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // This replaces the row's title on every emission, so a later value overwrites the
                // earlier text.
                binding.clHotMobile.titleView.text=spannable

            }
        })
    }
}
