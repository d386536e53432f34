/*
 * Shows and edits the settings of a one-to-one chat: pin to top, do-not-disturb, screenshot, timed
 * clearing, and clearing the history. start packs the conversation and user into Intent extras,
 * and initView copies them into the view model. initViewObservable then loads the settings from
 * the server, sets the switch states and caches them locally under keys "0" to "2". Each later
 * toggle goes through switchStatus, which updates the view model, posts an app event and writes
 * the local cache, and then through modifyPrivateConfig, which sends the change to the server.
 * Events received in onResponse can rename the user or close the page.
 */
package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.lifecycle.ViewModelProviders

import ch.ielse.view.SwitchView

import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatP2PDetailViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChatP2pDetailsBinding
import com.pelvilin.module_im.dialog.TimerClearDialog
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.utils.TimerClearUtil

class ChatP2PDetailsActivity : BaseActivity<ChatP2PDetailViewModel, ActivityChatP2pDetailsBinding>() {

    override fun initVariableId() = BR.viewModel

    override fun initViewModel(): ChatP2PDetailViewModel =
        ViewModelProviders.of(this).get(ChatP2PDetailViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_chat_p2p_details

    override fun initView() {
        // A missing extra becomes an empty string, so the view model fields are never set to null
        // here.
        viewModel.conversationId.set(intent.getStringExtra("conversation_id") ?: "")
        viewModel.userId.set(intent.getStringExtra("conversation_receive_id") ?: "")
        viewModel.nickName.set(intent.getStringExtra("conversation_name") ?: "")
        viewModel.remarkNickName.set(
            intent.getStringExtra("remark_nickname") ?: ""
        )
        viewModel.avatar.set(intent.getStringExtra("conversation_icon") ?: "")

        binding.listener = ItemClickListener()
        // One listener instance serves all three switches, and switchStatus tells them apart by
        // view id.
        val listener = OnStateChangedListener()
        binding.svTopChat.setOnStateChangedListener(listener)
        binding.svDisturb.setOnStateChangedListener(listener)
        binding.svScreenshot.setOnStateChangedListener(listener)
        setTimerClearTxt()
    }

    inner class OnStateChangedListener : SwitchView.OnStateChangedListener {

        override fun toggleToOn(view: SwitchView?) {
            // switchStatus runs first, so the view model fields already hold the new value when
            // the server request is made.
            switchStatus(view, 1)
            modifyPrivateConfig()
        }

        override fun toggleToOff(view: SwitchView?) {
            switchStatus(view, 0)
            modifyPrivateConfig()
        }
    }

    /**
     * Reads the timed-clear setting from the local cache only. If there is no cached config or the
     * query fails, the label keeps its current text and the exception is ignored.
     */
    private fun setTimerClearTxt() {
        LCChatConfigCacheHelp.getInstance(this).queryChatConfig(
            viewModel.userId.get(),
            object : LCChatConfigCallBack {
                override fun done(imChatConfig: IMChatConfig?, e: Exception?) {
                    if (imChatConfig != null) {
                        viewModel.timerClear.set(
                            TimerClearUtil.getCountDownTxt(imChatConfig.timerClearStatus)
                        )
                    }
                }
            }
        )
    }

    /**
     * status is 1 for on and 0 for off. A null view, or one whose id matches none of the three
     * switches, changes nothing. The screenshot branch posts the bare status, while the other two
     * post a Bundle with the conversation id and status. Each branch writes the cache under its
     * own key: "0" top, "1" disturb, "2" screenshot.
     */
    internal fun switchStatus(
        view: View?,
        status: Int
    ) {
        when (view?.id) {
            R.id.sv_top_chat -> {
                viewModel.topStatus.set(status)
                val bundle = Bundle()
                bundle.putString(
                    "conversation_id", viewModel.conversationId.get()
                )
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifySetTop, bundle)
                LCChatConfigCacheHelp.getInstance(this).updateChatStatus(
                    viewModel.userId.get(), "0", status
                )
            }
            R.id.sv_disturb -> {
                viewModel.disturbStatus.set(status)
                val bundle = Bundle()
                bundle.putString(
                    "conversation_id", viewModel.conversationId.get()
                )
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifyDisturb, bundle)
                LCChatConfigCacheHelp.getInstance(this).updateChatStatus(
                    viewModel.userId.get(), "1", status
                )
            }
            R.id.sv_screenshot -> {
                viewModel.screenshotStatus.set(status)
                EventUtils.postMessage(R.id.notifyScreenShot, status)
                LCChatConfigCacheHelp.getInstance(this).updateChatStatus(
                    viewModel.userId.get(), "2", status
                )
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Runs after the base class sets up observables, so switch states come from the server and
        // not from the intent.
        getPrivateConfig()
    }

    private fun getPrivateConfig() {
        viewModel.getPrivateChatConfig(
            viewModel.userId.get() ?: "",
            object : RequestCallback<ChatConfigBean> {
                override fun onSuccess(data: ChatConfigBean?) {
                    // Any field missing from the response, or a null response, counts as 0, which
                    // is off.
                    viewModel.topStatus.set(data?.topStatus ?: 0)
                    viewModel.disturbStatus.set(data?.disturbStatus ?: 0)
                    viewModel.screenshotStatus.set(data?.screenshotStatus ?: 0)
                    // Writes the server values to the local cache so other screens reading it
                    // agree with the switches.
                    updateChatConfig(data)
                }
            }
        )
    }

    private fun updateChatConfig(data: ChatConfigBean?) {
        // The keys match the ones switchStatus uses, so later single-key updates overwrite these
        // entries.
        val map: HashMap<String, Int> = HashMap()
        map["0"] = data?.topStatus ?: 0
        map["1"] = data?.disturbStatus ?: 0
        map["2"] = data?.screenshotStatus ?: 0
        LCChatConfigCacheHelp.getInstance(this).cacheChatConfig(viewModel.userId.get(), map)
    }

    internal fun modifyPrivateConfig() {
        // Only the user id is passed. The success callback is empty, so the UI does not react to
        // the result.
        viewModel.setPrivateChatConfig(viewModel.userId.get() ?: "", object : RequestCallback<Any> {
            override fun onSuccess(data: Any?) {
            }
        })
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            R.id.notifyUserInfo -> {
                // Returns early when the message has no Bundle attached.
                val data: Bundle = msg?.obj as Bundle? ?: return
                // A missing "modifyName" entry blanks the displayed name.
                viewModel.nickName.set(data.getString("modifyName") ?: "")
            }

            R.id.notifyContactOfDelete -> {
                // Deleting this contact makes the settings page meaningless, so it closes.
                finish()
            }
        }
    }

