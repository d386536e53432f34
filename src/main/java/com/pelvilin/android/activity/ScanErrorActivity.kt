/*
 * Shows the text from the "content" extra on a fixed-title result page. start is the matching
 * entry point that puts that extra before launching.
 */
package com.pelvilin.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.pelvilin.app.common.R
import com.pelvilin.app.common.databinding.ActivityScanErrorBinding
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity

/**
 * 二维码识别结果页面
 */
class ScanErrorActivity : BaseActivity<BaseViewModel, ActivityScanErrorBinding>() {
    override fun getToolbarTitle(): String {
        return "识别结果"
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_scan_error
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        val content = intent.getStringExtra("content")
        // When the extra is missing, tv_content keeps whatever text the layout gives it.
        content?.let {
            val tvContent = findViewById<TextView>(R.id.tv_content)
            tvContent.text = it
        }
    }

    companion object {
        /**
         * The content is passed as the "content" extra that initView reads.
         */
        fun start(c: Context, content: String) {
            val intent = Intent(c, ScanErrorActivity::class.java)
            intent.putExtra("content", content)
            c.startActivity(intent)
        }
    }
}
