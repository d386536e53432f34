package com.pelvilin.module_im.leancloud.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_im.chat.activity.AddGroupCheckActivity
import com.pelvilin.module_im.chat.activity.BrowserWebActivity
import com.pelvilin.module_im.chat.activity.ChatRecordDetailActivity
import com.pelvilin.module_im.chat.entity.BrowerBean
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.dialog.MessageLongClickWindow
import com.pelvilin.module_im.friend.activity.FriendCheckActivity
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import java.util.ArrayList

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {
    @JvmField
    var mReceiveId: String? = ""
    private var start = false

    inner class ChatItemListener : ChatMsgItemViewModel.Listener {

        override fun onForwardRecordClick(model: ChatMsgItemViewModel) {
            val recordId = model.recordForwardModel.get()?.id ?: ""
            // Without a forward model or title, the detail screen gets an empty record id and this
            // fixed title.
            val recordTitle = model.recordForwardModel.get()?.forwardTitle ?: "聊天记录"
            ChatRecordDetailActivity.start(this@ChatActivity, recordId, recordTitle)
        }

        override fun onApplyToGroup(model: ChatMsgItemViewModel) {
            // The apply reason is the message text without the applicant's nickname
            val reason = model.text.get()?.replace(model.nickName.get() ?: "", "")
            // The receiver id is sent as the group id, so this only fits a group conversation; a
            // null id becomes an empty string.
            val groupId = mReceiveId ?: ""
            val messageId = model.messageId ?: ""
            val accountId = model.id.get() ?: ""
            val avatar = model.avatar.get() ?: ""
            val nickname = model.nickName.get() ?: ""
            AddGroupCheckActivity.start(
                this@ChatActivity,
                groupId,
                messageId,
                NewFriendBean(accountId, avatar, nickname, 2, reason)
            )
        }

        /**
         * A null url is ignored, and links open in the in-app browser.
         */
        override fun onHttpClick(url: String?) {
            if (url != null) {
                BrowserWebActivity.start(this@ChatActivity, BrowerBean().also {
                    it.url = url
                })
            }
        }

        override fun onThirdShareClick(url: String?) {
            if (url != null) {
                BrowserWebActivity.start(this@ChatActivity, BrowerBean().also {
                    it.url = url
                })
            }
        }

        override fun onApplyAddFriend(model: ChatMsgItemViewModel) {
            // A status of "1" opens the applicant's profile and "0" opens the review screen; any
            // other status, or no apply model, does nothing.
            if ("1" == model.applyAddFriendModel.get()?.applyStatus) {
                FriendInfoActivity.start(this@ChatActivity, model.applyAddFriendModel.get()?.accountId)
            } else if ("0" == model.applyAddFriendModel.get()?.applyStatus) {
                FriendCheckActivity.start(this@ChatActivity, model.applyAddFriendModel.get())
            }
        }
    }

    inner class ChatAdapterLongClickListener : ChatMsgItemViewModel.OnLongMessageListener {

        override fun onLongClick(view: View, model: ChatMsgItemViewModel) {
            // A new window is built on every long press, and its listener is bound to the pressed
            // message.
            val messageLongClickWindow = MessageLongClickWindow(this@ChatActivity).also {
                it.setListener(PopWindowClickListener(this, model))
            }
            messageLongClickWindow.show(view, model)
        }

        override fun onAtLongClick(view: View, model: ChatMsgItemViewModel) {
            // The in-group nickname wins; an empty one falls back to the account nickname, and
            // then to an empty name.
            val userName = if (model.groupInNickName.get().isNullOrEmpty()) {
                model.nickName.get() ?: ""
            } else {
                model.groupInNickName.get() ?: ""
            }
            setAtUserContent(model.id.get() ?: "", userName)
        }

    }

    companion object {
        /**
         * Each shorter overload fills in the defaults: an empty draft, no forwarded items and no
         * start timestamp.
         */
        fun action(
            context: Context,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?,
            conversationType: Int
        ) {
            action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, "")
        }

        fun action(
            context: Context,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?,
            conversationType: Int,
            draft: String
        ) {
            action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, draft, null, null)
        }

        fun action(
            context: Context,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?,
            conversationType: Int,
            draft: String,
            transferModels: ArrayList<ForwardItem>?
        ) {
            action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, draft, transferModels, null)
        }

        fun action(
            context: Context,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?,
            conversationType: Int,
            startTimeStamp: Long?
        ) {
            action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, "", null, startTimeStamp)
        }

        fun action(
            context: Context,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?,
            conversationType: Int,
            draft: String,
            transferModels: ArrayList<ForwardItem>?,
            startTimeStamp: Long?
        ) {
            with(Intent(context, ChatActivity::class.java)) {
                putExtra("conversation_receive_id", receiveId)
                putExtra("conversation_id", conversationId)
                putExtra("conversation_name", conversationName)
                putExtra("conversation_icon", conversationIcon)
                putExtra("conversation_type", conversationType)
                putExtra("content", draft)
                // An ArrayList matches the Serializable overload of putExtra, so every forwarded
                // item must serialize to reach the chat screen.
                putExtra("transfer_content", transferModels)
                // The timestamp goes in as a nullable boxed Long, so a missing start time is
                // stored as a null extra rather than left out.
                putExtra("startTimeStamp", startTimeStamp)
                // No new-task flag is added, so callers should pass an Activity context.
                context.startActivity(this)
            }
        }
    }
}
