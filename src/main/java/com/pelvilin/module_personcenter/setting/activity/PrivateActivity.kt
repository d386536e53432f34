/*
 * Shows the user's privacy switches and saves each change as a ModifyPrivateBean through
 * SettingViewModel. initView starts loading user info from a separate UserInfoViewModel and wires
 * six switch listeners plus the blacklist row. When user info arrives, initViewObservable builds
 * the bean from it and sets every switch. Each toggle writes 1 or 0 into one bean field and passes
 * the whole bean to modifyPrivate, so each call carries all six statuses, not only the changed
 * one. Until the first user info is observed the bean is null, so a toggle then only moves the
 * switch and sends nothing.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import ch.ielse.view.SwitchView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.common.vm.UserInfoViewModel
import com.pelvilin.module_personcenter.databinding.ActivityPrivateBinding
import com.pelvilin.module_personcenter.setting.bean.ModifyPrivateBean
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel

class PrivateActivity : BaseActivity<SettingViewModel, ActivityPrivateBinding>() {

    /**
     * Holds the current status set, and is replaced with a fresh bean each time userInfo emits.
     * Toggle edits not reflected in that newer user info are therefore overwritten.
     */
    private var modifyPrivateBean: ModifyPrivateBean? = null
    override fun initVariableId(): Int = 0

    override fun getToolbarTitle(): String? = "隐私"

    /**
     * Obtained lazily from this activity's ViewModel store on first use, which is the loadUserInfo
     * call in initView.
     */
    private val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
    }

    companion object {
        fun start(c: Context?) {
            c?.run {
                startActivity(Intent(this, PrivateActivity::class.java))
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_private

    override fun initViewModel(): SettingViewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)

    override fun initView() {
        super.initView()

        // This starts the load whose result the userInfo observer turns into modifyPrivateBean.
        // Until that happens the switch listeners below send nothing.
        userInfoViewModel.loadUserInfo()

        // All six listeners follow one pattern: set the switch, write 1 for on or 0 for off into
        // its own bean field, then send the bean. For example, turning svCard off while all
        // statuses are 1 sends addCardStatus 0 with the other five still at 1.
        binding.svMobile.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {

            override fun toggleToOn(view: SwitchView?) {
                view?.setOpened(true);
                modifyPrivateBean?.addPhoneStatus = 1
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }

            override fun toggleToOff(view: SwitchView?) {
                view?.setOpened(false);
                modifyPrivateBean?.addPhoneStatus = 0
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }
        })

        binding.svYongliaoNo.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {

            override fun toggleToOn(view: SwitchView?) {
                view?.setOpened(true);
                modifyPrivateBean?.addSilentStatus = 1
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }

            override fun toggleToOff(view: SwitchView?) {
                view?.setOpened(false);
                modifyPrivateBean?.addSilentStatus = 0
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }
        })

        binding.svGroupChat.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {

            override fun toggleToOn(view: SwitchView?) {
                view?.setOpened(true);
                modifyPrivateBean?.addGroupStatus = 1
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }

            override fun toggleToOff(view: SwitchView?) {
                view?.setOpened(false);
                modifyPrivateBean?.addGroupStatus = 0
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }
        })

        binding.svQrcode.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {

            override fun toggleToOn(view: SwitchView?) {
                view?.setOpened(true);
                modifyPrivateBean?.addCodeStatus = 1
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }

            override fun toggleToOff(view: SwitchView?) {
                view?.setOpened(false);
                modifyPrivateBean?.addCodeStatus = 0
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }
        })


        binding.svCard.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {

            override fun toggleToOn(view: SwitchView?) {
                view?.setOpened(true);
                modifyPrivateBean?.addCardStatus = 1
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }

            override fun toggleToOff(view: SwitchView?) {
                view?.setOpened(false);
                modifyPrivateBean?.addCardStatus = 0
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }
        })


        binding.svNeedCheck.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {

            override fun toggleToOn(view: SwitchView?) {
                view?.setOpened(true);
                modifyPrivateBean?.verificationStatus = 1
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }

            override fun toggleToOff(view: SwitchView?) {
                view?.setOpened(false);
                modifyPrivateBean?.verificationStatus = 0
                modifyPrivateBean?.run {
                    viewModel.modifyPrivate(this)
                }
            }
        })

        // Opens the friends list page by its route path, passing PAGE_BLACK_LIST as a serializable
        // extra under the "type" key, with this activity as the navigation context.
        binding.clBlacklist.click {
            ARouter.getInstance()
                .build("/im/ChooseFriendsListActivity")
                .withSerializable(
                    "type",
                    ChooseUserPageType.PAGE_BLACK_LIST
                )
                .navigation(this)
        }


    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Runs again on every new userInfo value, rebuilding the bean and resetting all six
        // switches.
        userInfoViewModel.userInfo.observe(this, Observer {
            // A null user info or any null status becomes 1. A missing value therefore reads as on
            // and is sent as 1 on the next toggle of any switch.
            modifyPrivateBean = ModifyPrivateBean(
                addPhoneStatus = it?.addPhoneStatus ?: 1,
                addSilentStatus = it?.addSilentStatus ?: 1,
                addGroupStatus = it?.addGroupStatus ?: 1,
                addCodeStatus = it?.addCodeStatus ?: 1,
                addCardStatus = it?.addCardStatus ?: 1,
                verificationStatus = it?.verificationStatus ?: 1
            )
            // Each switch shows the value held in the bean: on for 1 (including a null status
            // stored as 1), off for any other value.
            binding.svMobile.toggleSwitch(modifyPrivateBean?.addPhoneStatus == 1)
            binding.svYongliaoNo.toggleSwitch(modifyPrivateBean?.addSilentStatus == 1)
            binding.svGroupChat.toggleSwitch(modifyPrivateBean?.addGroupStatus == 1)
            binding.svQrcode.toggleSwitch(modifyPrivateBean?.addCodeStatus == 1)
            binding.svCard.toggleSwitch(modifyPrivateBean?.addCardStatus == 1)
            binding.svNeedCheck.toggleSwitch(modifyPrivateBean?.verificationStatus == 1)

        })
    }

}
