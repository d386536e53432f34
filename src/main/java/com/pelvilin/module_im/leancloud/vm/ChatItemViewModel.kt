/*
 * Maps stored conversations, contacts, groups and messages into one list-row model whose
 * observable fields update bound views when set. Each transform builds a fresh item and sets the
 * search keyword first; the conversation form then hands over to refreshModel, which also
 * refreshes an existing row in place. The second refreshModel copies one row into another, so a
 * row on screen takes new values without being replaced. A draft, an at-mention and the last
 * message decide what preContent shows, and releaseTime, the later of message and draft time,
 * decides the shown time.
 */
package com.pelvilin.module_im.leancloud.vm

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.helper.util.LCIMTimeUtil
import com.pelvilin.module_im.utils.MessageTypeUtils

/**
 * One row of the conversation list and of the search results: a conversation, a contact, a group
 * or a message, in the fields the rows show.
 */
class ChatItemViewModel {
    var conversationId: String? = null
    /**
     * Preview of the last message without any draft or mention prefix; setDraftPreContent falls
     * back to it when a draft is cleared.
     */
    var lastMessageContent: String? = null
    /**
     * The later of lastMessageTime and draftTime, as set by refreshModel; conversationTime is
     * formatted from it, and it stays 0 for rows built from a contact, group or message.
     */
    var releaseTime: Long = 0
    var draftTime: Long = 0
    var lastMessageTime: Long = 0
    var createdAt: Long = 0

    val receiveId = ObservableField<String>()
    val conversationName = ObservableField<String>()
    val conversationIcon = ObservableField<String>()
    val conversationTime = ObservableField<String>()
    val preContent = ObservableField<String>()
    val keyword = ObservableField<String>()
    val sendAvatar = ObservableField<String>()
    val sendReNickName = ObservableField<String>()
    val sendUserId = ObservableField<String>()
    val nickName = ObservableField<String>()
    val draftContent = ObservableField<String>()
    val atMemberJsons = ObservableField<String>()
    val chatType = ObservableInt()
    val topStatus = ObservableInt()
    val disturbStatus = ObservableInt()
    val unreadCount = ObservableInt()
    val atMemberStatus = ObservableInt()
    val messageCount = ObservableField<String>()
    val avatarIsChange = ObservableBoolean()

