/*
 * Holds everything one chat list row needs to draw a message and to report taps on it. The list
 * adapter reads getItemType, which returns messageType, to pick a layout. The companion constants
 * give sent messages values from 1, received ones values from 20, and notices negative values
 * counting down from -1. Most fields are data-binding observables, so a bound layout redraws when
 * they are set. imagePath and userNickname work out a fallback on each read, and the two listener
 * interfaces carry taps back out with this model or a URL.
 */
package com.pelvilin.module_im.leancloud.vm

import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong

import cn.leancloud.im.v2.AVIMTypedMessage

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.GroupVoteModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel

import java.io.Serializable
import java.util.UUID

/**
 * Java serialization requires every non-transient field's value to be serializable, including
 * avimMessage and the models held inside the ObservableFields.
 */
class ChatMsgItemViewModel : MultiItemEntity, Serializable {

    /**
     * The typed SDK message this row was built from; it stays null until one is attached.
     */
    var avimMessage: AVIMTypedMessage? = null

    /**
     * Returned by getItemType. The default -1 equals TYPE_TIME, so a row whose type is never set
     * reports the time-divider type.
     */
    var messageType: Int = -1
    var messageId: String? = ""
    var conversationId: String? = null // 所属会话id (set when a local video is sent)
    /**
     * Generated once per instance, so two models built for the same message get different values.
     */
    var messageUUID: String = UUID.randomUUID().toString() // 消息的随机唯一ID

    var chatType = ObservableField(ChatMsgType.TXT)

    var conversationType = ObservableInt(0)

    var isReSend = ObservableBoolean(false)//是否可以重发

    /**
     * Starts true, so a row counts as sent by the local user until this is set to false.
     */
    val isMineMsg = ObservableBoolean(true)

    /**
     * Long-press callbacks; both hand over the pressed view along with the model.
     */
    interface OnLongMessageListener {
        fun onLongClick(view: View, model: ChatMsgItemViewModel)

        fun onAtLongClick(view: View, model: ChatMsgItemViewModel)
    }

    interface Listener {
        fun onItemClick(model: ChatMsgItemViewModel)

        fun onAvatarClick(model: ChatMsgItemViewModel)

        fun onResendClick(model: ChatMsgItemViewModel)

        fun onVoiceClick(model: ChatMsgItemViewModel)

        fun onVideoClick(model: ChatMsgItemViewModel)

        /**
         * Unlike most callbacks here, image, link and third-party share taps pass only a URL,
         * which may be null, not the model.
         */
        fun onImageClick(imgUrl: String?)

        fun onHttpClick(url: String?)

        fun onRedPacketClick(model: ChatMsgItemViewModel)

        fun onTransferClick(model: ChatMsgItemViewModel)

        fun onAddressClick(model: ChatMsgItemViewModel)

        fun onForwardRecordClick(model: ChatMsgItemViewModel)

        fun onCardClick(model: ChatMsgItemViewModel)

        fun onThirdShareClick(url: String?)

        fun onApplyAddFriend(model: ChatMsgItemViewModel)

        fun onApplyToGroup(model: ChatMsgItemViewModel)

        fun onRecallEditClick()
    }

    override fun getItemType(): Int = messageType

    val id = ObservableField<String>()
    val nickName = ObservableField<String>()
    val avatar = ObservableField<String>()
    val text = ObservableField<String>()

    val picUrl = ObservableField<String>()
    val useAsOrigin = ObservableInt()
    val remoteFileSize = ObservableLong()//图片原图文件大小
    val thumbImagePath = ObservableField<String>()
    val thumbImageUrl = ObservableField<String>()
    /**
     * Starts as an empty string rather than null, unlike the other path and URL fields.
     */
    val picPath = ObservableField("")
    var picHeight: Int = 0
    var picWidth: Int = 0
    val gifUrl = ObservableField<String>()

    val voiceDuration = ObservableField<String>()
    val redPacketStatus = ObservableInt()
    val transferStatus = ObservableInt()
    val chatTime = ObservableField<String>()
    val chatStatus = ObservableField(ChatState.PUBLISH)
    val isVideoVoice = ObservableBoolean(true)

