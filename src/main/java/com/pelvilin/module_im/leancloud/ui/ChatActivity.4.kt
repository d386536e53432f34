package com.pelvilin.module_im.leancloud.ui

import android.view.View
import cn.leancloud.im.v2.AVIMMessage
import com.google.gson.Gson
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatAtMeCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.util.LCIMTimeUtil
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import kotlin.math.abs

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    /** 会话id */
    var mConversationId: String? = null

    /**
     * Used as the display name on the user's own notice items (touch, recall, screenshot, timed
     * clear) and as the transfer target label.
     */
    var mFriendRemarkNickName: String = ""  //备注的名字

    var mAdapter: ChatMultiMsgAdapter? = null

    companion object {

        /**
         * 加载更多
         */
        private val LOADING_LOADMORE: Int = 0x02
    }

    /**
     * 2 * 60 * 1000 = 120,000 ms. A time item is added only when the gap between messages is
     * strictly greater than this.
     */
    private var defaultInterval: Long = 2 * 60 * 1000//默认消息与消息间隔120秒

    private var mPublicId: String = ""

    /**
     * im reverse data source transcode to chat data
     */
    private fun parseData(messageList: List<IMMessageModel>?, type: Int): List<ChatMsgItemViewModel> {
        val list = ArrayList<ChatMsgItemViewModel>()
        messageList?.let {
            for (bean in messageList) {
                val model = ChatMsgItemViewModel()
                //是否是自己发的消息
                model.isMineMsg.set(bean.createId.equals(mPublicId))
                model.id.set(bean.createId)
                model.avatar.set(bean.avatar)
                model.nickName.set(bean.nickName)
                model.remarkNickName.set(bean.remarkNickName)
                model.groupInNickName.set(bean.groupInNickName)
                // A missing createTime or timestamp becomes -1. That value also flows into the
                // time-gap checks and the sort below.
                model.createTime = bean.createTime ?: -1
                model.releaseTime = bean.timestamp ?: -1
                model.messageId = bean.messageId
                // The time label comes from createTime, not from timestamp.
                model.chatTime.set(LCIMTimeUtil.getConversationTime(bean.createTime ?: -1))
                model.timeClearStart = bean.timeClearStart ?: 0
                model.timeClearStatus.set(bean.timeClearStatus ?: 0)
                model.timeClearType.set(bean.timeClearType ?: -1)
                model.messageUUID = bean.messageUUID ?: ""
                model.conversationType.set(bean.chatType)
                when (bean.messageType) {
                    1 -> {//text
                        model.text.set(bean.messageText)
                        model.chatType.set(ChatMsgType.TXT)
                        model.messageType = if (model.isMineMsg.get()) {
                            ChatMsgItemViewModel.TYPE_MINE_TEXT
                        } else {
                            ChatMsgItemViewModel.TYPE_OTHER_TEXT
                        }
                        // At-states 1 and 2 both update the stored @ status for this message. Any
                        // other value leaves it untouched.
                        if (bean.isAtMessageEnable() == 1) {
                            //更新消息数据库@状态
                            LCChatAtMeCacheHelp.getInstance(this)
                                    .updateAtMessageStatus(mConversationId, bean.messageId)
                        } else if (bean.isAtMessageEnable() == 2) {
                            //更新消息数据库@状态
                            LCChatAtMeCacheHelp.getInstance(this)
                                    .updateAtMessageStatus(mConversationId, bean.messageId)
                        }
                        // Content messages record their timed-clear start. Notice-style types
                        // (touch, recall, system, member changes) skip this call.
                        saveTimeClearStartTime(model)
                    }
                    2 -> {//image
                        model.picUrl.set(bean.imageUrl)
                        model.thumbImageUrl.set(bean.imageThumbnailUrl)
                        model.thumbImagePath.set(bean.imageThumbPath)
                        model.picPath.set(bean.imagePath)
                        model.useAsOrigin.set(bean.useAsOrigin ?: 0)
                        model.remoteFileSize.set(bean.imageRemoteSize ?: 0)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
                            // For the user's own image that failed to send, local paths replace
                            // the remote URLs, so the bubble can still show the file from the
                            // device. Blank paths keep the remote values.
                            if (bean.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
                                if (!StringUtil.isNullOrWhiteSpace(bean.imagePath)) {
                                    model.picUrl.set(bean.imagePath)
                                    model.picPath.set(bean.imagePath)
                                }
                                if (!StringUtil.isNullOrWhiteSpace(bean.imageThumbPath)) {
                                    model.thumbImageUrl.set(bean.imageThumbPath)
                                    model.thumbImagePath.set(bean.imageThumbPath)
                                }
                            }
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_IMG
                        }
                        model.chatType.set(ChatMsgType.IMG)
                        model.picWidth = bean.imageWidth
                        model.picHeight = bean.imageHeight
                        saveImageAndAddItem(model, false)
                        saveTimeClearStartTime(model)
                    }
                    3 -> {//audio
                        model.chatType.set(ChatMsgType.VOICE)
                        model.voiceFilePath.set(bean.audioUrl)
                        val audioDuration: Int =
                                if (bean.duration < 1) 1 else bean.duration.toInt()
                        model.voiceDuration.set("$audioDuration\"")
                        model.voiceLength = audioDuration
                        saveAudio(bean.audioUrl, model)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_AUDIO
                            // The user's own failed voice message plays from the local audioPath
                            // instead of audioUrl.
                            if (bean.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
                                model.voiceFilePath.set(bean.audioPath)
                            }
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_AUDIO
                        }
                        LCChatConversationHelp.getInstance(this).queryMessageByMessageId(
                            mConversationId,
                            bean.messageId
                        ) { ret ->
                            if (!ret) {
                                addTimeModel(model.createTime, list)
                                list.add(model)
                                if (type == LOADING_LOADMORE) mAdapter?.addData(
                                    0,
                                    list
                                ) else mAdapter?.addData(mAdapter?.itemCount ?: 0, list)
                            }
                        }

                    }
                    4 -> {
                        model.chatType.set(ChatMsgType.VIDEO)
                        model.videoFilePath.set(bean.videoUrl)
                        model.picUrl.set(bean.videoThumableUrl)
                        model.videoDuration = bean.videoDuration ?: 0
                        saveVideoThumbImg(bean.videoThumableUrl ?: "", model)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO
                            if (bean.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
                                // The user's own failed video falls back to the local videoPath,
                                // but only when it is not blank.
                                if (!StringUtil.isNullOrWhiteSpace(bean.videoPath)) {
                                    model.videoFilePath.set(bean.videoPath)
                                }
                            }
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_VIDEO
                            // Videos from others always play from the remote URL.
                            model.videoFilePath.set(bean.videoUrl)
                        }
                        saveTimeClearStartTime(model)
                    }
                    5 -> {//发送红包
                        model.chatType.set(ChatMsgType.RED_POCKET)
                        bean.pocketJson?.let {
                            // A null pocketJson leaves redPocketModel unset. Malformed JSON makes
                            // Gson throw, which ends the whole parse.
                            model.redPocketModel.set(Gson().fromJson<RedPocketModel>(it,
                                RedPocketModel::class.java))
                        }
                        model.redPacketStatus.set(bean.pocketStatus)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_RED_POCKET
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_RED_POCKET
                        }
                        saveTimeClearStartTime(model)
                    }
                    6 -> {//领取红包
                        model.chatType.set(ChatMsgType.RED_POCKET)
                        model.messageType = ChatMsgItemViewModel.TYPE_RED_POCKET
                        bean.pocketJson?.let {
                            model.redPocketModel.set(Gson().fromJson<RedPocketModel>(it,
                                RedPocketModel::class.java))
                        }
                    }
                    7 -> {
                        model.chatType.set(ChatMsgType.ADDRESS)
                        bean.addressJson?.let {
                            model.addressModel.set(Gson().fromJson<AddressModel>(it,
                                AddressModel::class.java))
                        }
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_ADDRESS
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_ADDRESS
                        }
                        saveTimeClearStartTime(model)
                    }
                    8 -> {
                        model.chatType.set(ChatMsgType.CARD)
                        // cardJson is parsed without a null check. Gson returns null for a null
                        // string, so cardModel can end up null.
                        val friendBean = Gson().fromJson(bean.cardJson, Contacts::class.java)
                        model.cardModel.set(friendBean)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_CARD
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_CARD
                        }
                        saveTimeClearStartTime(model)
                    }
                    9 -> {
                        model.chatType.set(ChatMsgType.TOUCH)
                        model.messageType = ChatMsgItemViewModel.TYPE_TOUCH
                        if (model.isMineMsg.get()) {
                            // The user's own notice shows mFriendRemarkNickName. For others, the
                            // name is filled in by an asynchronous profile lookup, so it may
                            // change after the item is already in the list.
                            model.remarkNickName.set(mFriendRemarkNickName)
                        } else {
                            LCChatProfileCacheHelp.getInstance()
                                .queryUser(bean.createId) {
                                    // A missing profile sets the name to null.
                                    model.remarkNickName.set(it?.userName)
                                }
                        }

                    }
                    10 -> {
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_GIF
                            model.gifUrl.set(bean.gifUrl)
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_GIF
                            model.gifUrl.set(bean.gifUrl)
                        }
                        model.chatType.set(ChatMsgType.GIF)
                        saveTimeClearStartTime(model)
                    }
                    11 -> {
                        model.chatType.set(ChatMsgType.RECALL)
                        model.messageType = ChatMsgItemViewModel.TYPE_RECALL
                        if (model.isMineMsg.get()) {
                            model.remarkNickName.set(mFriendRemarkNickName)
                        } else {
                            LCChatProfileCacheHelp.getInstance()
                                .queryUser(bean.createId) {
                                    model.remarkNickName.set(it?.userName)
                                }
                        }
                    }
                    12 -> {
                        model.chatType.set(ChatMsgType.TRANSFER)
                        bean.transferJson?.let {
                            model.transferModel.set(Gson().fromJson<RedPocketModel>(it,
                                RedPocketModel::class.java))
                        }
                        // The transfer target label is always the friend remark, whoever sent the
                        // transfer.
                        model.transferToUser.set(mFriendRemarkNickName)
                        model.transferStatus.set(bean.transferStatus)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_TRANSFER
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_TRANSFER
                        }
                        saveTimeClearStartTime(model)
                    }
                    13 -> {
                        // Receipt messages (13) share the TRANSFER chat type with sends (12). Only
                        // messageType tells them apart, and no friend-remark label is set here.
                        model.chatType.set(ChatMsgType.TRANSFER)
                        bean.transferJson?.let {
                            model.transferModel.set(Gson().fromJson<RedPocketModel>(it,
                                RedPocketModel::class.java))
                        }
                        if (model.isMineMsg.get()) {
                            //receive transfer
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_RECEIVE_TRANSFER
                        }
                    }
                    14 -> {
                        model.chatType.set(ChatMsgType.SYSTEM)
                        model.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
                        model.text.set(bean.messageText)
                    }
                    15 -> {
                        model.chatType.set(ChatMsgType.SCREEN_SHORT)
                        model.messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
                        model.screenStatus.set(bean.screenShortStatus ?: 0)
                        if (model.isMineMsg.get()) {
                            model.remarkNickName.set(mFriendRemarkNickName)
                        } else {
                            LCChatProfileCacheHelp.getInstance()
                                .queryUser(bean.createId) {
                                    model.remarkNickName.set(it?.userName)
                                }
                        }
                    }
                    16 -> {
                        model.chatType.set(ChatMsgType.TIMER_CLEAR)
                        model.messageType = ChatMsgItemViewModel.TYPE_TIMER_CLEAR
                        model.timeClearType.set(bean.timeClearType ?: -1)
                        if (model.isMineMsg.get()) {
                            model.remarkNickName.set(mFriendRemarkNickName)
                        } else {
                            LCChatProfileCacheHelp.getInstance()
                                .queryUser(bean.createId) {
                                    model.remarkNickName.set(it?.userName)
                                }
                        }
                    }
                    // Invite (17) and remove (18) share one chat type. messageType decides which
                    // layout is used, and neither one looks at isMineMsg.
                    17 -> {
                        model.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
                        model.messageType = ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP
                        bean.groupMemberJson?.let {
                            model.groupMemberModel.set(Gson().fromJson<GroupMemberModel>(it,
                                GroupMemberModel::class.java))
                        }
                    }
                    18 -> {
                        model.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
                        model.messageType = ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP
                        bean.groupMemberJson?.let {
                            model.groupMemberModel.set(Gson().fromJson<GroupMemberModel>(it,
                                GroupMemberModel::class.java))
                        }
                    }
                    19 -> {
                        model.chatType.set(ChatMsgType.CHAT_RECORD)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_CHAT_RECORD
                        }
                        bean.chatRecordsJson?.let {
                            model.recordForwardModel.set(Gson().fromJson<RecordForwardItem>(it,
                                RecordForwardItem::class.java))
                        }
                        saveTimeClearStartTime(model)
                    }
                    20 -> {
                        model.chatType.set(ChatMsgType.APPLY_TO_GROUP)
                        model.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP
                        // A missing join-request state becomes 0.
                        model.applyToGroupStatus.set(bean.applyToGroupState ?: 0)
                        model.text.set(bean.messageText)
                    }
                    21 -> {
                        model.chatType.set(ChatMsgType.APPLY_TO_GROUP_STATE)
                        model.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP_STATE
                        model.text.set(bean.messageText)
                    }
                    22 -> {
                        model.text.set(bean.messageText)
                        model.chatType.set(ChatMsgType.TXT)
                        // Type 22 is always laid out as another user's text, whatever isMineMsg
                        // says.
                        model.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
                    }
                    23 -> {
                        model.chatType.set(ChatMsgType.THIRD_SHARE)
                        model.messageType = if (model.isMineMsg.get()) {
                            ChatMsgItemViewModel.TYPE_MINE_THIRD_SHARE
                        } else {
                            ChatMsgItemViewModel.TYPE_OTHER_THIRD_SHARE
                        }
                        bean.thirdShareJson?.let {
                            model.thirdShareForwardModel.set(Gson().fromJson<ThirdShareForwardItem>(
                                it,
                                ThirdShareForwardItem::class.java))
                        }
                    }
                    24 -> {
                        // Type 24 renders exactly like type 14, as a system item.
                        model.chatType.set(ChatMsgType.SYSTEM)
                        model.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
                        model.text.set(bean.messageText)
                    }
                    25 -> {
                        model.chatType.set(ChatMsgType.APPLY_ADD_FRIEND)
                        model.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_ADD_FRIEND
                        bean.applyAddFriendJson?.let {
                            model.applyAddFriendModel.set(Gson().fromJson<NewFriendBean>(it,
                                NewFriendBean::class.java))
                        }
                    }

                    else -> {}
                }
                // Status is set after the type switch so every message gets ERROR or SUCCESS. This
                // includes unknown types, which fall to the empty else branch and are still added.
                if (bean.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
                    model.chatStatus.set(ChatState.ERROR)
                } else {
                    model.chatStatus.set(ChatState.SUCCESS)
                }

                if (list.isEmpty()) {
                    //歷史消息是空的，就添加时间item
                    if ((mAdapter?.itemCount ?: 0) == 0) {
                        addTimeModel(bean.createTime ?: -1, list)
                    } else {
                        //否则判断第一个的消息时间与下一个时间进行判断
                        //defaultInterval 默认消息与消息间隔120s
                        val firstReleaseTime =
                            if (type == LOADING_LOADMORE) mAdapter?.data?.last()?.createTime
                                ?: -1 else mAdapter?.data?.first()?.createTime ?: -1
                        // abs() makes the check work in both directions, since a loaded batch can
                        // sit before or after the adapter's edge item. Example: 1,000,000 against
                        // 850,000 gives 150,000, which is over 120,000, so a time item is
                        // inserted. A gap of exactly 120,000 adds none.
                        val interval = (bean.createTime ?: -1) - firstReleaseTime
                        if (abs(interval) > defaultInterval) {
                            addTimeModel(bean.createTime ?: -1, list)
                        }
                    }
                } else {
                    // Later messages in the batch are compared with whatever entry was added to
                    // this list just before them.
                    val interval = (bean.createTime ?: -1) - list.last().createTime
                    if (abs(interval) > defaultInterval) {
                        addTimeModel(bean.createTime ?: -1, list)
                    }
                }
                list.add(model)
            }
        }
        if (list.size > 1) {
            // Sorts ascending by createTime. The sort is stable, so entries with equal createTime
            // keep the order they were added in. Missing times (-1) sort before all real ones.
            list.sortWith(Comparator { o1, o2 ->
                when {
                    o1.createTime < o2.createTime -> {
                        -1
                    }
                    o1.createTime == o2.createTime -> {
                        0
                    }
                    else -> {
                        1
                    }
                }
            })
        }
        return list
    }

}