    companion object {
        @JvmStatic
        @JvmOverloads
        fun transform(model: IMConversationModel, keyword: String = ""): ChatItemViewModel {
            val item = ChatItemViewModel()
            item.keyword.set(keyword)
            // Everything but the keyword comes from refreshModel, so a new row and a refreshed row
            // hold the same values for the same stored conversation.
            refreshModel(item, model)
            return item
        }

        /** A contact found by name. */
        @JvmStatic
        fun transform(user: IMUser, keyword: String): ChatItemViewModel {
            val item = ChatItemViewModel()
            item.keyword.set(keyword)
            item.conversationId = user.chatId
            item.receiveId.set(user.userId)
            // A null chat type becomes 0, while group rows below are set to 1.
            item.chatType.set(user.chatType ?: 0)
            item.nickName.set(user.nickname)
            // An empty remark counts as none: remark "Bob" with nickname "Robert" shows Bob, while
            // remark "" shows Robert.
            item.conversationName.set(if (user.remarkNickName.isNullOrEmpty()) user.nickname else user.remarkNickName)
            item.conversationIcon.set(user.avatar)
            return item
        }

        /** A group found by name. */
        @JvmStatic
        fun transform(group: GroupInfoBean, keyword: String): ChatItemViewModel {
            val item = ChatItemViewModel()
            item.keyword.set(keyword)
            item.conversationId = group.groupChatId
            item.receiveId.set(group.id)
            // Group rows take chat type 1 whatever the group holds.
            item.chatType.set(1)
            item.nickName.set(group.groupName)
            item.conversationName.set(group.groupName)
            item.conversationIcon.set(group.groupAvatar)
            return item
        }

        /** A message found by its text, shown with its sender. */
        @JvmStatic
        fun transform(message: IMMessageModel, keyword: String): ChatItemViewModel {
            val item = ChatItemViewModel()
            item.keyword.set(keyword)
            item.conversationId = message.conversationId
            item.receiveId.set(message.receiveId)
            item.chatType.set(message.chatType)
            item.sendUserId.set(message.createId)
            item.sendAvatar.set(message.avatar)
            // The first non-empty name wins: remark, then the name in the group, then the
            // nickname; with all three null or empty the field is set to null.
            item.sendReNickName.set(listOf(message.remarkNickName, message.groupInNickName, message.nickName)
                .firstOrNull { !it.isNullOrEmpty() })
            item.nickName.set(message.conversationName)
            item.conversationName.set(message.conversationName)
            item.conversationIcon.set(message.avatar)
            val content = preview(message.messageType, message.messageText)
            item.lastMessageContent = content
            item.preContent.set(content)
            // A missing timestamp becomes 0 and is formatted as it is; releaseTime is left at 0
            // for message rows.
            item.lastMessageTime = message.timestamp ?: 0
            item.conversationTime.set(LCIMTimeUtil.getConversationTime(item.lastMessageTime))
            return item
        }

        /** Copies a stored conversation row into the item on screen. */
        @JvmStatic
        fun refreshModel(target: ChatItemViewModel?, model: IMConversationModel) {
            // A null target returns without reading the model.
            target ?: return
            target.conversationId = model.conversationId
            target.receiveId.set(model.receiveId)
            target.chatType.set(model.chatType)
            target.nickName.set(model.conversationName)
            target.conversationName.set(if (model.remarkNickName.isNullOrEmpty()) model.conversationName else model.remarkNickName)
            target.conversationIcon.set(model.conversationIcon)
            target.sendUserId.set(model.sendUserId)
            target.sendAvatar.set(model.sendAvatar)
            target.sendReNickName.set(listOf(model.sendRemarkNickName, model.sendGroupInNickName, model.sendNickName)
                .firstOrNull { !it.isNullOrEmpty() })
            target.topStatus.set(model.topStatus ?: 0)
            target.disturbStatus.set(model.disturbStatus ?: 0)
            target.unreadCount.set(model.unreadCount)
            target.atMemberStatus.set(model.atMemberStatus)
            target.atMemberJsons.set(model.atMemberJson)
            target.lastMessageTime = model.lastMessageTime
            target.createdAt = model.createdAt
            target.draftTime = model.draftTime
            // A last message at 1000 and a draft at 3000 give 3000, so a newer draft moves the
            // shown time forward.
            target.releaseTime = maxOf(model.lastMessageTime, model.draftTime)
            // The preview is empty only when both the last message id and text are null; a message
            // with an id but no text still goes through preview, which turns the null text into an
            // empty string or the type's label.
            target.lastMessageContent = if (model.lastMessageId == null && model.lastMessageText == null) ""
            else preview(model.lastMessageType, model.lastMessageText)
            // A releaseTime of 0 or below shows no time at all.
            target.conversationTime.set(if (target.releaseTime > 0) LCIMTimeUtil.getConversationTime(target.releaseTime) else "")
            target.draftContent.set(model.draftContent)
            // Precedence: a non-empty draft, then an at-mention that still has unread messages,
            // then the plain last message; atMemberStatus 1 with unreadCount 0 shows only the last
            // message.
            if (!model.draftContent.isNullOrEmpty()) {
                // The !! holds because this branch runs only when draftContent is non-empty;
                // setDraftPreContent sets draftContent again to the same text.
                setDraftPreContent(model.draftContent!!, target)
            } else if (model.atMemberStatus != 0 && (model.unreadCount > 0)) {
                target.preContent.set(ResUtils.getString(R.string.str_group_at) + target.lastMessageContent)
            } else {
                target.preContent.set(target.lastMessageContent)
            }
        }

        /** Copies another row's values into the row on screen. */
        @JvmStatic
        fun refreshModel(target: ChatItemViewModel?, source: ChatItemViewModel) {
            // Every value but keyword and avatarIsChange is copied; each set on an observable
            // notifies the target's bound views.
            target ?: return
            target.conversationId = source.conversationId
            target.lastMessageContent = source.lastMessageContent
            target.releaseTime = source.releaseTime
            target.draftTime = source.draftTime
            target.lastMessageTime = source.lastMessageTime
            target.createdAt = source.createdAt
            // Pairs are (target, source): each source value is read with get and set on the
            // target, so the target keeps its own observable objects.
            listOf(target.receiveId to source.receiveId, target.conversationName to source.conversationName,
                target.conversationIcon to source.conversationIcon, target.conversationTime to source.conversationTime,
                target.preContent to source.preContent, target.sendAvatar to source.sendAvatar,
                target.sendReNickName to source.sendReNickName, target.sendUserId to source.sendUserId,
                target.nickName to source.nickName, target.draftContent to source.draftContent,
                target.atMemberJsons to source.atMemberJsons, target.messageCount to source.messageCount)
                .forEach { (to, from) -> to.set(from.get()) }
            // The int fields are in a separate list because ObservableInt and ObservableField
            // share no common setter type.
            listOf(target.chatType to source.chatType, target.topStatus to source.topStatus,
                target.disturbStatus to source.disturbStatus, target.unreadCount to source.unreadCount,
                target.atMemberStatus to source.atMemberStatus)
                .forEach { (to, from) -> to.set(from.get()) }
        }

        /** A draft shows instead of the last message, marked as a draft; an empty one restores it. */
        @JvmStatic
        fun setDraftPreContent(draft: String, item: ChatItemViewModel) {
            // The draft is stored even when empty, so an empty string clears the draft and the
            // preview returns to lastMessageContent, which may be null.
            item.draftContent.set(draft)
            item.preContent.set(if (draft.isEmpty()) item.lastMessageContent else ResUtils.getString(R.string.str_draft) + draft)
        }

        // Base message types show the MessageTypeUtils text for the type, given the text or an
        // empty string; other types show their own text, and null text becomes an empty string.
        private fun preview(type: Int, text: String?): String =
            if (MessageTypeUtils.isBaseMessageType(type)) MessageTypeUtils.getMessageTypeTxt(type, text ?: "") else text ?: ""
    }
}
