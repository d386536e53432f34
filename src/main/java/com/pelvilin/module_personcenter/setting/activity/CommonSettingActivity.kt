/*
 * Offers general settings. One row opens the font-size screen, and another asks for confirmation
 * before broadcasting a request to delete all conversations. The screen loads no data of its own,
 * so it uses the plain BaseViewModel.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityCommonSettingBinding

class CommonSettingActivity : BaseActivity<BaseViewModel, ActivityCommonSettingBinding>() {
    companion object {
        fun start(c: Context?) {
            c?.startActivity(Intent(c, CommonSettingActivity::class.java))
        }
    }

    override fun getToolbarTitle(): String {
        return "通用"
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_common_setting
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        binding.clFontSize.click {
            FontSizeActivity.start(this)
        }
        binding.clClearChatRecord.click {
            // The dialog's message line is hidden, so only the title question is shown.
            ConfirmDialog(this)
                .hideMessage()
                .setTitle("是否清除所有聊天记录？")
                .setListener(object : ConfirmDialog.DialogListener{
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        // Nothing is deleted here; the notify_delete_all_conversation id is posted
                        // through EventUtils for whatever handles it, and only after the user
                        // confirms. Cancel only dismisses the dialog.
                        EventUtils.postMessage(R.id.notify_delete_all_conversation)
                        dialog?.dismiss()
                    }
                })
                .show()
        }
    }
}
