/*
 * Runs the SMS-code login screen, with buttons for password login and carrier one-key login, and
 * records the device's city code from a single location fix. On start it asks for location
 * permission. If the intent carries a non-empty "signOut" extra, it logs that session out through
 * the view model. Clicks arrive through onViewClick, and every login route first requires the
 * agreement checkbox held in the view model to be checked. After a successful login it saves the
 * token and user data and posts login events, then either closes (when auth is "yes") or opens
 * password setup or home, depending on the server's password status.
 */
package com.pelvilin.android.login.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.ralromex.sharelife.utils.shanYan.OnShanYanClickListener
import com.pelvilin.android.activity.LocalWebviewActivity
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.bean.WebViewType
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
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.TimeCount
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.widget.CountDownView
import com.pelvilin.appandroid.login.BR
import com.pelvilin.appandroid.login.R
import com.pelvilin.appandroid.login.databinding.ActivityLoginCodeBinding
import org.greenrobot.eventbus.EventBus
import permissions.dispatcher.ktx.constructPermissionsRequest

class CodeLoginActivity : BaseActivity<LoginViewModel, ActivityLoginCodeBinding>(),
    OnBindClickListener, OnShanYanClickListener, AMapLocationListener {

    /**
     * Set by the injector class from the "auth" extra. The value "yes" makes a successful login
     * just close this screen instead of routing onward.
     */
    @JvmField
    var auth: String? = null
    /**
     * Created in initView and released in onDestroy. All uses go through safe calls, so nothing
     * happens if it was never created.
     */
    var mLocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    override fun initVariableId(): Int = BR.loginViewModel

    override fun initViewModel(): LoginViewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_login_code

    /**
     * The location client and option must exist before toGetLocation runs, because its permission
     * callback only configures and starts them through safe calls.
     */
    override fun initView() {
        binding.listener = this
        mLocationClient = AMapLocationClient(this)
        mLocationOption = AMapLocationClientOption()

        toGetLocation()
        // 注销登录
        val loginOutId = intent.getStringExtra("signOut") ?: ""
        // A missing extra becomes an empty string, so no logout request is sent.
        if (loginOutId.isNotEmpty()) viewModel.loginOut(loginOutId)
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
        }
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            // Clearing the observable field is enough; the bound input updates through data
            // binding.
            R.id.imgClearPhone -> viewModel.getPhone().set("")
            R.id.imgClearSms -> viewModel.getSmsCode().set("")
            R.id.txtVerityCode -> {
                viewModel.sendSmsCode(object : RequestCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        val msg = ResUtils.getString(R.string.txt_yet_send)
                        ToastHelper.show(msg)
                        // The countdown on the send button starts only after the server accepts
                        // the send request, so a failed request leaves the button usable.
                        TimeCount(
                            this@CodeLoginActivity,
                            CountDownView.COUNT_DOWN_TIME,
                            findViewById<TextView>(R.id.txtVerityCode)
                        ).start()
                    }
                })
            }
            R.id.txtLogin -> {
                // Without a checked agreement box, the user only sees a toast and no request is
                // made.
                if (!verifyAgreeChecked()) return
                viewModel.loginSmsCode(object : RequestCallback<UserInfo> {
                    override fun onSuccess(data: UserInfo?) {
                        // The login flag and user data are always stored, but the token is stored
                        // only when the response carries one.
                        SharedpreferenceManager.getInstance().setLogin(true)
                        data?.token?.let { token ->
                            SharedpreferenceManager.getInstance().saveToken(token)
                        }
                        //保存用户信息
                        SharedpreferenceManager.getInstance().saveUserData(data)
                        // If no location fix has arrived yet, cityCode is null and an empty string
                        // is sent instead.
                        viewModel.loginIn(DeviceUtils.getDeviceModel(), viewModel.cityCode ?: "")
                        EventBus.getDefault().post(LoginEvent())
                        EventBus.getDefault().post(ThirdAuthLoginEvent())

                        // The literal is on the left, so a null auth simply compares unequal and
                        // the flow routes onward.
                        if ("yes" == auth) {
                            finish()
                        } else {
                            viewModel.passwordStatus(object : RequestCallback<Boolean> {
                                override fun onSuccess(data: Boolean?) {
                                    // A null status does nothing, and the screen stays open.
                                    data?.let {
                                        SharedpreferenceManager.getInstance()
                                            .putBoolean("isJumpSetting", data)
                                        // For example, false saves "isJumpSetting" as false and
                                        // opens password setup with fromType "login"; true opens
                                        // home. The screen closes in both cases.
                                        if (!data) {
                                            val bundle = Bundle()
                                            bundle.putString("fromType", "login")
                                            bundle.putSerializable(
                                                "type",
                                                PasswordType.PASSWORD_SETTING
                                            )
                                            ARouterUtils.start(
                                                this@CodeLoginActivity,
                                                "/login/FindPasswordActivity",
                                                bundle
                                            )
                                        } else {
                                            ARouterUtils.start(
                                                this@CodeLoginActivity,
                                                "/home/HomeActivity"
                                            )
                                        }
                                        finish()
                                    }
                                }
                            })
                        }

                    }
                })
            }
            R.id.tvPasswordLogin -> {
                if (!verifyAgreeChecked()) return
                val intent = Intent(this, PassWordLoginActivity::class.java)
                intent.putExtra("auth", auth)
                intent.putExtra("cityCode", viewModel.cityCode)
                // Request code 5 must match the check in onActivityResult. The screen also passes
                // on auth and the city code so the password screen can send the same values.
                startActivityForResult(intent, 5)
            }
            R.id.tv_shanyan -> {
                if (!verifyAgreeChecked()) return
                getPhoneInfo()
            }
            R.id.tvAgreeDeal -> { // 协议
                LocalWebviewActivity.start(this, WebViewType.USER_AGREEMENT.status)
            }
            R.id.tvAgreePrivacy -> { // 隐私
                LocalWebviewActivity.start(this, WebViewType.PRIVATE.status)
            }
            R.id.iv_agree -> {
                // Flips the observable flag that verifyAgreeChecked reads and that the bound
                // checkbox shows.
                viewModel.agreeChecked.set(!viewModel.agreeChecked.get())
            }
        }
    }

    /**
     * Returns true when the agreement is checked. Otherwise it shows a reminder toast and returns
     * false, and callers return early.
     */
    private fun verifyAgreeChecked(): Boolean {
        return if (!viewModel.agreeChecked.get()) {
            ToastHelper.show(R.string.txt_check_use_deal)
            false
        } else true
    }

    /**
     * The rationale step proceeds without showing anything, and a denial opens the app's system
     * settings. Only on grant is the client set to high accuracy with a 2000 ms interval and
     * started.
     */
    private fun toGetLocation() {
        constructPermissionsRequest(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            onShowRationale = { it.proceed() },
            onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                mLocationClient?.setLocationListener(this@CodeLoginActivity)
                mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                //设置定位间隔,单位毫秒
                mLocationOption?.interval = 2000
                //设置定位参数
                mLocationClient?.setLocationOption(mLocationOption)
                mLocationClient?.startLocation()
            }).launch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The password login screen returns RESULT_OK under request code 5, which means login
        // finished there, so this screen closes too.
        if (RESULT_OK == resultCode && 5 == requestCode) {
            finish()
        }
    }

    /**
     * 获取取本机号码
     */
    private fun getPhoneInfo() {
        // This flow asks for phone-state permission, shows progress, applies the auth page theme
        // and opens the one-key auth page. The first callback reports the attempt to open the
        // page; the second reports the user's action on it.
        constructPermissionsRequest(
            Manifest.permission.READ_PHONE_STATE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {

                loadHelper.showProgress()
                OneKeyLoginManager.getInstance()
                    .setAuthThemeConfig(ConfigUtils.getCJSConfig(applicationContext, this))
                OneKeyLoginManager.getInstance().openLoginAuth(false, { code, result ->
                    loadHelper.hideProgress()
                    // Any code other than 1000 hides the progress and shows a toast suggesting
                    // mobile data instead of Wi-Fi.
                    if (1000 != code) {
                        ToastHelper.show(resources.getString(R.string.close_wifi_and_open_4g))
                    }
                }, { code, result ->
                    if (1000 == code) {
                        // Each "+" in the raw result is replaced with "%2B" before parsing, so the
                        // token keeps the plus sign in encoded form.
                        val jsonObject: JSONObject = JSONObject.parseObject(result?.replace("+", "%2B"))
                        // The one-key token is sent with the device model, the platform string
                        // "android" and the city code; an empty code is sent if no location fix
                        // has arrived.
                        viewModel.loginDevice(jsonObject.getString("token"), DeviceUtils.getDeviceModel(), "android",
                            viewModel.cityCode ?: "", object : RequestMultiplyCallback<UserInfo> {

                                override fun onSuccess(data: UserInfo?) {
                                    SharedpreferenceManager.getInstance().setLogin(true)
                                    data?.token?.let { token ->
                                        SharedpreferenceManager.getInstance().saveToken(token)
                                    }
                                    SharedpreferenceManager.getInstance().saveUserData(data)
                                    viewModel.loginIn(DeviceUtils.getDeviceModel(), viewModel.cityCode ?: "")
                                    EventBus.getDefault().post(LoginEvent())
                                    EventBus.getDefault().post(ThirdAuthLoginEvent())

                                    // Unlike the SMS path, this path also closes the one-key auth
                                    // page and sets RESULT_OK before finishing.
                                    if ("yes" == auth) {
                                        OneKeyLoginManager.getInstance().finishAuthActivity()
                                        setResult(RESULT_OK)
                                        finish()
                                    } else {
                                        viewModel.passwordStatus(object : RequestCallback<Boolean> {
                                            override fun onSuccess(data: Boolean?) {
                                                data?.let {
                                                    if (!data) {
                                                        val bundle = Bundle()
                                                        bundle.putString("fromType", "login")
                                                        bundle.putSerializable(
                                                            "type",
                                                            PasswordType.PASSWORD_SETTING
                                                        )
                                                        ARouterUtils.start(
                                                            this@CodeLoginActivity,
                                                            "/login/FindPasswordActivity",
                                                            bundle
                                                        )
                                                    } else {
                                                        ARouterUtils.start(
                                                            this@CodeLoginActivity,
                                                            "/home/HomeActivity"
                                                        )
                                                    }
                                                    // The auth page runs on top of this screen, so it is
                                                    // closed explicitly after routing.
                                                    OneKeyLoginManager.getInstance().finishAuthActivity()
                                                    setResult(RESULT_OK)
                                                    finish()
                                                }
                                            }
                                        })
                                    }

                                }

                                // On failure, the user sees a toast and the auth page closes, but
                                // this screen stays open for another attempt.
                                override fun onFail(exception: BaseException) {
                                    ToastHelper.show(resources.getString(R.string.close_wifi_and_open_4g))
                                    OneKeyLoginManager.getInstance().finishAuthActivity()
                                }
                            })
                    } else OneKeyLoginManager.getInstance().finishAuthActivity()
                })
            }).launch()
    }

    /**
     * After phone-state permission is granted, it queries phone info and only logs the returned
     * code.
     */
    private fun getPhoneInfoY() {
        constructPermissionsRequest(
            Manifest.permission.READ_PHONE_STATE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                OneKeyLoginManager.getInstance()
                    .getPhoneInfo { code, result -> Log.e("===", "codexxxxxx$code") }
            }).launch()
    }


    /**
     * Closes only the one-key auth page; this login screen stays open.
     */
    override fun onCloseClick() {
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // Updates stop on the first callback, so the 2000 ms interval yields a single fix. A null
        // location leaves cityCode null.
        mLocationClient?.stopLocation()
        viewModel.cityCode = amapLocation?.cityCode
    }


    override fun onDestroy() {
        // The location client is released before the base class tears down the activity.
        mLocationClient?.onDestroy()
        super.onDestroy()
    }
}