    /**
     * Both stamps take the construction time in milliseconds since the epoch and keep it until
     * reassigned.
     */
    var createTime = System.currentTimeMillis()
    var releaseTime = System.currentTimeMillis()

    var voiceLength = 0
    var voiceFilePath = ObservableField<String>()
    val isVoiceUnread = ObservableBoolean()
    val isVoiceTyping = ObservableBoolean() // 语音播放中, cleared once the clip has played

    var videoDuration = 0L
    var videoFilePath = ObservableField<String>()
    val videoThumbFilePath = ObservableField<String>()

    var voteModel = ObservableField<GroupVoteModel>()
    var redPocketModel = ObservableField<RedPocketModel>()
    var transferToUser = ObservableField<String>()

    var transferModel = ObservableField<RedPocketModel>()//转账当做一个特殊的红包来展示

    var addressModel = ObservableField<AddressModel>()//地址

    var cardModel = ObservableField<Contacts>()//会话里的名片模型，跟创建群里的其实不是同一个模型
    var recordForwardModel = ObservableField<RecordForwardItem>()// 聊天记录转发消息模型
    var thirdShareForwardModel = ObservableField<ThirdShareForwardItem>()//第三方分享消息模型

    var applyAddFriendModel = ObservableField<NewFriendBean>()

    var remarkNickName = ObservableField<String>()//发消息人的群备注名称
    var groupInNickName = ObservableField<String>()//发消息人的群名称


    var recallMessageType = ObservableInt()//撤回消息的类型，1=文本，2=图片

    // ---------------------群聊多选-----------------------
    var isShowCheckBox = ObservableBoolean()//是否显示复选框
    var isMultiChecked = ObservableBoolean()//多选-选中

    var screenStatus = ObservableInt()//截屏通知状态

    var timeClearStatus = ObservableInt()//阅后即焚状态
    var timeClearType = ObservableInt()//消息用于截图和阅后即焚的类型，0=普通消息，1=图片，2=视频，3=语音，4=文件，5=地址，6=文本，10=红包，11=名片，12=GIF动图
    /**
     * A plain Long with no observable wrapper, so bound layouts are not notified when it changes.
     */
    var timeClearStart: Long = 0 //打开消息的时间
    var timeClearSurplus = ObservableLong()//阅后即焚，剩余时间
    var timeClearSurplusTxt = ObservableField<String>()//阅后即焚，剩余时间文字

    var groupMemberModel = ObservableField<GroupMemberModel>()//群成员
    var applyToGroupStatus = ObservableInt()

    // 优先使用本地文件，如果本地文件不存在，则使用网络图片
    var imagePath: String = ""
        get() {
            // Checks in order: local thumbnail file, local full image file, thumbnail URL, full
            // image URL, then "". For example, with no thumbnail file on disk but picPath pointing
            // at an existing file, picPath is returned even when both URLs are set. The backing
            // field is never read, so assigning imagePath does not change what this returns.
            if (FileUtils.fileExists(thumbImagePath.get())) return thumbImagePath.get() ?: ""
            if (FileUtils.fileExists(picPath.get())) return picPath.get() ?: ""
            if (!thumbImageUrl.get().isNullOrEmpty()) return (thumbImageUrl.get() ?: "")
            return if (!picUrl.get().isNullOrEmpty()) picUrl.get() ?: "" else ""
        }

    // 优先群备注名，其次群昵称，最后昵称
    var userNickname: String = ""
        get() {
            // Null and empty both count as missing. With remarkNickName empty and groupInNickName
            // set, the group nickname is returned; when all three are absent the result is "". As
            // with imagePath, assigned values are not read back.
            if (!remarkNickName.get().isNullOrEmpty()) {
                return remarkNickName.get() ?: ""
            }
            if (!groupInNickName.get().isNullOrEmpty()) {
                return groupInNickName.get() ?: ""
            }
            return nickName.get() ?: ""
        }

