package com.pelvilin.module_im.leancloud.ui

import android.view.View
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import com.google.gson.Gson
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel

// This file shows part 9 of the ChatActivity class. It holds the helpers that publish
// chat messages of each kind to the conversation and the builders of their attachment maps.
// Members used here but declared in other parts:
//   private fun getRedPocketAttachment(model: ChatMsgItemViewModel): Map<String, Any>
//   private fun getTransferAttachment(model: ChatMsgItemViewModel): Map<String, Any>
//   private fun getRecallAttachment(messageId: String, model: ChatMsgItemViewModel): Map<String, Any>
//   private fun getGifAttachment(gifUrl: String, model: ChatMsgItemViewModel): Map<String, Any>
//   private fun getChatRecordAttachment(model: ChatMsgItemViewModel): Map<String, Any>
//   private fun getScreenShortAttachment(model: ChatMsgItemViewModel): Map<String, Any>
//   private fun getGroupMemberAttachment(model: ChatMsgItemViewModel): Map<String, Any>
//   private fun getApplyToGroupStateAttachment(model: ChatMsgItemViewModel): Map<String, Any>
//   fun verifyChatRelation(model: ChatMsgItemViewModel): Boolean
//   private fun verifySystemContinue(model: ChatMsgItemViewModel): Boolean
//   fun saveTimeClearStartTime(model: ChatMsgItemViewModel)
//   fun startVibrate()
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    var mReceiveId: String? = null

    //我的id
    private var mPublicId: String = ""

    /**
     * 会话id
     */
    var mConversationId: String? = null
    var mConversation: AVIMConversation? = null

    /**
     * 当前群或会话的名字
     */
    var mConversationName: String? = null

    /**
     * 会话头像
     */
    var mConversationIcon: String? = null

    /**
     * 会话类型
     */
    var mChatType: Int = 0

    /**
     * Mentioned members for the text message being composed, keyed by id. An "atAll" key marks a
     * mention of everyone, and the whole map is sent as JSON in "atMemberData".
     */
    private val mAtUserMaps = hashMapOf<String, String>()
    /**
     * Sent as "remarkNickName" with every attachment; an empty string is sent when no remark is
     * set.
     */
    var mFriendRemarkNickName = ""

    /**
     * 发送领取红包消息
     */
    private fun publishReceiveRedPocketMessage(model: ChatMsgItemViewModel) {
        // If the relation check fails, nothing is sent and the item's status is left unchanged.
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishReceiveRedPocketMsg(
            mConversation,
            model,
            getRedPocketAttachment(model),
            object : OnSendMessageListener {
                // On success the server message id replaces the item's id before the message is
                // cached.
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                // A failed message is still given its messageId and cached, so it stays in the
                // stored conversation with status ERROR.
                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 转发消息
     */
    private fun publishForwardMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishTransferMsg(
            mConversation,
            model,
            getTransferAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                    // A forwarded message starts the timed-clear countdown only after a successful
                    // send.
                    saveTimeClearStartTime(model)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送领取转账消息
     */
    private fun publishReceiveTransferMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishReceiveTransferMsg(
            mConversation,
            model,
            getTransferAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送戳一下消息
     */
    private fun publishTouchMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        // A poke carries only the common attachment, with no kind-specific keys.
        LCIMPublishHelper.publishTouchMsg(
            mConversation, model, getAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    // The device vibrates only after the poke has been delivered, not on failure.
                    startVibrate()
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送撤回消息
     */
    private fun publishRecallMessage(messageId: String, model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishRecallMsg(
            mConversation,
            model,
            getRecallAttachment(messageId, model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送GIF消息
     */
    private fun publishGifMessage(gifUrl: String, model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishGifMsg(
            mConversation, model, getGifAttachment(gifUrl, model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                    // As with forwarding, the timed-clear start time is saved only on success; the
                    // other kinds never save it.
                    saveTimeClearStartTime(model)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送聊天记录消息
     */
    private fun publishRecordMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishRecordsMsg(
            mConversation,
            model,
            getChatRecordAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送截屏消息
     */
    private fun publishScreenShortMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishScreenShortMsg(
            mConversation,
            model,
            getScreenShortAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送阅后即焚消息
     */
    private fun publishTimerClearMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        // Burn-after-reading messages use the common attachment; the clear flag and period are
        // already part of it.
        LCIMPublishHelper.publishTimerClearMsg(mConversation,
            model,
            getAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    //----------------------------------------------------------------------------
    //系统消息 start---------------------------------------------------------------
    //----------------------------------------------------------------------------
    /**
     * 发送系统消息
     */
    private fun publishSystemMessage(model: ChatMsgItemViewModel) {
        // System messages are gated by verifySystemContinue rather than verifyChatRelation.
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishSystemMsg(mConversation,
            model,
            getAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送邀请入群消息
     */
    private fun publishInviteToGroupMessage(model: ChatMsgItemViewModel) {
        // Invite and removal messages both use the group-member attachment and differ only in the
        // publish call.
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishInviteToGroupMsg(mConversation,
            model,
            getGroupMemberAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送移除群人员消息
     */
    private fun publishRemoveFromGroupMessage(model: ChatMsgItemViewModel) {
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishRemoveFromGroupMsg(mConversation,
            model,
            getGroupMemberAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送申请入群的状态变更消息
     */
    private fun publishApplyToGroupStateMessage(model: ChatMsgItemViewModel) {
        // Unlike the other publish helpers, this skips the relation check and sets neither
        // messageId nor chatStatus on the item.
        LCIMPublishHelper.publishApplyToGroupStateMsg(mConversation,
            getApplyToGroupStateAttachment(model),
            object : OnSendMessageListener {
                // Only a successful send writes the new apply state to the conversation store,
                // keyed by the conversation id and the item's existing messageId.
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .updateApplyToGroupState(
                            mConversationId,
                            model.messageId,
                            model.applyToGroupStatus.get()
                        )
                }

                // Failures are dropped, so the stored apply state stays as it was.
                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {

                }
            })
    }
    //----------------------------------------------------------------------------
    //系统消息 end-----------------------------------------------------------------
    //----------------------------------------------------------------------------

    private fun getAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> {
        // Each call builds a fresh map, so the text, video, location and image variants can add
        // their own keys without touching one another. Values may be null, for example when
        // mReceiveId or mConversationName is unset, and mPublicId is sent as "" until it is filled
        // in.
        return hashMapOf<String, Any?>().apply {
            put("id", mPublicId)
            put("avatar", UserInfoUtils.getUserAvatar())
            put("nickname", UserInfoUtils.getUserNickName())
            put("receiveId", mReceiveId)
            put("receiveNickName", mConversationName)
            put(
                "receiveAvatar",
                mConversationIcon
            )
            put("conversationType", mChatType)
            // The burn-after-reading switch and period are read from the view model at send time,
            // so a change made before sending applies to this message.
            put(
                "isMessageClearEnable",
                viewModel.timeClearStatus.get()
            )
            put(
                "messageClearTimePeriod",
                viewModel.timeClearType.get()
            )
            // The UUID and resend flag come from the item, so a resent item keeps its UUID and is
            // marked as a resend.
            put("UUID", model.messageUUID)
            put("isReSend", model.isReSend.get())
            put(
                "remarkNickName",
                mFriendRemarkNickName
            )
            // The cast assumes the activity's view model is always a ChatViewModel, which the
            // class's type parameter provides.
            put(
                "groupNickName",
                (viewModel as ChatViewModel).groupInNickName.get()
            )
            put(
                "disturbStatus",
                viewModel.disturbStatus.get()
            )
        }
    }

    private fun getTxtAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> =
        getAttachment(model).apply {
            // Mention keys are added only when someone is mentioned, so plain text carries no
            // "isAtMessageEnable" at all. The value is 2 when "atAll" is present and 1 otherwise.
            // For example, {"u1":"Tom"} gives 1, and {"atAll":"...","u1":"Tom"} gives 2.
            if (mAtUserMaps.size > 0) {
                put(
                    "isAtMessageEnable",
                    if (mAtUserMaps.containsKey("atAll")) 2 else 1
                )
                // A new Gson is built on each call, and the map is serialised as one JSON string
                // rather than as a nested map.
                put("atMemberData", Gson().toJson(mAtUserMaps))
            }
        }

    /**
     * 获取视频附加参数
     */
    fun getVideoAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> =
        getAttachment(model).apply {
            // The thumbnail falls back to the local thumbnail path when picUrl is null or empty,
            // so a video that is not uploaded yet still has a preview.
            val url =
                if (model.picUrl.get().isNullOrEmpty()) model.videoThumbFilePath.get() else model.picUrl.get()
            put(
                "thumbnail_url", url
            )
            // The local video path is sent under "failureVideo". Unlike the thumbnail, it is taken
            // even when picUrl is set.
            put(
                "failureVideo",
                model.videoFilePath.get()
            )
            put("duration", model.videoDuration)
        }

    /**
     * 获取位置消息附加参数
     */
    private fun getAddressAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> =
        getAttachment(model).apply {
            // The whole address model goes as one JSON string; a null model serialises to "null".
            put(
                "locationDetail", Gson().toJson(model.addressModel.get())
            )
        }

    /**
     * 获取发送图片附加
     */
    fun getImageAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> =
        getAttachment(model).apply {
            put(
                "thumbnail_url",
                model.thumbImageUrl.get()
            )
            put(
                "useAsOrigin",
                model.useAsOrigin.get()
            )
            put(
                "remote_file_size",
                model.remoteFileSize.get()
            )
        }

}
