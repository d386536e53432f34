/*
 * Shows a consent screen where the signed-in user lets another app or a web page read their
 * profile, then reports the outcome back to the caller. initView reads the caller's request as a
 * ThirdIntentBean first, and every handler depends on it. A type of 4 is answered with JSON posted
 * on the jsLoginCallback event, after which only this screen closes. Any other type, null
 * included, is answered with a Bundle posted on the MagicMessenger "login" channel, followed by
 * setResult, which opens the home screen and hands control to the caller's package. Confirm,
 * refuse, back and network failures each end the flow through one of these two channels.
 */
package com.pelvilin.android.phoneapp.business

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.ViewModelProviders

import cn.leo.messenger.MagicMessenger

import com.google.gson.Gson
import com.pelvilin.android.bean.AccessTokenBean
import com.pelvilin.android.bean.AppInfoBean
import com.pelvilin.android.bean.ThirdInfoBean
import com.pelvilin.android.bean.ThirdIntentBean
import com.pelvilin.android.phoneapp.R
import com.pelvilin.android.phoneapp.databinding.ActivityThirdAuthBinding
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.android.viewmodel.ThirdAuthViewModel
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil

import org.json.JSONObject

class ThirdAuthActivity : BaseActivity<ThirdAuthViewModel, ActivityThirdAuthBinding>() {

    // 上一个activity传过来的参数
    lateinit var thirdIntentBean: ThirdIntentBean

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_third_auth

    override fun initVariableId() = 0

    override fun initViewModel() = ViewModelProviders.of(this).get(ThirdAuthViewModel::class.java)

    override fun getToolBar(): CustomToolbar {
        // The left "关闭" label calls loginCancel, so closing from the toolbar reports a
        // cancellation exactly as the back key does.
        return CustomToolbar.Builder(this)
            .leftText("关闭")
            .leftIconOnClickListener(View.OnClickListener {
                loginCancel()
            })
            .showLeftIcon(false)
            .build()
    }

