/*
 * Builds LeanCloud instant messages of many kinds and sends them as the user that UserInfoUtils
 * reports, all through one singleton object. The kinds are text, images, video, location,
 * forwarded chat records, third-party shares, group invites, contact sync, red packets and system
 * notices. Each publish method gets the conversation from the LCChatKit client and stamps the
 * message with an attribute map from getAttachment. That map holds sender and receiver details
 * plus the cached clear settings and friend relation. The method then sends the message and
 * reports the outcome through OnPublicSendMessageListener. getAttachMent and saveSystemMsg work
 * the other way, reading those attributes back from a message to cache a local notice.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMMessageOption
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage
import cn.leancloud.AVFile

import com.google.gson.Gson
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.util.Tools
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSyncContactsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMThirdShareMessage
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import com.pelvilin.module_im.leancloud.vm.TransferContentViewModel

import java.util.UUID

object LCIMPublicPublishHelper {
    /**
     * Set as the push data on every sent message except red packets, which are sent with no option
     * at all; the text is the same whatever the message content.
     */
    private const val OFFLINE_MESSAGE = "你有一条新的消息，请注意查收"

    /**
     * 获取发送消息公共参数
     * @param receiveId String?
     * @param conversationName String?
     * @param conversationIcon String?
     * @param chatType Int
     * @return MutableMap<String, Any?>
     */
    private fun getAttachment(receiveId: String?, conversationName: String?, conversationIcon: String?, chatType: Int): MutableMap<String, Any?> {
        // The sender fields come from UserInfoUtils and the receiver fields from the arguments.
        // Callers turn null receiver values into empty strings first, so those keys are normally
        // present but may be blank.
        val map = HashMap<String, Any?>()
        map["nickname"] = UserInfoUtils.getUserNickName()
        map["avatar"] = UserInfoUtils.getUserAvatar()
        map["id"] = UserInfoUtils.getUserId()
        map["receiveId"] = receiveId
        map["receiveNickName"] = conversationName
        map["receiveAvatar"] = conversationIcon
        // chatType 0 is the only type for which the friend relation is looked up below and later
        // checked; publishInviteToGroupMsg passes 1 to skip it.
        map["conversationType"] = chatType
        //查询私聊的清除状态
        LCChatLastConversationHelp.getInstance(Tools.getContext()).queryConversationByReceiveId(receiveId, object : LCChatLastConversationHelp.QueryMessageByReceiveIdCallBack {
            override fun onCallBack(imConversationModel: IMConversationModel?) {
                // With no cached conversation for the receiver, isMessageClearEnable falls back to
                // 0 and messageClearTimePeriod to -1. The same defaults apply when the model
                // exists but the field is null.
                var timeClearStatus = 0
                if (imConversationModel != null) {
                    timeClearStatus = imConversationModel.timeClearStatus ?: 0
                }
                map["isMessageClearEnable"] = timeClearStatus
                var timeType = -1
                if (imConversationModel != null) {
                    timeType = imConversationModel.timeClearType ?: -1
                }
                map["messageClearTimePeriod"] = timeType
            }
        })

        //好友关系缓存
        if (chatType == 0) {
            LCChatProfileCacheHelp.getInstance().queryUser(receiveId, object : LCChatProfilesCallBack {
                override fun done(imUser: IMUser?, e: Exception?) {
                    val relation: Int

                    relation = when {
                        imUser != null -> {
                            imUser.friendAndSelfRelation
                        }
                        else -> {
                            // An uncached user yields relation 1, the value verifyChatRelation
                            // accepts, so a missing cache entry never blocks or fails a message;
                            // the error argument e is ignored.
                            1
                        }
                    }
                    map["friendAndSelfRelation"] = relation
                }
            })
        }
        // Returned as a MutableMap so callers can add their type-specific keys, such as
        // thumbnail_url or locationDetail, before assigning it to msg.attrs.
        return map
    }

    /**
     * 获取消息的扩展属性参数
     * @param message AVIMTypedMessage
     * @return MutableMap<String, Any?>?
     */
    fun getAttachMent(message: AVIMTypedMessage): MutableMap<String, Any?>? {
        // Only the five listed message types yield their attrs. Any other typed message yields
        // null, including system, red packet, invite, third-share and contact-sync messages, and
        // so does a listed message whose attrs is null.
        val map = when (message) {
            is AVIMTextMessage -> {
                message.attrs as HashMap<String, Any?>?
            }
            is AVIMImageMessage -> {
                message.attrs as HashMap<String, Any?>?
            }
            is AVIMVideoMessage -> {
                message.attrs as HashMap<String, Any?>?
            }
            is AVIMLocationMessage -> {
                message.attrs as HashMap<String, Any?>?
            }
            is AVIMChatRecordsMessage -> {
                message.attrs as HashMap<String, Any?>?
            }
            else -> {
                null
            }
        }
        return map
    }

    /**
     * 验证是否好友关系
     * @param chatType Int
     * @param relation Int?
     * @return Boolean
     */
    fun verifyChatRelation(chatType: Int, relation: Int?): Boolean {
        // Returns false only for a chatType 0 conversation whose relation is not exactly 1.
        // Example: (0, 1) gives true, (0, 2) and (0, null) give false, and (1, null) gives true
        // because other chat types are never checked.
        return !(chatType == 0 && (relation == null || 1 != (relation)))
    }

    /**
     * 保存系统提示消息
     * @param conversationId String?
     * @param message AVIMTypedMessage
     */
    fun saveSystemMsg(conversationId: String?, message: AVIMTypedMessage) {
        // Nothing is cached when getAttachMent does not read this message type or the message
        // carries no attributes.
        val attributes = getAttachMent(message)
        if (attributes != null){
            // Only a chatType 0 message whose stored relation is 0 or 2 produces a notice;
            // relation 1, a missing key or a group message leaves the cache untouched. The
            // comparisons use equals on boxed values, so the stored numbers match only as Int.
            if (attributes["conversationType"] == 0
                    && (attributes["friendAndSelfRelation"] == 0 || (attributes["friendAndSelfRelation"] == 2))) {
                val kit = LCChatKit.getInstance()
                val client = kit.client
                if (client != null) {
                    val conversation = client.getConversation(conversationId)
                    if (conversation != null) {
                        val msg = AVIMSystemMessage()
                        // Relation 0 selects the first notice text, and the only other value that
                        // reaches this line, 2, selects the second.
                        msg.text = if (attributes["friendAndSelfRelation"] == 0) "对方已将您从好友列表中删除" else "对方已屏蔽您的消息"
                        // The notice takes the received message's attribute map object as its own
                        // attrs.
                        msg.attrs = attributes
                        // The notice is never sent, so it gets its time and id here: the current
                        // milliseconds and a random UUID.
                        msg.timestamp = System.currentTimeMillis()
                        msg.messageId = UUID.randomUUID().toString()
                        // The notice is stored only through LCChatConversationHelp for this
                        // conversation, and nothing goes to the server.
                        LCChatConversationHelp.getInstance(Tools.getContext()).cacheConversation(conversation, msg, false)
                    }
                }
            }
        }
    }

    /**
     * 转发消息
     * @param content TransferContentViewModel?
     * @param model ChatItemViewModel?
     */
    fun publishTransmitMessage(content: TransferContentViewModel?,
                               model: ChatItemViewModel?,listener: OnPublicSendMessageListener?) {
        // A null content or model makes forwarding a no-op with no listener call.
        if (content == null || model == null) return
        // Only text, image, video and address content are forwarded. Every other ChatMsgType falls
        // into the empty branch, so nothing is sent or reported.
        when (content.chatMsgType) {
            ChatMsgType.TXT -> {
                publishTxtMsg(
                        content.text,
                        model.conversationId,
                        model.receiveId.get(),
                        model.conversationName.get(),
                        model.conversationIcon.get(),
                        model.chatType.get(),listener)
            }
            ChatMsgType.IMG -> {
                // A missing picture URL becomes an empty string, which publishImgFileMsg still
                // wraps as the file URL.
                val url = content.picUrl ?: ""
                publishImgFileMsg(
                        url,
                        model.conversationId,
                        model.receiveId.get(),
                        model.conversationName.get(),
                        model.conversationIcon.get(),
                        model.chatType.get(),listener)
            }
            ChatMsgType.VIDEO -> {
                val thumbUrl = content.videoThumbUrl ?: ""
                val msgUrl = content.videoUrl ?: ""
                // Forwarded videos are always sent with a duration of 0, and missing thumbnail or
                // video URLs become empty strings.
                publishVideoMsg(
                        thumbUrl,
                        msgUrl,
                        0L,
                        model.conversationId,
                        model.receiveId.get(),
                        model.conversationName.get(),
                        model.conversationIcon.get(),
                        model.chatType.get(),listener)
            }
            ChatMsgType.ADDRESS -> {
                // The address model is passed as it is; when it is null, publishAddressMsg sends
                // without a locationDetail key.
                publishAddressMsg(
                        content.address,
                        model.conversationId,
                        model.receiveId.get(),
                        model.conversationName.get(),
                        model.conversationIcon.get(),
                        model.chatType.get(),listener)
            }
            else -> {
            }
        }
    }

    /**
     * 申请好友
     * @param text String?
     * @param conversationId String?
     * @param receiveId String?
     * @param receiveName String?
     * @param receiveAvatar String?
     * @param chatType Int
     */
    fun publishApplyFriendMsg(text: String?, conversationId: String?, receiveId: String?, receiveName: String?, receiveAvatar: String?, chatType: Int) {
        // Friend requests skip the relation check and take no listener. The result in done is
        // ignored, and a missing client or conversation also returns without a trace.
        val kit = LCChatKit.getInstance()
        val client = kit.client
        if (client != null) {
            val conversation = client.getConversation(conversationId)
            if (conversation != null) {
                val map = getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType)
                val msg = AVIMTextMessage()
                msg.text = text
                // The cast needs a non-null user id from UserInfoUtils; a null id throws here, and
                // this method has no catch around it.
                msg.from = map["id"] as String
                msg.attrs = map
                val option = AVIMMessageOption()
                option.pushData = OFFLINE_MESSAGE
                conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                    override fun done(e: AVIMException?) {
                    }
                })
            }
        }
    }

    /**
     * 文本消息
     * @param text String?
     * @param conversationId String?
     * @param receiveId String?
     * @param receiveName String?
     * @param receiveAvatar String?
     * @param chatType Int
     * @param listener OnPublicSendMessageListener?
     */
    fun publishTxtMsg(text: String?, conversationId: String?, receiveId: String?, receiveName: String?, receiveAvatar: String?, chatType: Int, listener: OnPublicSendMessageListener?) {
        // As in every publish method here, a missing client or conversation returns without
        // calling the listener.
        val kit = LCChatKit.getInstance()
        val client = kit.client
        if (client != null) {
            val conversation = client.getConversation(conversationId)
            if (conversation != null) {
                val map = getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType)
                val msg = AVIMTextMessage()
                msg.text = text
                msg.from = map["id"] as String
                msg.attrs = map
                // A chatType 0 text whose relation is anything but 1 is not sent at all, and a
                // relation key never written also counts. Example: relation 2 gives a message with
                // the current time, a random UUID and failed status, which is handed to the
                // listener.
                if (chatType == 0 && map["friendAndSelfRelation"] != 1) {
                    msg.timestamp = System.currentTimeMillis()
                    msg.messageId = UUID.randomUUID().toString()
                    msg.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
                    // A withheld text comes through onCompleteListener and not onErrorListener, so
                    // listeners must check messageStatus to tell it from a delivered one.
                    listener?.onCompleteListener(conversation,msg)
                } else {
                    val option = AVIMMessageOption()
                    option.pushData = OFFLINE_MESSAGE
                    conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                        override fun done(e: AVIMException?) {
                            if (e == null) {
                                listener?.onCompleteListener(conversation,msg)
                            } else {
                                // Errors report the exception text and whatever id msg holds at
                                // that point.
                                listener?.onErrorListener(e.message,msg.messageId)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * 本地图片消息
     * @param path String
     * @param conversationId String?
     * @param receiveId String?
     * @param receiveName String?
     * @param receiveAvatar String?
     * @param chatType Int
     * @param listener OnPublicSendMessageListener?
     */
    fun publishImgLocalMsg(path: String, conversationId: String?, receiveId: String?, receiveName: String?, receiveAvatar: String?, chatType: Int, listener: OnPublicSendMessageListener?) {
        // Any exception from building or sending is printed and reported to the listener as an
        // error with no message id.
        try {
            val kit = LCChatKit.getInstance()
            val client = kit.client
            if (client != null) {
                val conversation = client.getConversation(conversationId)
                if (conversation != null) {
                    val map = getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType)
                    // Building the message from a local path can throw, and the catch below
                    // reports that to the listener.
                    val msg = AVIMImageMessage(path)
                    msg.from = map["id"] as String
                    msg.attrs = map
                    val option = AVIMMessageOption()
                    option.pushData = OFFLINE_MESSAGE
                    conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                        override fun done(e: AVIMException?) {
                            // Unlike text, images are always sent. The relation is read from the
                            // map only when the send completes, and a chatType 0 image with a
                            // relation other than 1 is marked failed after the send succeeded.
                            if (e == null) {
                                //关系异常
                                if (!verifyChatRelation(chatType, map["friendAndSelfRelation"] as Int?))
                                    msg.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
                                listener?.onCompleteListener(conversation,msg)
                            } else {
                                listener?.onErrorListener(e.message,msg.messageId)
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // msg is out of scope here, so this is the one error report that carries a null
            // message id.
            listener?.onErrorListener(e.message, null)
        }
    }

    /**
     * 图床图片消息
     * @param picUrl String
     * @param conversationId String?
     * @param receiveId String?
     * @param receiveName String?
     * @param receiveAvatar String?
     * @param chatType Int
     * @param listener OnPublicSendMessageListener?
     */
    fun publishImgFileMsg(picUrl: String,
                          conversationId: String?,
                          receiveId: String?,
                          receiveName: String?,
                          receiveAvatar: String?,
                          chatType: Int,
                          listener: OnPublicSendMessageListener?) {
        // Exceptions raised while preparing or sending are printed and swallowed, and the
        // listener stays silent.
        try {
            val kit = LCChatKit.getInstance()
            val client = kit.client
            if (client != null) {
                val conversation = client.getConversation(conversationId)
                if (conversation != null) {
                    val map = getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType)
                    // Wraps the remote picture URL in an AVFile named after the current
                    // milliseconds with no metadata, so the message refers to the existing URL.
                    val file = AVFile(System.currentTimeMillis().toString(), picUrl, null)
                    val msg = AVIMImageMessage(file)
                    msg.from = map["id"] as String
                    msg.attrs = map
                    val option = AVIMMessageOption()
                    option.pushData = OFFLINE_MESSAGE
                    conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                        override fun done(e: AVIMException?) {
                            if (e == null) {
                                //关系异常
                                if (!verifyChatRelation(chatType, map["friendAndSelfRelation"] as Int?))
                                    msg.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
                                listener?.onCompleteListener(conversation,msg)
                            } else {
                                listener?.onErrorListener(e.message,msg.messageId)
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 视频消息
     * @param videoThumbUrl String
     * @param videoUrl String
     * @param duration Long
     * @param conversationId String?
     * @param receiveId String?
     * @param receiveName String?
     * @param receiveAvatar String?
     * @param chatType Int
     * @param listener OnPublicSendMessageListener?
     */
    fun publishVideoMsg(videoThumbUrl: String,
                        videoUrl: String,
                        duration: Long,
                        conversationId: String?,
                        receiveId: String?,
                        receiveName: String?,
                        receiveAvatar: String?,
                        chatType: Int,
                        listener: OnPublicSendMessageListener?) {
        try {
            val kit = LCChatKit.getInstance()
            val client = kit.client
            if (client != null) {
                val conversation = client.getConversation(conversationId)
                if (conversation != null) {
                    // Same URL wrapping as publishImgFileMsg: the AVFile is named after the
                    // current milliseconds and points at videoUrl.
                    val file = AVFile(System.currentTimeMillis().toString(), videoUrl, null)
                    val msg = AVIMVideoMessage(file)

                    val map = getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType)
                    // The thumbnail URL and duration ride in the attributes next to the common
                    // keys, since the message itself holds only the video file.
                    map["thumbnail_url"] = videoThumbUrl
                    map["duration"] = duration
                    msg.from = map["id"] as String
                    msg.attrs = map

                    val option = AVIMMessageOption()
                    option.pushData = OFFLINE_MESSAGE

                    conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                        override fun done(e: AVIMException?) {
                            if (e == null) {
                                //关系异常
                                if (!verifyChatRelation(chatType, map["friendAndSelfRelation"] as Int?))
                                    msg.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
                                listener?.onCompleteListener(conversation,msg)
                            } else {
                                listener?.onErrorListener(e.message,msg.messageId)
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            // Exceptions here are only printed; the listener hears nothing.
            e.printStackTrace()
        }
    }

    /**
     * 地址消息
     * @param addressModel AddressModel?
     * @param conversationId String?
     * @param receiveId String?
     * @param receiveName String?
     * @param receiveAvatar String?
     * @param chatType Int
     * @param listener OnPublicSendMessageListener?
     */
    fun publishAddressMsg(addressModel: AddressModel?,
                          conversationId: String?,
                          receiveId: String?,
                          receiveName: String?,
                          receiveAvatar: String?,
                          chatType: Int,
                          listener: OnPublicSendMessageListener?) {
        val kit = LCChatKit.getInstance()
        val client = kit.client
        if (client != null) {
            val conversation = client.getConversation(conversationId)
            if (conversation != null) {
                val msg = AVIMLocationMessage()

                val map = getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType)
                // With a null address model the location message carries only the common
                // attributes; otherwise Gson turns the model into JSON under locationDetail. No
                // coordinates are set on the AVIMLocationMessage itself.
                if (addressModel != null)
                    map.put("locationDetail", Gson().toJson(addressModel))
                msg.from = map["id"] as String
                msg.attrs = map

                val option = AVIMMessageOption()
                option.pushData = OFFLINE_MESSAGE

                conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                    override fun done(e: AVIMException?) {
                        if (e == null) {
                            //关系异常
                            if (!verifyChatRelation(chatType, map["friendAndSelfRelation"] as Int?))
                                msg.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
                            listener?.onCompleteListener(conversation,msg)
                        } else {
                            listener?.onErrorListener(e.message,msg.messageId)
                        }
                    }
                })
            }
        }
    }

    /**
     * 聊天记录
     * @param recordForwardItem RecordForwardItem?
     * @param conversationId String?
     * @param receiveId String?
     * @param receiveName String?
     * @param receiveAvatar String?
     * @param chatType Int
     * @param listener OnPublicSendMessageListener?
     */
    fun publishRecordsMsg(recordForwardItem: RecordForwardItem?,
                          conversationId: String?,
                          receiveId: String?,
                          receiveName: String?,
                          receiveAvatar: String?,
                          chatType: Int,
                          listener: OnPublicSendMessageListener?) {
        val kit = LCChatKit.getInstance()
        val client = kit.client
        if (client != null) {
            val conversation = client.getConversation(conversationId)
            if (conversation != null) {
                val msg = AVIMChatRecordsMessage()

                val map = getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType)
                if (recordForwardItem != null) {
                    recordForwardItem.forwardContents = recordForwardItem.forwardContents
                    // The forwarded record item travels as a JSON string under chatRecordsData; a
                    // null item sends a records message with only the common attributes.
                    map.put("chatRecordsData", Gson().toJson(recordForwardItem))
                }
                msg.from = map["id"] as String
                msg.attrs = map

                val option = AVIMMessageOption()
                option.pushData = OFFLINE_MESSAGE

                conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                    override fun done(e: AVIMException?) {
                        if (e == null) {
                            //关系异常
                            if (!verifyChatRelation(chatType, map["friendAndSelfRelation"] as Int?))
                                msg.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
                            listener?.onCompleteListener(conversation,msg)
                        } else {
                            listener?.onErrorListener(e.message,msg.messageId)
                        }
                    }
                })
            }
        }
    }

    /**
     * 第三方分享消息
     * @param thirdShareForwardItem ThirdShareForwardItem?
     * @param conversationId String?
     * @param receiveId String?
     * @param receiveName String?
     * @param receiveAvatar String?
     * @param chatType Int
     * @param listener OnPublicSendMessageListener?
     */
    fun publishThirdShareMsg(thirdShareForwardItem: ThirdShareForwardItem?,
                             conversationId: String?,
                             receiveId: String?,
                             receiveName: String?,
                             receiveAvatar: String?,
                             chatType: Int,
                             listener: OnPublicSendMessageListener?) {
        val kit = LCChatKit.getInstance()
        val client = kit.client
        if (client != null) {
            val conversation = client.getConversation(conversationId)
            if (conversation != null) {
                val msg = AVIMThirdShareMessage()

                val map = getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType)
                if (thirdShareForwardItem != null) {
                    // The share item travels as a JSON string under thirdShareData; a null item
                    // sends the share message with only the common attributes.
                    map.put("thirdShareData", Gson().toJson(thirdShareForwardItem))
                }
                msg.from = map["id"] as String
                msg.attrs = map

                val option = AVIMMessageOption()
                option.pushData = OFFLINE_MESSAGE

                conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                    override fun done(e: AVIMException?) {
                        if (e == null) {
                            //关系异常
                            if (!verifyChatRelation(chatType, map["friendAndSelfRelation"] as Int?))
                                msg.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
                            listener?.onCompleteListener(conversation,msg)
                        } else {
                            listener?.onErrorListener(e.message,msg.messageId)
                        }
                    }
                })
            }
        }
    }

    /**
     * 邀请进群消息
     * @param groupModel GroupModel?
     * @param groupMemberModel GroupMemberModel
     * @param listener OnPublicSendMessageListener?
     */
    fun publishInviteToGroupMsg(groupModel: GroupModel?,
                                groupMemberModel: GroupMemberModel,
                                listener: OnPublicSendMessageListener?) {
        // A null group model returns before any lookup, with no listener call.
        if (groupModel == null) return
        val kit = LCChatKit.getInstance()
        val client = kit.client
        if (client != null) {

            // The conversation is found by groupChatId, while groupId becomes the receiveId
            // attribute below.
            val conversation = client.getConversation(groupModel.groupChatId)

            if (conversation != null) {
                // The group's id, name and avatar fill the receiver fields. chatType 1 skips the
                // friend relation lookup, so the invite is sent with no relation check.
                val map = getAttachment(groupModel.groupId, groupModel.groupName, groupModel.groupAvatar, 1)
                // The member model is always serialized under editMemberData, since the parameter
                // is non-null.
                map.put("editMemberData", Gson().toJson(groupMemberModel))
                val msg = AVIMInviteToGroupMessage()
                msg.from = map["id"] as String
                msg.attrs = map
                val option = AVIMMessageOption()
                option.pushData = OFFLINE_MESSAGE
                conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                    override fun done(e: AVIMException?) {
                        if (e == null) {
                            listener?.onCompleteListener(conversation,msg)
                        } else {
                            listener?.onErrorListener(e.message,msg.messageId)
                        }
                    }
                })
            }
        }
    }
    /**
     * 同步通讯录消息
     * @param conversationId String?
     * @param receiveId String?
     * @param listener OnPublicSendMessageListener?
     */
    fun publishSyncContactsMsg(conversationId: String?,
                               receiveId: String?,
                               listener: OnPublicSendMessageListener?) {
        val kit = LCChatKit.getInstance()
        val client = kit.client
        if (client != null) {
            val conversation = client.getConversation(conversationId)
            if (conversation != null) {
                val msg = AVIMSyncContactsMessage()
                // Contact sync uses chatType 0 with blank name and avatar, so getAttachment still
                // looks up the friend relation for receiveId. That result is never checked before
                // sending.
                val map = getAttachment(receiveId ?: "", "", "",  0)
                msg.from = map["id"] as String
                msg.attrs = map
                val option = AVIMMessageOption()
                option.pushData = OFFLINE_MESSAGE

                conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                    override fun done(e: AVIMException?) {
                        if (e == null) {
                            listener?.onCompleteListener(conversation,msg)
                        } else {
                            listener?.onErrorListener(e.message,msg.messageId)
                        }
                    }
                })
            }
        }
    }
    /**
     * 单独红包消息
     * @param redPocketModel RedPocketModel?
     * @param conversationId String?
     * @param receiveId String?
     * @param receiveName String?
     * @param receiveAvatar String?
     * @param chatType Int
     * @param listener OnPublicSendMessageListener?
     */
    fun publishRedPocketMsg(redPocketModel: RedPocketModel?,
                            conversationId: String?,
                            receiveId: String?,
                            receiveName: String?,
                            receiveAvatar: String?,
                            chatType: Int,
                            listener: OnPublicSendMessageListener?) {
        val kit = LCChatKit.getInstance()
        val client = kit.client
        if (client != null) {
            val conversation = client.getConversation(conversationId)
            if (conversation != null) {

                val msg = AVIMRedPacketMessage()

                val map = getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType)
                if (redPocketModel != null)
                    // The red packet model travels as JSON under redPocketDetail when present.
                    map.put("redPocketDetail", Gson().toJson(redPocketModel))
                msg.from = map["id"] as String
                msg.attrs = map

                // Red packets are the only messages sent with a null option, so they carry no push
                // data; the relation is not checked either.
                conversation.sendMessage(msg, null, object : AVIMConversationCallback() {
                    override fun done(e: AVIMException?) {
                        if (e == null) {
                            listener?.onCompleteListener(conversation,msg)
                        } else {
                            listener?.onErrorListener(e.message,msg.messageId)
                        }
                    }
                })
            }
        }
    }
    /**
     * 系统消息
     * @param text String?
     * @param conversationId String?
     * @param receiveId String?
     * @param receiveName String?
     * @param receiveAvatar String?
     * @param chatType Int
     * @param listener OnPublicSendMessageListener?
     */
    fun publishSystemMsg(text: String?,
                         conversationId: String?,
                         receiveId: String?,
                         receiveName: String?,
                         receiveAvatar: String?,
                         chatType: Int,
                         listener: OnPublicSendMessageListener?) {
        val kit = LCChatKit.getInstance()
        val client = kit.client
        if (client != null) {
            val conversation = client.getConversation(conversationId)
            if (conversation != null) {
                // System messages are sent to the server with the full attribute map and no
                // relation check, unlike the local-only notice that saveSystemMsg caches.
                val map = getAttachment(receiveId ?: "", receiveName ?: "", receiveAvatar ?: "", chatType)
                val msg = AVIMSystemMessage()
                msg.text = text
                msg.from = map["id"] as String
                msg.attrs = map

                val option = AVIMMessageOption()
                option.pushData = OFFLINE_MESSAGE

                conversation.sendMessage(msg, option, object : AVIMConversationCallback() {
                    override fun done(e: AVIMException?) {
                        if (e == null) {
                            // Completion is reported only after the server accepted the message,
                            // and the status is never altered here.
                            listener?.onCompleteListener(conversation,msg)
                        } else {
                            listener?.onErrorListener(e.message,msg.messageId)
                        }
                    }
                })
            }
        }
    }
}
