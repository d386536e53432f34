/*
 * Shows the account-cancellation screen. It asks the view model for cancellation details and
 * renders the returned text as HTML in a web view, while the submit button stays disabled behind a
 * 15-second countdown. When the countdown finishes, the button becomes clickable. A click calls
 * logOff, and on success the screen shows a toast, posts a LogoutEvent on the default EventBus and
 * finishes. The timer is kept in a field so onDestroy can cancel it.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.events.LogoutEvent
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityCancelAccountBinding
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel
import org.greenrobot.eventbus.EventBus

class CancelAccountActivity : BaseActivity<SettingViewModel, ActivityCancelAccountBinding>() {
    companion object {
        fun start(c: Context?) {
            c?.startActivity(Intent(c, CancelAccountActivity::class.java))
        }
    }

    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cancel_account
    }

    override fun getToolbarTitle(): String {
        return "注销账号"
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): SettingViewModel {
        return ViewModelProviders.of(this).get(SettingViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        // The result of this request arrives through the viewModel.logoutDetail LiveData, which
        // initViewObservable observes.
        viewModel.logoutDetail()
        // 申请注销15s后才能点击
        binding.tvSubmit.isClickable = false
        binding.tvSubmit.isEnabled = false
        binding.tvSubmit.setBackgroundResource(R.drawable.rectangle_color_dcdcdc_round_20)
        // The listener is attached now, but the button cannot be clicked until the timer's
        // onFinish re-enables it.
        binding.tvSubmit.click {
            viewModel.logOff(object : RequestCallback<Any> {
                override fun onSuccess(data: Any?) {
                    ToastHelper.show("注销成功")
                    // Only the success callback is overridden here, so the event is posted and the
                    // screen closed only after a successful logOff.
                    EventBus.getDefault().post(LogoutEvent(this@CancelAccountActivity))
                    finish()
                }
            })
        }
        // Counts 15000 ms down in 1000 ms ticks; with 14200 ms left, integer division shows "14S".
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvSubmit.text = "申请注销${(millisUntilFinished / 1000).toInt()}S"
            }

            override fun onFinish() {
                binding.tvSubmit.setBackgroundResource(R.drawable.rectangle_round_theme_20)
                binding.tvSubmit.isClickable = true
                binding.tvSubmit.isEnabled = true
                binding.tvSubmit.text = "申请注销"
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from writing to the binding of a destroyed
        // activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.logoutDetail.observe(this, Observer {
            // Each emitted detail string is wrapped by getHtmlData before it is loaded, with no
            // base URL.
            binding?.webView?.loadDataWithBaseURL(null, getHtmlData(it), "text/html", "utf-8", null);
        })
    }

    /**
     * Builds a full page with a device-width, non-zoomable viewport and CSS that stretches media,
     * tables and paragraphs to full width with automatic height.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                    "<style>" +
                    "img,video,audio,table,p,body{width: 100%;height:auto!important;}" +
                    "p,img,html,body{padding:0;margin:0;}" +
                    "p{padding-left:10px;padding-right:10px;padding-bottom:10px;box-sizing:border-box;word-break:break-all;}" +
                    "</style></head><body>"
        // Text with no "<p>" is wrapped in one paragraph so the padding rules apply, so "abc"
        // becomes "<p>abc</p>"; input containing "<p>" anywhere is used unchanged.
        val body = if (bodyHTML.contains("<p>")) {
            bodyHTML
        } else {
            "<p>$bodyHTML</p>"
        }
        return "$head$body</body></html>"
    }
}
