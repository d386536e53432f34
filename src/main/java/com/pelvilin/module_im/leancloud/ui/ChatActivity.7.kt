package com.pelvilin.module_im.leancloud.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel

/**
 * Every publish method here follows one order: check the conversation, build a local item, run
 * checkAddTimeModel, append the item, scroll, cache, then publish. If verifyConversation() is
 * false, it returns before anything is shown, cached or sent.
 */
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    var mAdapter: ChatMultiMsgAdapter? = null
    var mConversation: AVIMConversation? = null
    var mConversationName: String? = null

    private var mPublicId = ""
    var mFriendRemarkNickName: String = ""
    private var mRecallMessageType: Int? = 0

    /**
     * A null redPocketModel is not rejected either. Only the conversation check can stop the send.
     */
    private fun publishRedPocket(redPocketModel: RedPocketModel?) {
        if (!verifyConversation()) {
            return
        }
        Log.i("LCIM_TAG", "插入红包")
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_RED_POCKET
            chatType.set(ChatMsgType.RED_POCKET)
            timeClearStatus.set(viewModel.timeClearStatus.get())
            timeClearType.set(viewModel.timeClearType.get())
            // mPublicId starts as an empty string, so the item id stays empty until that field is
            // assigned.
            id.set(mPublicId)
            nickName.set(UserInfoUtils.getUserNickName())
            this.redPocketModel.set(redPocketModel)
            isMineMsg.set(true)
        }
        // This runs before addData, so checkAddTimeModel sees the list without the new item and
        // with the current wall-clock time.
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        // The conversation cache is written before publishing, so this step never waits for or
        // depends on the send result.
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getRedPocketMessage(
                mConversation,
                model,
                getRedPocketAttachment(model)
            ),
            false
        )
        // The row is already on screen and cached by the time this is called.
        publishRedPocketMessage(model)

    }

    private fun publishForward(transferModel: RedPocketModel?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_TRANSFER
            chatType.set(ChatMsgType.TRANSFER)
            timeClearStatus.set(viewModel.timeClearStatus.get())
            timeClearType.set(viewModel.timeClearType.get())
            id.set(mPublicId)
            nickName.set(UserInfoUtils.getUserNickName())
            this.transferModel.set(transferModel)
            // mConversationName may be null here, and the transfer item then carries a null target
            // name.
            transferToUser.set(mConversationName)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getTransferMessage(
                mConversation,
                model,
                getTransferAttachment(model)
            ),
            false
        )
        publishForwardMessage(model)
    }

    private fun publishAddress(addressModel: AddressModel?) {
        if (!verifyConversation()) {
            return
        }
        // A null address is dropped silently. Only a non-null address with an empty or null
        // locationTitle shows the toast.
        if (addressModel != null) {
            if (!addressModel.locationTitle.isNullOrEmpty()) {
                val model = ChatMsgItemViewModel().apply {
                    messageType = ChatMsgItemViewModel.TYPE_MINE_ADDRESS
                    chatType.set(ChatMsgType.ADDRESS)
                    timeClearStatus.set(viewModel.timeClearStatus.get())
                    timeClearType.set(viewModel.timeClearType.get())
                    this.addressModel.set(addressModel)
                    isMineMsg.set(true)
                }
                checkAddTimeModel(System.currentTimeMillis())

                mAdapter?.addData(model)
                smoothToBottom()
                LCChatConversationHelp.getInstance(this).cacheConversation(
                    mConversation,
                    AVIMMessageHelper.getAddressMessage(
                        mConversation,
                        model,
                        getAddressAttachment(model)
                    ),
                    false
                )
                publishAddressMessage(model)
            } else {
                ToastHelper.show("地址不存在")
            }
        }
    }

    private fun publishCard(contacts: Contacts?) {
        if (!verifyConversation()) {
            return
        }
        // A null contact is dropped silently. Only a non-null contact with an empty or null id
        // shows the toast.
        if (contacts != null) {
            if (!contacts.id.isNullOrEmpty()) {
                val carModel = ChatMsgItemViewModel().apply {
                    messageType = ChatMsgItemViewModel.TYPE_MINE_CARD
                    chatType.set(ChatMsgType.CARD)
                    timeClearStatus.set(viewModel.timeClearStatus.get())
                    timeClearType.set(viewModel.timeClearType.get())
                    cardModel.set(contacts)
                    isMineMsg.set(true)
                }
                checkAddTimeModel(System.currentTimeMillis())

                mAdapter?.addData(carModel)
                smoothToBottom()
                LCChatConversationHelp.getInstance(this).cacheConversation(
                    mConversation,
                    AVIMMessageHelper.getCardMessage(mConversation, carModel, getCardAttachment(carModel)),
                    false
                )
                publishCardMessage(carModel)
            } else {
                ToastHelper.show("名片不存在")
            }
        }
    }

    /**
     * Unlike publishRedPocket, this leaves timeClearStatus, timeClearType, id and nickName unset.
     * It uses the non-mine row type while still marking the item as mine.
     */
    internal fun publishReceiveRedPocket(redPocketModel: RedPocketModel?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_RED_POCKET
            chatType.set(ChatMsgType.RED_POCKET)
            this.redPocketModel.set(redPocketModel)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getReceiveRedPocketMessage(
                mConversation,
                model,
                getRedPocketAttachment(model)
            ),
            false
        )
        publishReceiveRedPocketMessage(model)
    }

    /**
     * The parameter is stored as transferModel and sent through getTransferAttachment, despite its
     * name. The time-clear settings from viewModel are not copied.
     */
    internal fun publishReceiveTransfer(redPocketModel: RedPocketModel?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER
            chatType.set(ChatMsgType.TRANSFER)
            transferModel.set(redPocketModel)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getReceiveTransferMessage(
                mConversation,
                model,
                getTransferAttachment(model)
            ),
            false
        )
        publishReceiveTransferMessage(model)
    }

    private fun publishTouch() {
        if (!verifyConversation()) {
            return
        }
        val touchModel = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TOUCH
            chatType.set(ChatMsgType.TOUCH)
            // The friend's remark name is copied from mFriendRemarkNickName, which starts as an
            // empty string until set.
            remarkNickName.set(mFriendRemarkNickName)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(touchModel)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getTouchMessage(mConversation, touchModel, getAttachment(touchModel)),
            false
        )
        publishTouchMessage(touchModel)
    }

    internal fun publishRecall(messageId: String?) {
        if (!verifyConversation()) {
            return
        }
        //撤回消息
        if(messageId.isNullOrEmpty()) {
            return
        }
        // A recall is a new row appended to the list. The recalled message's id travels only in
        // the attachment and the publish call.
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_RECALL
            chatType.set(ChatMsgType.RECALL)
            // A null mRecallMessageType becomes -1. The field itself starts at 0, not null.
            recallMessageType.set(mRecallMessageType ?: -1)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getRecallMessage(
                mConversation,
                model,
                getRecallAttachment(messageId, model)
            ),
            false
        )
        publishRecallMessage(messageId, model)
    }

    /**
     * The same gifUrl is used for the local item, the cached attachment and the published message.
     */
    private fun publishGif(gifUrl: String) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_GIF
            chatType.set(ChatMsgType.GIF)
            timeClearStatus.set(viewModel.timeClearStatus.get())
            timeClearType.set(viewModel.timeClearType.get())
            this.gifUrl.set(gifUrl)
            isMineMsg.set(true)
        }

        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getGifMessage(mConversation, model, getGifAttachment(gifUrl, model)),
            false
        )
        publishGifMessage(gifUrl, model)
    }

    private fun publishScreenShort(status: Int) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
            chatType.set(ChatMsgType.SCREEN_SHORT)
            screenStatus.set(status)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getScreenShortMessage(
                mConversation,
                model,
                getScreenShortAttachment(model)
            ),
            false
        )
        publishScreenShortMessage(model)
    }

    /**
     * The given interval is stored as timeClearType. It is not copied from viewModel the way other
     * outgoing messages copy it.
     */
    private fun publishTimerClear(second: Int) {
        if (!verifyConversation()) {
            return
        }
        // Neither this item nor the other notice-style items (touch, recall, screenshot, system,
        // group changes, records) copy timeClearStatus from viewModel.
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TIMER_CLEAR
            chatType.set(ChatMsgType.TIMER_CLEAR)
            timeClearType.set(second)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getTimerClearMessage(
                mConversation,
                model,
                getScreenShortAttachment(model)
            ),
            false
        )
        publishTimerClearMessage(model)
    }

    private fun publishSystem(content: String?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_SYSTEM
            chatType.set(ChatMsgType.SYSTEM)
            // A null content is stored as-is. No empty check is made before the row is added and
            // sent.
            text.set(content)
            isMineMsg.set(true)
        }

        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getSystemMessage(
                mConversation,
                model,
                getAttachment(model)
            ),
            false
        )
        publishSystemMessage(model)
    }

    /**
     * Invite and remove share ChatMsgType.INVITE_OR_REMOVE_MEMBER. Only messageType and the
     * AVIMMessageHelper builder tell them apart.
     */
    private fun publishInviteToGroup(groupMember: GroupMemberModel?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP
            chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
            groupMemberModel.set(groupMember)
            isMineMsg.set(true)
        }

        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getInviteToGroupMessage(
                mConversation,
                model,
                getGroupMemberAttachment(model)
            ),
            false
        )
        publishInviteToGroupMessage(model)
    }

    private fun publishRemoveFromGroup(groupMember: GroupMemberModel?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP
            chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
            groupMemberModel.set(groupMember)
            isMineMsg.set(true)
        }

        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getRemoveFromGroupMessage(
                mConversation,
                model,
                getGroupMemberAttachment(model)
            ),
            false
        )
        publishRemoveFromGroupMessage(model)
    }

    private fun publishApplyToGroupState(bundle: Bundle?) {
        if (!verifyConversation()) {
            return
        }
        bundle?.let {
            // Bundle.getInt falls back to 0 when "status" is absent.
            val status = it.getInt("status")
            // A missing "messageId" becomes an empty string. The match below is case-sensitive
            // because ignoreCase is false.
            val messageId = it.getString("messageId") ?: ""
            // Update the status on the first listed message with this id and publish it
            mAdapter?.data?.filter { other -> other.messageId.equals(messageId, false) }
                ?.let { result ->
                    if (result.isNotEmpty()) {
                        result[0].applyToGroupStatus.set(status)
                        publishApplyToGroupStateMessage(result[0])
                    }
                }
        }
    }

    /**
     * A null recordForwardItem is not rejected. The row is still added, cached and published with
     * an empty record model.
     */
    private fun publishRecords(recordForwardItem: RecordForwardItem?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD
            chatType.set(ChatMsgType.CHAT_RECORD)
            recordForwardModel.set(recordForwardItem)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getRecordsMessage(
                mConversation,
                model,
                getChatRecordAttachment(model)
            ),
            false
        )
        publishRecordMessage(model)
    }
}
