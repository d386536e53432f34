/*
 * Collects a payment amount and returns it to the caller as an activity result. start opens it
 * with startActivityForResult and SETTING_AMOUNT_CODE. The confirm button sends the typed text
 * back under the "amount" extra with RESULT_OK. The toolbar's left text closes the screen without
 * setting a result.
 */
package com.pelvilin.module_im.qrcode.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivitySettingAmountBinding
import com.pelvilin.module_im.qrcode.vm.QRViewModel

class SettingAmoutActivity :BaseActivity<QRViewModel,ActivitySettingAmountBinding>(){
    companion object{
        fun start(c:Activity?){
            c?.startActivityForResult(Intent(c,SettingAmoutActivity::class.java),SETTING_AMOUNT_CODE
            )
        }
        /**
         * QRCodeActivity checks for this code in onActivityResult, so both sides must use the same
         * value.
         */
        const val SETTING_AMOUNT_CODE=100
    }
    override fun initView() {
        super.initView()
        binding?.tvSure?.click{
            // Only emptiness is checked here; non-numeric text is still returned, and
            // QRCodeActivity discards it.
            if (TextUtils.isEmpty(binding?.etAmount?.text.toString())){
                ToastHelper.show("请输入收款金额")
                return@click
            }
           val intent= Intent()
            // The raw text is returned unparsed as a String under "amount", the key QRCodeActivity
            // reads.
            intent.putExtra("amount",binding?.etAmount?.text.toString())
            setResult(RESULT_OK,intent)
            finish()
        }
    }
    override fun getLayoutId(savedInstanceState: Bundle?): Int {

        return R.layout.activity_setting_amount

    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): QRViewModel {
        return ViewModelProviders.of(this).get(QRViewModel::class.java)
    }
    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .titleColor(ResUtils.getColor(R.color.color_333333))
            .title("设置金额")
            .leftText("取消")
            .leftIconOnClickListener(View.OnClickListener {
                // Finishing without setResult gives the caller RESULT_CANCELED, which
                // QRCodeActivity ignores.
                finish()
            })
            .showLeftIcon(false)
            .backGroundColor(ResUtils.getColor(R.color.color_F5F5F5))
            .build()
    }

    override fun isLightColor(): Boolean {
        return true
    }
}