    /**
     * 返回键手动关闭
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // loginCancel runs before the default key handling in super, so the cancellation is
        // reported before the screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loginCancel()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun loginCancel() {
        // Sends code 900018. For any type but 4, including null, it goes as a Bundle on "login"
        // and then setResult. For type 4 it goes as JSON on jsLoginCallback and only this screen
        // finishes.
        when {
            thirdIntentBean.type == null || thirdIntentBean.type != 4 ->{
                val bundle = Bundle()
                bundle.putInt("code", 900018)
                bundle.putString("message", "授权登录被取消")
                MagicMessenger.post("login", bundle)
                setResult(thirdIntentBean)
            }
            else ->{
                val userJson = JSONObject()
                userJson.put("code", 900018)
                userJson.put("message", "授权登录被取消")
                EventUtils.postMessage(
                    R.id.jsLoginCallback,
                    userJson.toString()
                )
                finish()
            }
        }
    }

    override fun initView() {
        super.initView()
        // The !! throws if the "thirdBean" extra is missing. Because the field is lateinit, the
        // cancel, refuse and failure paths all require this assignment to have run first.
        thirdIntentBean = intent.getParcelableExtra("thirdBean")!!
        // 获取应用详情
        thirdIntentBean.appId?.let {
            viewModel.getAppInfo(it, object : RequestMultiplyCallback<AppInfoBean> {
                override fun onSuccess(data: AppInfoBean?) {

                    // A null response sets a null name and passes a null icon URL to the loader,
                    // along with the pic_def resource.
                    binding.appName.text = data?.appName
                    ImageLoadUtil.loadNormalImg(
                        this@ThirdAuthActivity, data?.appIcon, binding.appLogo,
                        R.mipmap.pic_def
                    )
                }

                override fun onFail(exception: BaseException) {
                    setFail(this@ThirdAuthActivity, exception, thirdIntentBean)
                }
            })
        }

        // Name and avatar come from locally stored user info, with no request.
        binding.tvUserName.text = UserInfoUtils.getUserNickName()
        ImageLoadUtil.loadCircleImg(
            this,
            UserInfoUtils.getUserAvatar(),
            binding.ivHeadPic,
            R.drawable.head_def
        )
        binding.tvSure.click {
            // The app chain runs only for a non-4 type with a non-empty appSecret. For example,
            // type 2 with secret "s" runs code, token and profile requests. Type 2 with an empty
            // secret, or type 4, falls to the single web request below.
            when {
                (thirdIntentBean.type == null || thirdIntentBean.type != 4)
                        && !TextUtils.isEmpty(thirdIntentBean.appSecret) ->{
                    // 获取code
                    viewModel.getCode(
                        thirdIntentBean.appId ?: "",
                        UserInfoUtils.getUserId(),
                        object : RequestMultiplyCallback<String> {
                            override fun onSuccess(data: String?) {
                                // 获取token
                                data?.let {
                                    viewModel.getToken(
                                        thirdIntentBean.appId ?: "",
                                        thirdIntentBean.appSecret ?: "",
                                        it,
                                        object : RequestMultiplyCallback<AccessTokenBean> {
                                            override fun onSuccess(accessTokenBean: AccessTokenBean?) {
                                                // 获取第三方用户详情
                                                accessTokenBean?.let {
                                                    viewModel.getUserInfo(
                                                        thirdIntentBean.appId ?: "",
                                                        accessTokenBean.accessToken, object : RequestMultiplyCallback<ThirdInfoBean> {
                                                            override fun onSuccess(thirdInfoBean: ThirdInfoBean?) {

                                                                if(thirdIntentBean.type == null || thirdIntentBean.type != 4){
                                                                    // The openId comes from the token response and is
                                                                    // copied onto the profile before serialising, so the
                                                                    // caller receives it inside the "login" JSON.
                                                                    thirdInfoBean?.openId = accessTokenBean.openId
                                                                    val bundle = Bundle()
                                                                    val gson = Gson()
                                                                    bundle.putString("login", gson.toJson(thirdInfoBean))
                                                                    MagicMessenger.post("login", bundle)
                                                                    // 重新定向
                                                                    setResult(thirdIntentBean)
                                                                }else {

                                                                    val gson = Gson()
                                                                    EventUtils.postMessage(
                                                                        R.id.jsLoginCallback,
                                                                        gson.toJson(thirdInfoBean)
                                                                    )
                                                                    finish()
                                                                }
                                                            }

                                                            // Every step's failure goes to setFail, which
                                                            // chooses the reply channel from the type.
                                                            override fun onFail(exception: BaseException) {
                                                                setFail(
                                                                    this@ThirdAuthActivity,
                                                                    exception, thirdIntentBean
                                                                )
                                                            }
                                                        })
                                                }
                                            }

                                            override fun onFail(exception: BaseException) {
                                                setFail(
                                                    this@ThirdAuthActivity,
                                                    exception, thirdIntentBean
                                                )
                                            }

                                        })
                                }
                            }

                            override fun onFail(exception: BaseException) {
                                setFail(
                                    this@ThirdAuthActivity, exception, thirdIntentBean
                                )
                            }

                        })
                }
                else -> {
                    // A null appId or webUrl is sent as an empty string.
                    viewModel.getWebUserInfo(UserInfoUtils.getUserId(),thirdIntentBean.appId ?: "",thirdIntentBean.webUrl ?: "",object :RequestMultiplyCallback<ThirdInfoBean>{
                        override fun onSuccess(data: ThirdInfoBean?) {
                            // Builds
                            // {"code":200,"message":…,"data":{nickName,avatar,sex,openId,unionId}}.
                            // org.json's put removes a key whose value is null, so missing profile
                            // fields are simply left out of data.
                            val userJson = JSONObject()
                            userJson.put("nickName", data?.nickName)
                            userJson.put("avatar", data?.avatar)
                            userJson.put("sex", data?.sex)
                            userJson.put("openId", data?.openId)
                            userJson.put("unionId", data?.unionId)

                            val jsonO = JSONObject()
                            jsonO.put("code", 200)
                            jsonO.put("message", "授权成功")
                            jsonO.put("data", userJson)
                            // The reply string is cached before it is posted. The site key joins
                            // appId and webUrl with "@": appId "demo" and webUrl "page" give
                            // "demo@page". A null part is written as "null" by the string
                            // template.
                            SharedpreferenceManager.getInstance()
                                .putString("jsAuthCache", jsonO.toString())
                            SharedpreferenceManager.getInstance()
                                .putString("jsAuthSite", "${thirdIntentBean.appId}@${thirdIntentBean.webUrl}")
                            EventUtils.postMessage(
                                R.id.jsLoginCallback,
                                jsonO.toString()
                            )
                            finish()
                        }

                        // Web failures bypass setFail. They always post the exception's code and
                        // message as JSON on jsLoginCallback and close only this screen, even for
                        // non-4 types routed here because of an empty secret.
                        override fun onFail(exception: BaseException) {
                            val jsonO = JSONObject()
                            jsonO.put("code", exception.code)
                            jsonO.put("message", exception.message)

                            EventUtils.postMessage(
                                R.id.jsLoginCallback,
                                jsonO.toString()
                            )
                            finish()
                        }

                    })
                }
            }
        }
        binding.tvRefuse.click {
            // Refusing mirrors loginCancel with code 900014 and uses the same choice of channel.
            when {
                thirdIntentBean.type == null || thirdIntentBean.type != 4 ->{
                    val bundle = Bundle()
                    bundle.putInt("code", 900014)
                    bundle.putString("message", "授权登录被拒绝")
                    MagicMessenger.post("login", bundle)
                    setResult(thirdIntentBean)
                }
                else ->{
                    val userJson = JSONObject()
                    userJson.put("code", 900014)
                    userJson.put("message", "授权登录被拒绝")
                    EventUtils.postMessage(
                        R.id.jsLoginCallback,
                        userJson.toString()
                    )
                    finish()
                }
            }
        }
    }

    /**
     * 登录失败
     */
    fun setFail(
        activity: ThirdAuthActivity,
        exception: BaseException,
        thirdIntentBean: ThirdIntentBean?
    ) {
        when {
            // A null bean makes the left test true, so it is handled like a non-4 type. The
            // exception's own code and message are passed through unchanged, so the caller sees
            // the server error rather than 900014 or 900018.
            thirdIntentBean?.type == null || thirdIntentBean.type != 4 ->{
                val bundle = Bundle()
                bundle.putInt("code", exception.code)
                bundle.putString("message", exception.message)
                MagicMessenger.post("login", bundle)
                // The activity parameter, not the receiver, is the one that gets setResult or
                // finish.
                activity.setResult(thirdIntentBean)
            }
            else ->{
                val userJson = JSONObject()
                userJson.put("code", exception.code)
                userJson.put("message", exception.message)
                EventUtils.postMessage(
                    R.id.jsLoginCallback,
                    userJson.toString()
                )
                activity.finish()
            }
        }

    }

    /**
     * 返回第三方应用
     */
    private fun setResult(thirdIntentBean: ThirdIntentBean?) {
        // 清空activity堆栈
        ActivityManager.getInstance().finishAllActivity()
        // 跳转到首页
        ARouterUtils.start(this@ThirdAuthActivity, "/home/HomeActivity")

        // The explicit component names a fixed BackActivity class inside the package the caller
        // supplied. A null packageName becomes an empty string.
        val intent = Intent()
        intent.component = ComponentName(
            thirdIntentBean?.packageName ?: "",
            "com.pelvilin.yongliaolibrary.BackActivity"
        )
        // FLAG_ACTIVITY_NEW_TASK starts the caller's activity in a task of its own rather than on
        // this app's stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        // The order is: clear the stack, start home, launch the caller, finish this screen, then
        // call appExit with false. appExit runs only after every launch has been requested.
        finish()
        ActivityManager.getInstance().appExit(this@ThirdAuthActivity, false)
    }
}