    override fun getToolbarTitle(): String = "聊天详情"

    inner class ItemClickListener : ChatP2PDetailViewModel.ChatP2PDetailClickListener {
        override fun onUserClick() {
            FriendInfoActivity.start(this@ChatP2PDetailsActivity, viewModel.userId.get())
        }

        override fun onAddClick() {
            ChooseFriendsListActivity.startUserId(
                this@ChatP2PDetailsActivity,
                ChooseUserPageType.PAGE_CREATE_GROUP_CHAT,
                viewModel.userId.get() ?: ""
            )
        }

        override fun onCheckPicture() {
            QueryImgVideoActivity.start(
                this@ChatP2PDetailsActivity,
                viewModel.conversationId.get() ?: "",
                viewModel.nickName.get() ?: "",
                0
            )
        }

        override fun onFindChatContent() {
            QueryChatHistoryActivity.start(
                this@ChatP2PDetailsActivity,
                viewModel.conversationId.get() ?: "", viewModel.userId.get() ?: "",
                viewModel.nickName.get() ?: "",
                viewModel.avatar.get() ?: "",
                0
            )
        }

        override fun onTimeClear() {
            // The current choice is found by matching the stored label against the array. If the
            // label is not in the array, indexOf yields -1.
            TimerClearDialog(this@ChatP2PDetailsActivity)
                .setList(ResUtils.getStringArray(R.array.timer_clear_tab).toMutableList())
                .setCurrentItem(
                    ResUtils.getStringArray(R.array.timer_clear_tab)
                        .indexOf(viewModel.timerClear.get())
                )
                .setOnFinishClickListener(object : TimerClearDialog.OnFinishClickListener {
                    override fun onResult(content: String) {
                        // Exact, case-sensitive comparison. Picking the option that is already
                        // shown does nothing, so no event or cache write happens.
                        if (!viewModel.timerClear.get()
                                .equals(content, false)
                        ) {
                            viewModel.timerClear.set(content)
                            // The label is converted to seconds. That value is both broadcast and
                            // cached under key "3", unlike the labels used for display.
                            val second = TimerClearUtil.getCountDownSecond(content)
                            EventUtils.postMessage(R.id.notifyTimerClear, second)
                            LCChatConfigCacheHelp.getInstance(this@ChatP2PDetailsActivity)
                                .updateChatStatus(
                                    viewModel.userId.get(),
                                    "3",
                                    second
                                )
                            // A timed clear also turns on screenshot protection
                            if (second >= 0 && viewModel.screenshotStatus.get() == 0) {
                                // Passing the real screenshot switch makes switchStatus take its
                                // sv_screenshot branch with status 1. Because this bypasses the
                                // switch listener, modifyPrivateConfig is called explicitly to
                                // send the change.
                                switchStatus(
                                    this@ChatP2PDetailsActivity.findViewById<SwitchView>(R.id.sv_screenshot),
                                    1
                                )
                                modifyPrivateConfig()
                            }
                        }
                    }
                })
                .show()
        }

        override fun onClearChat() {
            ConfirmDialog(this@ChatP2PDetailsActivity)
                .hideMessage()
                .setTitle("是否清除所有聊天记录？")
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        // When the chat client is null the read call is skipped, and the local
                        // deletions still run.
                        LCChatKit.getInstance().client?.getConversation(viewModel.conversationId.get())
                            ?.read()
                        // Deletes the stored messages of this conversation and then clears its
                        // last-message record, so a conversation list would not keep showing old
                        // text.
                        LCChatConversationHelp.getInstance(this@ChatP2PDetailsActivity)
                            .deleteAllByConversationId(viewModel.conversationId.get())
                        LCChatLastConversationHelp.getInstance(this@ChatP2PDetailsActivity)
                            .clearLastMessage(viewModel.conversationId.get())
                        // The toast appears one second after the deletion calls return. It is
                        // posted on the Looper of the thread that runs the dialog callback.
                        Handler().postDelayed(
                            object : Runnable {
                                override fun run() {
                                    ToastHelper.show("删除成功")
                                }
                            },
                            1000
                        )
                        dialog?.dismiss()
                    }
                })
                .show()
        }

        override fun onComplaint() {
            // Only opens the complaint page when a user id is present. "0" is passed as the first
            // argument unchanged.
            viewModel.userId.get()?.let {
                ComplainReasonListActivity.start(this@ChatP2PDetailsActivity, "0", it)
            }
        }
    }

    companion object {
        fun start(
            c: Context?,
            conversationId: String,
            userId: String,
            nickName: String?,
            avatar: String?,
            remarkNickName: String
        ) {
            // With a null context the function returns without starting anything.
            val intent = Intent(c ?: return, ChatP2PDetailsActivity::class.java)
            intent.putExtra("conversation_id", conversationId)
            intent.putExtra("conversation_receive_id", userId)
            // nickName and avatar may be null here. initView turns a missing value into an empty
            // string.
            intent.putExtra("conversation_name", nickName)
            intent.putExtra("remark_nickname", remarkNickName)
            intent.putExtra("conversation_icon", avatar)
            c?.startActivity(intent)
        }
    }
}
