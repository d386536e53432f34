/*
 * Shows HTML text in a WebView, either passed directly in the intent or fetched through the view
 * model for one of three agreement types. The companion start methods put either "title" and
 * "content" extras or a "type" extra. onAttachedToWindow reads those extras and sets the toolbar
 * title. It then renders the content at once, or requests it and renders it in the success
 * callback. setData wraps the body with getHtmlData before loading it.
 */
package com.pelvilin.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.ViewModelProviders

import com.pelvilin.android.bean.WebViewType
import com.pelvilin.android.viewmodel.VersionViewModel
import com.pelvilin.app.common.R
import com.pelvilin.app.common.databinding.ActivivtyLocalWebviewBinding
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity

/**
 * 查看用户协议
 */
class LocalWebviewActivity : BaseActivity<VersionViewModel, ActivivtyLocalWebviewBinding>() {
    override fun getToolbarTitle(): String {
        return "帮助"
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activivty_local_webview
    }

    override fun initViewModel(): VersionViewModel {
        return ViewModelProviders.of(this).get(VersionViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A non-empty title takes precedence over any type extra, and the content extra must then
        // be present, because the !! throws when it is missing.
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            customToolbar?.updateTitle(intent.getStringExtra("title"))
            val content = intent.getStringExtra("content")!!
            setData(content)
            return
        }
        // Without a type extra this falls back to the PRIVATE status. A type matching none of the
        // three statuses leaves both the title and the page unchanged.
        val type = intent.getIntExtra("type", WebViewType.PRIVATE.status)
        if (type == WebViewType.PRIVATE.status) {
            customToolbar?.updateTitle(WebViewType.PRIVATE.desc)
            viewModel.privacyAgreement(object : RequestCallback<String> {
                override fun onSuccess(data: String?) {
                    // A null result loads nothing, so the page stays empty.
                    data?.let { setData(it) }
                }
            })
        } else if (type == WebViewType.USER_AGREEMENT.status) {
            customToolbar?.updateTitle(WebViewType.USER_AGREEMENT.desc)
            viewModel.userAgreement(object : RequestCallback<String> {
                override fun onSuccess(data: String?) {
                    data?.let { setData(it) }
                }
            })
        } else if (type == WebViewType.USER_SERVER_AGREEMENT.status) {
            customToolbar?.updateTitle(WebViewType.USER_SERVER_AGREEMENT.desc)
            viewModel.userServiceAgreement(object : RequestCallback<String> {
                override fun onSuccess(data: String?) {
                    data?.let { setData(it) }
                }
            })
        }
    }

    private fun setData(content: String) {
        // Passes null for both the base URL and the history URL, and loads the wrapped page as
        // UTF-8 HTML.
        binding?.webView?.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
    }

    private fun getHtmlData(bodyHTML: String): String {
        var bodyHTML = bodyHTML
        val head =
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img,video,audio,table,p,body{width: 100%;height:auto!important;}p,img,html,body{padding:0;margin:0;}p{padding-left:10px;padding-right:10px;padding-bottom:10px;box-sizing:border-box;word-break:break-all;}</style></head>"
        // A body that does not start with "<p>" is wrapped in one paragraph so the padding and
        // word-break rules apply. For example, "Hello" becomes "<p>Hello</p>".
        if (!bodyHTML.startsWith("<p>")) bodyHTML = "<p>" + bodyHTML + "</p>"
        return "$head<body>" + bodyHTML + "</body></html>"
    }

    companion object {

        /**
         * With a null context nothing is started.
         */
        fun start(c: Context?, title: String, content: String) {
            c?.startActivity(
                Intent(c, LocalWebviewActivity::class.java).putExtra(
                    "title",
                    title
                ).putExtra("content", content)
            )
        }

        /**
         * Passes only the type, so the page text is fetched through the view model rather than
         * carried in the intent.
         */
        fun start(c: Context?, type: Int) {
            c?.startActivity(Intent(c, LocalWebviewActivity::class.java).putExtra("type", type))
        }
    }
}
