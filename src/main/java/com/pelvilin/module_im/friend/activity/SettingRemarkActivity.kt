/*
 * Lets the user set a remark name, phone and description for a buddy account. start passes the
 * account id and nickname as extras. initView stores the id in accountId and prefills the name
 * field with the nickname. The toolbar's right text builds a JSON body from accountId and the
 * three edit fields and sends it through setRemark. On success it posts a notifyUserInfo event
 * carrying the id and the new name, shows a toast and finishes the screen.
 */
package com.pelvilin.module_im.friend.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.google.gson.JsonObject
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivitySettingRemarkBinding
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel

class SettingRemarkActivity : BaseActivity<FriendInfoViewModel, ActivitySettingRemarkBinding>() {


    companion object {
        fun start(c: Context?, buddyAccountId: String?, nickName: String?) {
            // With a null context no intent is built or started.
            c?.run {
                startActivity(
                        Intent(
                                this,
                                SettingRemarkActivity::class.java
                        ).putExtra("buddyAccountId", buddyAccountId)
                                .putExtra("nickName", nickName)
                )
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting_remark
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): FriendInfoViewModel {
        return ViewModelProviders.of(this).get(FriendInfoViewModel::class.java)
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
                .title("设置备注")
                .rightText("完成")
                .rightTextColor(color(this, R.color.color_theme))
                .rightTextOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The property names set here form the request body handed to setRemark,
                        // paired with the contents of each edit field at click time.
                        val obj = JsonObject()
                        obj.addProperty("buddyAccountId", accountId)
                        obj.addProperty("remarkName", binding.clName.getEditValue())
                        obj.addProperty("remarkPhone", binding.clMobile.getEditValue())
                        obj.addProperty("remarkDescribe", binding.clDesc.getEditValue())
                        viewModel.setRemark(obj, object : RequestCallback<Any> {
                            override fun onSuccess(data: Any?) {
                                val bundle = Bundle()
                                bundle.putString("userId", accountId)
                                // The name is read from the field again when the request succeeds,
                                // so the event carries whatever the field holds then. This can
                                // differ from the value sent if the user edited it during the
                                // request.
                                bundle.putString("modifyName", binding.clName.getEditValue())
                                // Any listener registered for R.id.notifyUserInfo receives the
                                // userId and modifyName keys from this bundle.
                                EventUtils.postMessage(R.id.notifyUserInfo, bundle)
                                ToastHelper.show("设置成功")
                                // The event is posted before finishing so listeners get the new
                                // name even though this screen closes.
                                finish()
                            }

                        })
                    }
                })
                .build()
    }

    /**
     * Overwritten in initView by the extra. It becomes null if the intent carries no
     * buddyAccountId.
     */
    var accountId: String? = ""

    override fun initView() {
        super.initView()
        accountId = intent.getStringExtra("buddyAccountId")
        binding.clName.getEditText().setText(intent.getStringExtra("nickName"))
    }
}
