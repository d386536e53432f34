/*
 * Group management screen: it reads the group id, conversation id and a role value from the
 * intent, then loads the current settings through groupBaseConfig into the view model's observable
 * fields. Each of the three switches goes through the same path. It posts an event bundle with the
 * conversation id and new status, sets the matching view model field and writes the status to
 * LCChatConfigCacheHelp. Then it calls baseConfigSet. The role value 1 shows the manager and
 * leader-transfer rows. Item clicks open sub-screens with the group id, and a result for request
 * code 7 refreshes the manager count.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProviders
import ch.ielse.view.SwitchView
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChatGroupManagerBinding
import com.pelvilin.module_im.leancloud.entity.ChatManagerConfigBean
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp

class ChatGroupManagerActivity : BaseActivity<ChatGroupManagerViewModel, ActivityChatGroupManagerBinding>() {
    /**
     * Filled once in initView and copied into every event bundle so receivers can tell which
     * conversation changed.
     */
    private var mConversationId: String = ""
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): ChatGroupManagerViewModel {
        return ViewModelProviders.of(this).get(ChatGroupManagerViewModel::class.java)
    }

    companion object {
        fun start(c: Context?, groupId: String, conversationId: String, position: Int) {
            // A null context returns here without starting anything.
            val intent = Intent(c ?: return, ChatGroupManagerActivity::class.java)
            intent.putExtra("conversation_receive_id", groupId)         //团队id
            intent.putExtra("conversation_id", conversationId)
            intent.putExtra("position", position) //0:群成员，1:团长
            c?.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat_group_manager
    }

    override fun initView() {
        // Missing extras become empty strings, so later group id reads never see null.
        mConversationId = intent.getStringExtra("conversation_id") ?: ""
        viewModel.groupId.set(intent.getStringExtra("conversation_receive_id") ?: "")
        binding.listener = ItemClickListener()
        val listener = OnStateChangedListener()
        binding.svAllForbidden.setOnStateChangedListener(listener)
        binding.svMemberProtection.setOnStateChangedListener(listener)
        // One listener instance serves all three switches and tells them apart by view id in
        // switchStatus.
        binding.svGroupApprove.setOnStateChangedListener(listener)

        //0:群成员，1:团长
        binding.clSetManager.visibility = if (intent.getIntExtra("position", 0) == 1) View.VISIBLE else View.GONE
        binding.clLeaderTr.visibility = if (intent.getIntExtra("position", 0) == 1) View.VISIBLE else View.GONE
    }

    inner class OnStateChangedListener : SwitchView.OnStateChangedListener {

        /**
         * switchStatus runs first, so the view model field and local cache already hold the new
         * value when baseConfigSet is called.
         */
        override fun toggleToOn(view: SwitchView) {
            switchStatus(view, 1)
            modifyGroupConfig()
        }

        override fun toggleToOff(view: SwitchView) {
            switchStatus(view, 0)
            modifyGroupConfig()
        }
    }

    /**
     * Each branch does the same three steps with its own event id, view model field and cache code
     * string. A view with any other id changes nothing.
     */
    private fun switchStatus(view: View?, status: Int) {
        when (view?.id) {
            R.id.sv_all_forbidden -> {
                val bundle = Bundle()
                bundle.putString("conversation_id", mConversationId)
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifyGroupForbidden, bundle)

                viewModel.forbiddenStatus.set(status)
                // The group id comes from the view model, while the event bundle above carries the
                // conversation id.
                LCChatConfigCacheHelp.getInstance(this)
                    .updateChatStatus(viewModel.groupId.get(), "4", status)
            }
            R.id.sv_member_protection -> {
                val bundle = Bundle()
                bundle.putString("conversation_id", mConversationId)
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifyMemberProtection, bundle)

                viewModel.memberProtectionStatus.set(status)
                LCChatConfigCacheHelp.getInstance(this)
                    .updateChatStatus(viewModel.groupId.get(), "5", status)
            }
            R.id.sv_group_approve -> {
                val bundle = Bundle()
                bundle.putString("conversation_id", mConversationId)
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifyApprove, bundle)

                viewModel.approveStatus.set(status)
                LCChatConfigCacheHelp.getInstance(this)
                    .updateChatStatus(viewModel.groupId.get(), "6", status)
            }
        }
    }

    override fun initViewObservable() {
        getGroupDetail()
    }

    private fun getGroupDetail() {
        // Only onSuccess is handled. A null response resets all four fields, including the manager
        // count, to 0.
        viewModel?.groupBaseConfig(object : RequestCallback<ChatManagerConfigBean> {
            override fun onSuccess(data: ChatManagerConfigBean?) {
                viewModel.forbiddenStatus.set(data?.forbiddenStatus ?:0)
                viewModel.memberProtectionStatus.set(data?.memberProtectionStatus ?: 0)
                viewModel.approveStatus.set(data?.approveStatus ?: 0)
                viewModel.groupManagerCount.set(data?.manageMemberCount ?: 0)
            }
        })
    }


    private fun modifyGroupConfig() {
        viewModel?.baseConfigSet(object : RequestCallback<Any> {
            override fun onSuccess(data: Any?) {

            }
        })

    }

    inner class ItemClickListener : ChatGroupManagerViewModel.ChatGroupManagerClickListener {
        override fun onSettingManager() {
            // Each handler passes an empty string when the group id field is unset.
            val s = viewModel.groupId.get() ?: ""
            SettingGroupManagerActivity.start(this@ChatGroupManagerActivity, s)
        }

        override fun onNoActiveMember() {
            val s = viewModel.groupId.get() ?: ""
            NoActiveGroupMemberActivity.start(this@ChatGroupManagerActivity, s)
        }

        override fun onQuickGroupMember() {
            val s = viewModel.groupId.get() ?: ""
            QuickGroupMemberActivity.start(this@ChatGroupManagerActivity, s)
        }

        override fun onGroupLeaderTransfer() {
            val s = viewModel.groupId.get() ?: ""
            ChooseFriendsListActivity.start(this@ChatGroupManagerActivity, ChooseUserPageType.PAGE_NEW_LEADER, s)
        }

        override fun onForbidReceiveRedPocket() {
            val s = viewModel.groupId.get() ?: ""
            // This sub-screen also receives the caller's role value, defaulting to 0 when the
            // extra is missing.
            ForbidMemberReceivePocketActivity.start(this@ChatGroupManagerActivity, s, intent.getIntExtra("position", 0))
        }
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 7 is used, and the new manager count defaults to 0 if
        // the "groupManagerCount" extra is missing.
        if (resultCode == Activity.RESULT_OK && requestCode == 7) {
            viewModel.groupManagerCount.set(data?.getIntExtra("groupManagerCount", 0) ?: 0)
        }
    }

    override fun getToolbarTitle(): String {
        return "群管理"
    }


}
