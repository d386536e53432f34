/*
 * Signs a user in with phone and password, or through the carrier one-key login SDK. Both paths
 * store the login flag, token and user data, call loginIn and post LoginEvent. Each then picks the
 * next screen, sets RESULT_OK and finishes. After a one-key login, the isJumpSetting flag written
 * by the passwordStatus observer decides whether the user must set a password first.
 */
package com.pelvilin.android.login.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.fastjson.JSONObject
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.ralromex.sharelife.utils.shanYan.OnShanYanClickListener
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.common.Constants
import com.pelvilin.android.enums.PasswordType
import com.pelvilin.android.events.LoginEvent
import com.pelvilin.android.events.ThirdAuthLoginEvent
import com.pelvilin.android.login.model.LoginViewModel
import com.pelvilin.android.login.shanYan.ConfigUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.DeviceUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.appandroid.login.R
import com.pelvilin.appandroid.login.BR
import com.pelvilin.appandroid.login.databinding.ActivityLoginPasswordBinding
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * 密码登录界面
 */

class PassWordLoginActivity : BaseActivity<LoginViewModel, ActivityLoginPasswordBinding>(), OnBindClickListener, OnShanYanClickListener {

    override fun initVariableId(): Int = BR.loginViewModel

    /**
     * Set in initView from the "auth" extra. "yes" means the caller only wants RESULT_OK back, so
     * password login skips opening home. A missing extra becomes "", which counts as not "yes".
     */
    private lateinit var auth : String

