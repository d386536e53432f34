/*
 * Shows the settings screen, where each row click opens another screen, shows a confirmation
 * dialog or starts a version check. The version check is answered through versionInfoBean. A null
 * answer, or a versionCode no higher than the installed one, only shows a toast; a higher one
 * offers to open downloadUrl in a browser chooser. Clearing the cache and logging out both wait
 * for the user to confirm in a ConfirmDialog. Logout itself is left to subscribers of the
 * LogoutEvent posted on the default EventBus. Setup also requests the password status, and the
 * safety row's arrow is hidden once it answers.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.pelvilin.android.events.LogoutEvent
import com.pelvilin.android.viewmodel.VersionViewModel
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EnvironmentUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.CleanCacheUtils
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_personcenter.BR
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivitySettingBinding
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel

import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>(), OnBindClickListener {

    companion object {
        fun start(c: Context) {
            c.startActivity(Intent(c, SettingActivity::class.java))
        }
    }


    /**
     * Created on first use, in initViewObservable or a version click, from the same
     * activity-scoped provider as the main view model.
     */
    private val versionViewModel: VersionViewModel by lazy {
        ViewModelProviders.of(this).get(VersionViewModel::class.java)
    }

    override fun initVariableId(): Int = BR.settingViewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_setting

    override fun initViewModel(): SettingViewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)

    override fun initView() {
        super.initView()
        binding.listener = this

        // The version row's right-hand text shows the installed version name.
        binding.llVersionUpdata.getRightText().text = "当前版本${EnvironmentUtil.getAppVersionName(this)}"

        // The answer is handled by the passwordStatus observer in initViewObservable.
        viewModel.passwordStatus()

    }


    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.ll_safe -> {//安全
                SafeActivity.start(this)
            }
            R.id.ll_message_notice -> {//消息通知
                MessageNoticeActivity.start(this)
            }
            R.id.ll_privacy -> {//隐私
                PrivateActivity.start(this)
            }
            R.id.ll_basic -> {//通用
                CommonSettingActivity.start(this)
            }
            R.id.ll_clear_cache -> {//清楚缓存
                try {
                    // The size is measured before the dialog opens, so the message can quote how
                    // much space will be freed. If measuring or building the dialog throws, the
                    // stack trace is printed and no dialog appears.
                    val cacheSize = CleanCacheUtils.getTotalCacheSize(this)
                    ConfirmDialog(this).setTitle("温馨提示").setMessage("确定要清除全部缓存吗？ 清楚后约节约$cacheSize" + "空间")
                        .setListener(object : ConfirmDialog.DialogListener {
                            override fun onCancel(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onConfirm(dialog: ConfirmDialog?) {
                                CleanCacheUtils.clearAllCache(this@SettingActivity)
                                // Besides what clearAllCache removes, the jsAuthCache entry is
                                // also dropped from SharedpreferenceManager.
                                SharedpreferenceManager.getInstance().remove("jsAuthCache")
                                ToastHelper.show("清除缓存成功")
                                dialog?.dismiss()
                            }
                        }).show()

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            R.id.ll_version_updata -> {//版本更新
                // The result comes back through the versionInfoBean observer below, not as a
                // return value.
                versionViewModel.newVersion()
            }
            R.id.ll_updata_info -> {//更新日志
                UpdataInfoActivity.start(this)
            }
            R.id.ll_about -> {//关于
                AboutActivity.start(this)
            }
            R.id.tv_logout -> {//推出登入
                // Title-only dialog; the message area is hidden.
                ConfirmDialog(this).setTitle("确定要退出登录吗？").hideMessage()
                    .setListener(object : ConfirmDialog.DialogListener {
                        override fun onCancel(dialog: ConfirmDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onConfirm(dialog: ConfirmDialog?) {
                            // The activity travels as the event payload. The dialog closes right
                            // after posting, without waiting for subscribers.
                            EventBus.getDefault().post(LogoutEvent(this@SettingActivity))
                            dialog?.dismiss()
                        }
                    }).show()
            }
        }


    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The emitted value is ignored; any answer hides the arrow.
        viewModel.passwordStatus.observe(this, Observer {
            binding.llSafe.ivRightView.visibility = View.GONE
        })

        versionViewModel.versionInfoBean.observe(this, Observer {
            // Null means the check returned no version info.
            if (null == it) {
                ToastHelper.show("当前已是最新版本")
            } else {
                // The remote versionCode goes through toInt() before the comparison. For example,
                // installed 12 with remote "13" gives 12 < 13, so the dialog shows; remote "12"
                // gives the up-to-date toast.
                if (EnvironmentUtil.getAppVersionCode(this) < it.versionCode.toInt()) {
                    //跳转
                    ConfirmDialog(this).setTitle("版本更新").setMessage("发现新版本，是否现在更新？")
                        .setConfirmText("确定")
                        .setListener(object : ConfirmDialog.DialogListener {
                            override fun onCancel(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onConfirm(dialog: ConfirmDialog?) {
                                // The dialog closes first, then a VIEW intent is built for the
                                // download URL.
                                dialog?.dismiss()
                                val intent = Intent()
                                intent.action = "android.intent.action.VIEW"
                                intent.data = Uri.parse(it?.downloadUrl)
                                // Starting the intent only if some activity resolves it avoids an
                                // ActivityNotFoundException on devices without a browser; those
                                // get a toast instead.
                                if (intent.resolveActivity(packageManager) != null) { // 有浏览器
                                    intent.resolveActivity(packageManager)
                                    // The chooser lets the user pick a browser on every update
                                    // rather than using a default.
                                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                                } else {
                                    ToastHelper.show("请先安装浏览器")
                                }
                            }
                        }).show()
                } else {
                    ToastHelper.show("当前已是最新版本")
                }
            }
        })

    }

    override fun getToolbarTitle(): String = "设置"

}
