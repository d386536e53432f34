package com.pelvilin.module_im.leancloud.ui

import android.view.View
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.messages.AVIMAudioMessage
import cn.leancloud.im.v2.messages.AVIMFileMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage
import com.google.gson.Gson
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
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
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.event.LCIMIMTypeMessageEvent
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyAddFriendMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMCardMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGroupBannedStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRecallMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMScreenShortMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMThirdShareMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTimerClearMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMUserBannedStateMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import org.greenrobot.eventbus.Subscribe
import kotlin.math.abs

// This file holds one part of the ChatActivity class: the handler that receives an incoming
// chat message event, builds the matching chat item for each message type and adds it to the
// list. Members declared in other parts of the class that this part uses:
//   val viewModel: ChatViewModel
//   val mPublicId: String
//   private fun saveAudio(audioPath: String, model: ChatMsgItemViewModel)
//   private fun saveImageAndAddItem(model: ChatMsgItemViewModel, isAddItem: Boolean)
//   private fun saveVideoThumbImg(picUrl: String, model: ChatMsgItemViewModel)
//   fun saveTimeClearStartTime(model: ChatMsgItemViewModel)
//   fun checkAddTimeModel(releaseTime: Long)
//   fun startVibrate()
//   fun smoothToBottom()
//   fun deleteMessage(messageId: String, messageUUID: String)
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {
    private var mAdapter: ChatMultiMsgAdapter? = null

    /**
     * 聊天类型
     */
    var mChatType = 0


    /**
     * 会话id
     */
    var mConversationId: String? = null

    /**
     * 与对方的会话
     */
    private var mConversation: AVIMConversation? = null

    @Subscribe
    fun onEventReceiver(event: LCIMIMTypeMessageEvent) {
        runOnUiThread {
            try {
                val conversation = event.conversation

                if (conversation.conversationId != mConversation?.conversationId
                        || conversation.conversationId.isNullOrEmpty()
                ) return@runOnUiThread
                val remarkName = event.metaData?.get("reNickName")?.toString() ?: ""

                when (val message = event.message) {
                    is AVIMTextMessage -> {
                        //文本消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.TXT)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set(mChatType)
                        mMsgItem.text.set(message.text)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMImageMessage -> {
                        //图片消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.IMG)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)

                        //fileUrl 即图片地址
                        mMsgItem.thumbImageUrl.set(message.attrs["thumbnail_url"]?.toString() ?: "")
                        mMsgItem.picUrl.set(message.fileUrl)
                        mMsgItem.useAsOrigin.set(
                                (message.attrs["useAsOrigin"]
                                        ?: 0) as Int)
                        mMsgItem.remoteFileSize.set(message.attrs["remote_file_size"]?.toString()?.toLong() ?: 0)
                        mMsgItem.picWidth = message.width
                        mMsgItem.picHeight = message.height
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_IMG
                        }

                        mMsgItem.releaseTime = message.timestamp
                        saveImageAndAddItem(mMsgItem, true)
                    }
                    is AVIMGifMessage -> {
                        //GIF消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.GIF)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.gifUrl.set(message.attrs["stickerUrl"] as String?)
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_GIF
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_GIF
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMAudioMessage -> {
                        //语音消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.VOICE)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())

                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)

                        var duration = abs(message.duration)
                        if (duration < 1) duration = 1.0

                        mMsgItem.voiceDuration.set(duration.toInt().toString() + "\"")
                        mMsgItem.voiceLength = duration.toInt()
                        mMsgItem.voiceFilePath.set(message.fileUrl)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_AUDIO
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_AUDIO
                        }
                        saveAudio(message.fileUrl, mMsgItem)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMVideoMessage -> {
                        //视频消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.VIDEO)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.videoFilePath.set(message.fileUrl)
                        mMsgItem.picUrl.set(message.attrs["thumbnail_url"].toString())
                        mMsgItem.videoDuration = (message.attrs["duration"]?.toString()
                                ?: "0".toString()).toLong()
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_VIDEO
                        }
                        saveVideoThumbImg(message.attrs["thumbnail_url"].toString(), mMsgItem)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMLocationMessage -> {
                        //位置消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.ADDRESS)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        if (message.attrs["locationDetail"] != null) {
                            mMsgItem.addressModel.set(
                                    Gson().fromJson(message.attrs["locationDetail"].toString(), AddressModel::class.java))
                        }
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_ADDRESS
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_ADDRESS
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMRedPacketMessage -> {
                        //红包消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.RED_POCKET)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        if (message.attrs["redPocketDetail"] != null) {
                            mMsgItem.redPocketModel.set(
                                    Gson().fromJson(message.attrs["redPocketDetail"].toString(), RedPocketModel::class.java))
                        }
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_RED_POCKET
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_RED_POCKET
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMCardMessage -> {
                        //名片
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        if (message.attrs["userDetailModel"] != null) {
                            mMsgItem.cardModel.set(
                                    Gson().fromJson(message.attrs["userDetailModel"].toString(), Contacts::class.java))
                        }
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_CARD
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_CARD
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMReceiveRedPacketMessage -> {
                        //收到的红包消息，
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_RED_POCKET
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        if (message.attrs["redPocketDetail"] != null) {
                            mMsgItem.redPocketModel.set(Gson().fromJson(message.attrs["redPocketDetail"].toString(), RedPocketModel::class.java))
                        }
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMTouchMessage -> {
                        //双击拍一拍消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_TOUCH
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        startVibrate()
                    }
                    is AVIMRecallMessage -> {
                        //撤回消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_RECALL
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        deleteMessage(message.attrs["messageId"]?.toString() ?: "", "")
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMTransferMessage -> {
                        //转账消息，
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.TRANSFER)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        if (message.attrs["transferDetail"] != null) {
                            mMsgItem.transferModel.set(Gson().fromJson(message.attrs["transferDetail"].toString(), RedPocketModel::class.java))
                        }

                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_TRANSFER
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_TRANSFER
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMReceiveTransferMessage -> {
                        //收款消息，
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.TRANSFER)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        if (message.attrs["transferDetail"] != null) {
                            mMsgItem.transferModel.set(Gson().fromJson(message.attrs["transferDetail"].toString(), RedPocketModel::class.java))
                        }

                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_RECEIVE_TRANSFER
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()

                        //将收款消息状态，回调到转账消息
                        mAdapter?.data?.filter {
                            (it.transferModel.get() as RedPocketModel?)?.pocketId?.let { str ->
                                str == (mMsgItem.transferModel.get() as RedPocketModel?)?.pocketId
                            } == true
                        }?.apply {
                            if (this.isNotEmpty()) {
                                this[0].transferStatus.set(1)
                                //保存收款消息状态到数据库
                                LCChatConversationHelp.getInstance(this@ChatActivity)
                                        .updateTransferStatus(mConversationId, this[0].messageId, 1)
                            }
                        }
                    }
                    is AVIMScreenShortMessage -> {
                        //截屏消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.screenStatus.set(message.attrs["screenShortStatus"] as Int? ?: 0)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        viewModel.screenshotStatus.set(mMsgItem.screenStatus.get())
                    }
                    is AVIMTimerClearMessage -> {
                        //定时清理消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_TIMER_CLEAR
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        val clearEnable: Int = (message.attrs["isMessageClearEnable"]
                                ?: 0) as Int
                        val clearPeriod: Int = (message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.timeClearStatus.set(clearEnable)
                        mMsgItem.timeClearType.set(clearPeriod)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        viewModel.timeClearStatus.set(clearEnable)
                        viewModel.timeClearType.set(clearPeriod)
                    }
                    is AVIMSystemMessage -> {
                        //系统通知消息，
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.text.set(message.text)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()

                        when {
                            message.text.contains("开启全员禁言") -> viewModel.forbiddenStatus.set(1)
                            message.text.contains("关闭全员禁言") -> viewModel.forbiddenStatus.set(0)
                            message.text.contains("开启群成员保护模式") -> viewModel.memberProtectionStatus.set(1)
                            message.text.contains("关闭群成员保护模式") -> viewModel.memberProtectionStatus.set(0)
                        }
                    }
                    is AVIMInviteToGroupMessage -> {
                        //拉人进群
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        mMsgItem.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
                        mMsgItem.groupMemberModel.set(
                                Gson().fromJson(message.attrs["editMemberData"].toString(), GroupMemberModel::class.java))
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMRemoveFromGroupMessage -> {
                        //踢人出群
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        mMsgItem.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
                        mMsgItem.groupMemberModel.set(
                                Gson().fromJson(message.attrs["editMemberData"].toString(), GroupMemberModel::class.java))
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMChatRecordsMessage -> {
                        //聊天记录消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        if (message.attrs["chatRecordsData"] != null) {
                            mMsgItem.recordForwardModel.set(
                                    Gson().fromJson(message.attrs["chatRecordsData"].toString(), RecordForwardItem::class.java))
                        }
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_CHAT_RECORD
                        }
                        mMsgItem.chatType.set(ChatMsgType.CHAT_RECORD)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMApplyToGroupMessage -> {
                        //进群申请消息，仅群主或管理员显示
                        if (viewModel.isLeaderOrManager.get() == 0) return@runOnUiThread

                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.text.set(message.text)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        mMsgItem.chatType.set(ChatMsgType.CHAT_RECORD)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMApplyToGroupStateMessage -> {
                        //进群申请操作消息
                        val messageId = message.attrs["messageId"]
                        val handleState = message.attrs["handleState"]

                        val tempList = mAdapter?.data?.filter {
                            it.messageId ?: "" == messageId
                        }
                        if (!tempList.isNullOrEmpty() && handleState != null) {
                            tempList[0].applyToGroupStatus.set(handleState as Int)
                        }
                    }
                    is AVIMUserBannedStateMessage -> {
                        //禁言与非禁言消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
                        mMsgItem.chatType.set(ChatMsgType.TXT)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.conversationType.set(mChatType)
                        mMsgItem.text.set(message.text)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMThirdShareMessage -> {
                        //第三方分享消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.THIRD_SHARE)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        if (message.attrs["thirdShareData"] != null) {
                            mMsgItem.thirdShareForwardModel.set(
                                    Gson().fromJson(message.attrs["thirdShareData"].toString(), ThirdShareForwardItem::class.java))
                        }
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_THIRD_SHARE
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_THIRD_SHARE
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMGroupBannedStateMessage -> {
                        //群全员禁言与解禁消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
                        mMsgItem.chatType.set(ChatMsgType.SYSTEM)
                        mMsgItem.text.set(message.text)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMApplyAddFriendMessage -> {
                        //添加好友申请消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_ADD_FRIEND
                        mMsgItem.chatType.set(ChatMsgType.APPLY_ADD_FRIEND)
                        mMsgItem.text.set(message.text)
                        if (message.attrs["applyAddFriendData"] != null) {
                            mMsgItem.applyAddFriendModel.set(
                                    Gson().fromJson(message.attrs["applyAddFriendData"].toString(), NewFriendBean::class.java))
                        }
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMFileMessage -> {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