    override fun initViewModel(): LoginViewModel =
            ViewModelProviders.of(this).get(LoginViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_login_password

    override fun initView() = with(binding) {
        listener = this@PassWordLoginActivity
        auth = intent.getStringExtra("auth") ?: ""
        viewModel.cityCode = intent.getStringExtra("cityCode") ?: ""

        // The password status is queried only when an earlier login is remembered. Otherwise
        // isJumpSetting keeps its stored value, which defaults to false, and one-key login then
        // routes to password setting.
        if (SharedpreferenceManager.getInstance().getBoolean("is_login", false)){
            viewModel.passwordStatus()
        }

    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.imgClearPhone -> viewModel.getPhone().set("")
            R.id.imgClearPwd -> viewModel.getPassword().set("")
            R.id.txtLogin -> viewModel.loginPassword(object : RequestCallback<UserInfo> {
                override fun onSuccess(data: UserInfo?) {
                    SharedpreferenceManager.getInstance().setLogin(true)
                    data?.token?.let { SharedpreferenceManager.getInstance().saveToken(it) }
                    SharedpreferenceManager.getInstance().saveUserData(data)
                    viewModel.loginIn(DeviceUtils.getDeviceModel(),viewModel.cityCode ?: "")
                    // Both events are posted before this screen finishes. Unlike the one-key path,
                    // this path also posts ThirdAuthLoginEvent.
                    EventBus.getDefault().post(LoginEvent())
                    EventBus.getDefault().post(ThirdAuthLoginEvent())
                    if ("yes" != auth){
                        ARouterUtils.start(this@PassWordLoginActivity, "/home/HomeActivity")
                    }
                    // RESULT_OK is set on every success, including when home is opened, so a
                    // caller waiting for a result learns that login succeeded.
                    setResult(android.app.Activity.RESULT_OK)
                    finish()
                }
            })
            R.id.tvSmsLogin -> ARouterUtils.start(this, "/login/loginActivity")
            R.id.tvForgetPassword -> {
                ARouterUtils.start(this, "/login/FindPasswordActivity", Constants.PASSWORD_TYPE, PasswordType.PASSWORD_FORGET)
            }
            //一键登录
            R.id.mobile_login -> {
                getPhoneInfo()
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.passwordStatus.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                // Saved as isJumpSetting. Later, true sends a one-key login straight home, and
                // false sends it to the password-setting screen.
                SharedpreferenceManager.getInstance().putBoolean("isJumpSetting",b!!)
            }
        })
    }

    /**
     * Asks for READ_PHONE_STATE first. The rationale step proceeds without a prompt, a denial
     * opens the app's settings page, and never-ask-again only shows a toast. Once the permission
     * is granted, the SDK auth page is themed and opened.
     */
    private fun  getPhoneInfo(){
        constructPermissionsRequest(
                Manifest.permission.READ_PHONE_STATE,
                onShowRationale = { it.proceed() },
                onPermissionDenied = {
                    PermissionSettingUtil.jumpToAppDetailSetting(this@PassWordLoginActivity)
                }, onNeverAskAgain = {
            ToastHelper.show(getString(com.pelvilin.appandroid.login.R.string.txt_permission_never))
        }, requiresPermission = {
            loadHelper.showProgress()
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(applicationContext, this))
            OneKeyLoginManager.getInstance().openLoginAuth(false, OpenLoginAuthListener { code, _ ->
                loadHelper.hideProgress()
                // 1000 is the success code for opening the auth page; any other code shows a hint
                // to switch from Wi-Fi to mobile data. The progress indicator is hidden in both
                // cases.
                if(code != 1000){
                    ToastHelper.show(resources.getString(R.string.close_wifi_and_open_4g))
                }
            }
            ) { i, s ->
                if(i == 1000){//成功回调
                    // Every '+' in the returned text becomes %2B before parsing, so the token read
                    // from it carries %2B wherever it had '+'.
                    val jsonObject: JSONObject =
                        com.alibaba.fastjson.JSONObject.parseObject(s?.replace("+", "%2B"))

                    // Sends the carrier token, the device model, the literal platform "android"
                    // and the city code taken from the intent.
                    viewModel.loginDevice(jsonObject.getString("token"),  DeviceUtils.getDeviceModel(), "android", viewModel.cityCode ?: "", object : RequestMultiplyCallback<UserInfo> {
                        override fun onSuccess(data: UserInfo?) {
                            SharedpreferenceManager.getInstance().setLogin(true)
                            data?.token?.let { SharedpreferenceManager.getInstance().saveToken(it) }
                            SharedpreferenceManager.getInstance().saveUserData(data)
                            viewModel.loginIn(DeviceUtils.getDeviceModel(),viewModel.cityCode ?: "")
                            EventBus.getDefault().post(LoginEvent())
                            // With the flag false or never stored, this opens FindPasswordActivity
                            // in PASSWORD_SETTING mode with fromType "login". With the flag true,
                            // it opens home.
                            if(!SharedpreferenceManager.getInstance().getBoolean("isJumpSetting",false)) {
                                val bundle = Bundle()
                                bundle.putString("fromType","login")
                                bundle.putSerializable("type", PasswordType.PASSWORD_SETTING)
                                ARouterUtils.start(this@PassWordLoginActivity, "/login/FindPasswordActivity", bundle)
                            } else {
                                ARouterUtils.start(this@PassWordLoginActivity, "/home/HomeActivity")
                            }
                            // Closes the SDK's auth page before finishing this screen, so neither
                            // remains above the newly started screen.
                            OneKeyLoginManager.getInstance().finishAuthActivity()
                            setResult(android.app.Activity.RESULT_OK)
                            finish()
                        }

                        // On a failed server login, only the auth page is closed. This screen
                        // stays open, so password login is still available.
                        override fun onFail(exception: BaseException) {
                            ToastHelper.show(resources.getString(R.string.close_wifi_and_open_4g))
                            OneKeyLoginManager.getInstance().finishAuthActivity()
                        }

                    })
                }else{//失败回调
                    // Any result code other than 1000 closes both the auth page and this screen,
                    // without setting a result.
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                    finish()
                }
            }
        }).launch()
    }

    /**
     * A close from the one-key page only dismisses the auth page and leaves this screen open.
     */
    override fun onCloseClick() {
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }
}
