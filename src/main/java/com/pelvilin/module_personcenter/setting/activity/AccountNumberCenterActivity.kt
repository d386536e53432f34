/*
 * Shows the account security centre using the generic BaseViewModel, since the screen loads no
 * data. Its one action opens CancelAccountActivity when the cancel-account row is tapped.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityAccountNumberCenterBinding

class AccountNumberCenterActivity : BaseActivity<BaseViewModel, ActivityAccountNumberCenterBinding>() {
    companion object {
        /**
         * Does nothing when the context is null.
         */
        fun start(c: Context?) {
            if (c != null) {
                c.startActivity(Intent(c, AccountNumberCenterActivity::class.java))
            }
        }
    }

    override fun getToolbarTitle(): String {
        return "账号安全中心"
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_account_number_center
    }

    override fun initView() {
        super.initView()
        // The click is wired after super.initView(), so the base class has already set up binding.
        binding.rllCancelAccount.click {
            CancelAccountActivity.start(this)
        }
    }
}