    companion object {

        /**
         * Each notice type is one below the one before it: TYPE_TIME is -1, TYPE_VOTE is -2, and
         * so on down to TYPE_APPLY_TO_ADD_FRIEND at -13. Inserting a new entry mid-chain shifts
         * every later value.
         */
        val TYPE_TIME = -1
        val TYPE_VOTE = TYPE_TIME - 1
        val TYPE_RED_POCKET = TYPE_VOTE - 1
        val TYPE_TOUCH = TYPE_RED_POCKET - 1

        val TYPE_RECALL = TYPE_TOUCH - 1
        val TYPE_SCREEN_SHORT = TYPE_RECALL - 1
        val TYPE_TIMER_CLEAR = TYPE_SCREEN_SHORT - 1
        val TYPE_SYSTEM = TYPE_TIMER_CLEAR - 1

        val TYPE_INVITE_TO_GROUP = TYPE_SYSTEM - 1
        val TYPE_REMOVE_FROM_GROUP = TYPE_INVITE_TO_GROUP - 1
        val TYPE_APPLY_TO_GROUP = TYPE_REMOVE_FROM_GROUP - 1
        val TYPE_APPLY_TO_GROUP_STATE = TYPE_APPLY_TO_GROUP - 1//申请进群的通知
        val TYPE_APPLY_TO_ADD_FRIEND = TYPE_APPLY_TO_GROUP_STATE - 1


        /**
         * Sent types run from 1 to 12, from TYPE_MINE_TEXT at 1 up to TYPE_MINE_THIRD_SHARE at 12,
         * each one above its predecessor.
         */
        val TYPE_MINE_TEXT = 1
        val TYPE_MINE_IMG = TYPE_MINE_TEXT + 1
        val TYPE_MINE_AUDIO = TYPE_MINE_IMG + 1
        val TYPE_MINE_VIDEO = TYPE_MINE_AUDIO + 1
        val TYPE_MINE_RED_POCKET = TYPE_MINE_VIDEO + 1
        val TYPE_MINE_TRANSFER = TYPE_MINE_RED_POCKET + 1
        val TYPE_MINE_RECEIVE_TRANSFER = TYPE_MINE_TRANSFER + 1
        val TYPE_MINE_ADDRESS = TYPE_MINE_RECEIVE_TRANSFER + 1
        val TYPE_MINE_CARD = TYPE_MINE_ADDRESS + 1
        val TYPE_MINE_GIF = TYPE_MINE_CARD + 1
        val TYPE_MINE_CHAT_RECORD = TYPE_MINE_GIF + 1 //群聊记录
        val TYPE_MINE_THIRD_SHARE = TYPE_MINE_CHAT_RECORD + 1 //第三方分享

        /**
         * Received types run from 20 to 31 in the same order as the sent ones, so each received
         * type equals its sent counterpart plus 19. The gap leaves room for seven more sent types
         * before the two ranges collide.
         */
        val TYPE_OTHER_TEXT = 20
        val TYPE_OTHER_IMG = TYPE_OTHER_TEXT + 1
        val TYPE_OTHER_AUDIO = TYPE_OTHER_IMG + 1
        val TYPE_OTHER_VIDEO = TYPE_OTHER_AUDIO + 1
        val TYPE_OTHER_RED_POCKET = TYPE_OTHER_VIDEO + 1
        val TYPE_OTHER_TRANSFER = TYPE_OTHER_RED_POCKET + 1
        val TYPE_OTHER_RECEIVE_TRANSFER = TYPE_OTHER_TRANSFER + 1
        val TYPE_OTHER_ADDRESS = TYPE_OTHER_RECEIVE_TRANSFER + 1
        val TYPE_OTHER_CARD = TYPE_OTHER_ADDRESS + 1
        val TYPE_OTHER_GIF = TYPE_OTHER_CARD + 1
        val TYPE_OTHER_CHAT_RECORD = TYPE_OTHER_GIF + 1
        val TYPE_OTHER_THIRD_SHARE = TYPE_OTHER_CHAT_RECORD + 1

    }
}
