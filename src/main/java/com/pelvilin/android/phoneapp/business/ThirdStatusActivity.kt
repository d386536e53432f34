/*
 * Receives a third-party request as a JSON-encoded ThirdIntentBean and forwards it to the matching
 * screen. The JSON comes from the routed "json" extra or, failing that, from the deep-link query.
 * A deep link with no saved token opens the login route first, and onLoginEvent resumes the flow
 * once a user id exists. jump sends types 3 and 4 to ThirdAuthActivity; any other type fetches the
 * app info, copies its name and icon into the bean and opens ChooseChatActivity. On failure,
 * setFail posts the error and launches the caller app's BackActivity. All steps read the shared
 * thirdBean, so it must be parsed before jump or bingApp runs.
 */
package com.pelvilin.android.phoneapp.business

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.ViewModelProviders

import cn.leo.messenger.MagicMessenger

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.gson.Gson
import com.pelvilin.android.bean.AppInfoBean
import com.pelvilin.android.bean.ThirdIntentBean
import com.pelvilin.android.events.ThirdAuthLoginEvent
import com.pelvilin.android.phoneapp.R
import com.pelvilin.android.phoneapp.databinding.ActivityThirdStatusBinding
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.android.viewmodel.ThirdAuthViewModel
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.net.util.KeyValueCache
import com.pelvilin.app.net.util.router.ARouterUtils
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_im.chat.activity.ChooseChatActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThirdStatusActivity : BaseActivity<ThirdAuthViewModel, ActivityThirdStatusBinding>() {
    /**
     * Null when no JSON arrived. Every reader uses safe calls, so a null bean has a null type and
     * falls through to the app-info path with an empty appId.
     */
    private var thirdBean: ThirdIntentBean? = null
    /**
     * Set from the "json" intent extra by the ARouter injector. When present it wins over the
     * deep-link data and skips both the token check and bingApp.
     */
    @Autowired(name = "json")
    @JvmField
    var json: String? = null
    override fun initViewModel(): ThirdAuthViewModel {
        return ViewModelProviders.of(this).get(ThirdAuthViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_third_status
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()

        if (json != null) {
            thirdBean = Gson().fromJson(json, ThirdIntentBean::class.java)
            jump()
        } else {
            // The deep-link query carries the bean JSON after the "=" sign
            val scheme = intent.data?.query
            // The split limit of 2 keeps every later "=" inside the JSON, so "d={"k":"a=b"}"
            // yields {"k":"a=b"}. With no "=" in the query, getOrNull(1) is null and Gson returns
            // a null bean.
            thirdBean =
                Gson().fromJson(scheme?.split("=".toRegex(), 2)?.toTypedArray()?.getOrNull(1), ThirdIntentBean::class.java)
            // An empty token means no login. The auth flag goes to the login screen, and this
            // activity stays open so onLoginEvent can finish the job.
            if (TextUtils.isEmpty(KeyValueCache.getToken())) {
                ARouterUtils.start(
                    this,
                    "/login/loginActivity",
                    "auth",
                    "yes"
                )
            } else {
                // Binds the caller's package before jump, the same order onLoginEvent uses.
                bingApp()
                jump()
            }
        }
    }

    private fun jump() {
        // Types 3 and 4 go to the auth screen, the others look up the app info before sharing
        if (thirdBean?.type == 3 || thirdBean?.type == 4) {
            startActivity(
                (Intent(
                    this,
                    ThirdAuthActivity::class.java
                )).putExtra("thirdBean", thirdBean)
            )
            finish()
        } else {
            // Type 5 differs only by also sending webUrl. Null ids and urls are sent as empty
            // strings.
            if (thirdBean?.type == 5) {
                viewModel.getAppInfo(thirdBean?.appId ?: "", thirdBean?.webUrl ?: "",
                    object : RequestMultiplyCallback<AppInfoBean> {
                        override fun onSuccess(data: AppInfoBean?) {
                            // A null response leaves the name and icon null but still opens the
                            // chat chooser.
                            thirdBean?.thirdAppName = data?.appName
                            thirdBean?.thirdIconUrl = data?.appIcon
                            startActivity(
                                (Intent(
                                    this@ThirdStatusActivity,
                                    ChooseChatActivity::class.java
                                )).putExtra("thirdBean", thirdBean)
                            )
                            finish()
                        }

                        override fun onFail(exception: BaseException) {
                            setFail(exception, thirdBean)
                            finish()
                        }

                    })
            } else {
                viewModel.getAppInfo(thirdBean?.appId ?: "",
                    object : RequestMultiplyCallback<AppInfoBean> {
                        override fun onSuccess(data: AppInfoBean?) {
                            thirdBean?.thirdAppName = data?.appName
                            thirdBean?.thirdIconUrl = data?.appIcon
                            startActivity(
                                (Intent(
                                    this@ThirdStatusActivity,
                                    ChooseChatActivity::class.java
                                ))
                                    .putExtra("thirdBean", thirdBean)
                            )
                            finish()
                        }

                        override fun onFail(exception: BaseException) {
                            setFail(exception, thirdBean)
                            finish()
                        }

                    })

            }
        }
    }

    /**
     * Reports the failure twice: as a "code"/"message" bundle on the "share" messenger channel,
     * and by returning to the caller app through setResult.
     */
    private fun setFail(exception: BaseException, thirdBean: ThirdIntentBean?) {
        val bundle = Bundle()
        bundle.putInt("code", exception.code)
        bundle.putString("message", exception.message)
        MagicMessenger.post("share", bundle)
        setResult(thirdBean)
    }

    private fun setResult(thirdBean: ThirdIntentBean?) {
        val intent = Intent()
        // The target is a fixed class name inside the caller's package. A null bean gives an empty
        // package name.
        val cn =
            ComponentName(
                thirdBean?.packageName ?: "",
                "com.pelvilin.yongliaolibrary.BackActivity"
            )
        intent.component = cn
        // Starts the caller's activity in its own task instead of stacking it on this one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Runs on the main thread after login. An empty user id means login did not complete, so
     * nothing happens and the activity stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: ThirdAuthLoginEvent) {
        if (UserInfoUtils.getUserId().isNotEmpty()) {
            bingApp()
            jump()

        }
    }

    /**
     * Connects MagicMessenger to the package named in the bean; a null bean passes a null package.
     */
    private fun bingApp() {
        MagicMessenger.bindOtherAPP(application, thirdBean?.packageName)
    }
}
