/*
 * Displays a version description passed in by the caller. start puts the text under the extra key
 * "des", and initView reads that same key into tvDes, so both places must change together.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityVersionDesBinding

class VersionDesActivity: BaseActivity<BaseViewModel, ActivityVersionDesBinding>() {
    companion object {
        fun start(c: Context, des: String) {
            c.startActivity(Intent(c, VersionDesActivity::class.java).putExtra("des",des))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int =R.layout.activity_version_des

    override fun initView() {
        super.initView()
        // If the extra is absent, getStringExtra returns null and the text view shows nothing.
        binding.tvDes.text =intent.getStringExtra("des")
    }

    override fun getToolbarTitle(): String = "更新介绍"

    override fun initVariableId(): Int =0
}
