package com.pelvilin.android.phoneapp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pelvilin.android.RefreshUnreadContactCountEvent
import com.pelvilin.android.RefreshUnreadMsgAllCountEvent
import com.pelvilin.android.events.LoginEvent
import com.pelvilin.android.events.RefreshEvent
import com.pelvilin.android.events.LogoutEvent
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.module_im.chat.MessageFragment
import com.pelvilin.module_im.contacts.ContactsFragment
import com.pelvilin.module_im.leancloud.help.event.OfflineEvent
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_personcenter.common.fragment.MeFragment
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.service.IAppService
import com.pelvilin.app.uiframework.service.ServiceProvider
import com.pelvilin.android.phoneapp.databinding.ActivityHomeBinding
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMClientCallback
import cn.leancloud.im.v2.callback.AVIMClientStatusCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * "/home/HomeActivity": the home screen with its three tabs (messages, contacts, me) and their
 * badges. A logout, posted by whoever asks for it, ends here.
 */
class HomeActivity : BaseActivity<BaseViewModel, ActivityHomeBinding>() {
    /** Each tab's fragment, all made when home opens so that each hears its events (badges) from the start. */
    private val tabFragments: List<() -> Fragment> = listOf({ MessageFragment() }, { ContactsFragment() }, { MeFragment() })
    private val tabs by lazy { listOf(binding.tabMessage, binding.tabContacts, binding.tabMe) }
    private val tabTexts by lazy { listOf(binding.tvTabMessage, binding.tvTabContacts, binding.tvTabMe) }
    private var currentTab = -1

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_home

    override fun initVariableId(): Int = 0

    override fun initView() {
        super.initView()
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { selectTab(index) } }
        val transaction = supportFragmentManager.beginTransaction()
        tabFragments.forEachIndexed { index, make ->
            if (supportFragmentManager.findFragmentByTag(tag(index)) == null) {
                val fragment = make()
                transaction.add(R.id.home_container, fragment, tag(index)).hide(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
        selectTab(0)
        openClient()
    }

    /**
     * The IM client opens when home opens after a login, and again whenever a login is posted while
     * it is not open (MessageFragment's reconnect on return); then the title shows the state.
     */
    private fun openClient() {
        val userId = UserInfoUtils.getLeancloudId()
        if (userId.isEmpty()) return
        val client = LCChatKit.getInstance().client
        if (client == null) {
            open(userId)
        } else {
            client.getClientStatus(object : AVIMClientStatusCallback() {
                override fun done(status: AVIMClient.AVIMClientStatus?) {
                    if (status != AVIMClient.AVIMClientStatus.AVIMClientStatusOpened) open(userId)
                }
            })
        }
    }

    private fun open(userId: String) {
        LCChatKit.getInstance().open(userId, object : AVIMClientCallback() {
            override fun done(client: AVIMClient?, e: AVIMException?) {
                EventBus.getDefault().post(RefreshEvent())
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        openClient()
    }

    /** Signed in on another device: say so, then log out. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOffline(event: OfflineEvent) {
        if (!event.isOtherLogin) return
        ConfirmDialog(this)
            .setTitle(getString(R.string.txt_login_elsewhere))
            .setConfirmText(getString(R.string.txt_login_elsewhere_ok), true)
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onConfirm(dialog: ConfirmDialog) {
                    dialog.dismiss()
                    onLogout(LogoutEvent(this@HomeActivity))
                }

                override fun onCancel(dialog: ConfirmDialog) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    fun selectTab(index: Int) {
        if (index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(tag(currentTab))?.let { transaction.hide(it) }
        supportFragmentManager.findFragmentByTag(tag(index))?.let { transaction.show(it) }
        transaction.commitNowAllowingStateLoss()
        currentTab = index
        tabTexts.forEachIndexed { i, text -> text.isSelected = i == index }
    }

    private fun tag(index: Int) = "home_tab_$index"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnreadMessages(event: RefreshUnreadMsgAllCountEvent) {
        binding.badgeMessage.showBadge(event.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnreadContacts(event: RefreshUnreadContactCountEvent) {
        binding.badgeContacts.showBadge(event.count)
    }

    /** Clears the login and returns to the login screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: LogoutEvent) {
        LCChatKit.getInstance().close(null)
        ServiceProvider.getInstance().build<IAppService>(IAppService::class.java)
            ?.logoutAndClearHistory(event.context ?: this, true)
    }
}
