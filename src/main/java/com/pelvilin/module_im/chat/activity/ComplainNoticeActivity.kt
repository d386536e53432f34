/*
 * Shows the complaint notice as an HTML page in a WebView. initView configures the WebView and
 * asks the view model for the notice text. The reasonNotice observer wraps that text into a full
 * page and loads it.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ComplainViewModel
import com.pelvilin.module_im.databinding.ActivityComplainBinding

class ComplainNoticeActivity :
    BaseActivity<ComplainViewModel, ActivityComplainBinding>() {

    companion object{
        fun start(c: Activity) = c.startActivity(Intent(c,ComplainNoticeActivity::class.java))
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complain_notice
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): ComplainViewModel {
        return ViewModelProviders.of(this).get(ComplainViewModel::class.java)
    }

    override fun getToolbarTitle(): String {
        return "投诉须知"
    }


    override fun initView() {
        super.initView()
        // Script, DOM storage and wide viewport let the page lay itself out at device width, with
        // zoom controls available.
        findViewById<WebView>(R.id.webView)?.settings?.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView)?.settings?.domStorageEnabled =  true
        findViewById<WebView>(R.id.webView)?.settings?.loadWithOverviewMode =  true
        findViewById<WebView>(R.id.webView)?.settings?.useWideViewPort =  true
        findViewById<WebView>(R.id.webView)?.settings?.builtInZoomControls =  true
        // mixedContentMode exists only from API 21 on, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<WebView>(R.id.webView)?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        viewModel.complaintNotice()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.reasonNotice.observe(this , Observer{
            // Plain text gets wrapped in one paragraph so the page's p styles apply, so "Be
            // polite" becomes "<p>Be polite</p>"; text that already holds a <p> passes through
            // unchanged.
            val htmlData = if(!it.contains("<p>")){
                "<p>$it</p>"
            }else{
                it
            }

            // The page is loaded from a string with no base URL, so any links inside it must be
            // absolute.
            findViewById<WebView>(R.id.webView)?.loadDataWithBaseURL(null, getHtmlData(htmlData), "text/html", "utf-8", null)
        })
    }
    //web代码处理
    private fun getHtmlData(bodyHTML: String): String {
        // Fits the page to device width with user scaling off. Media and tables stretch to full
        // width, and paragraphs get 10px padding at the sides and bottom, with long words broken.
        val head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img,video,audio,table,p,body{width: 100%;height:auto!important;}p,img,html,body{padding:0;margin:0;}p{padding-left:10px;padding-right:10px;padding-bottom:10px;box-sizing:border-box;word-break:break-all;}</style></head>"
        return "<html>$head<body>$bodyHTML</body></html>"
    }

}
