/*
 * Handles every incoming typed message from the LeanCloud SDK. It checks that the message belongs
 * to the open client, then branches on the concrete message class to read its attribute map and
 * apply side effects, such as caching @-mentions, recording touch senders, updating clear timers,
 * storing account status and changing group nicknames. Some control messages only post an app
 * event and stop early. For the rest, the receiver fields in attrs are normalized, the sender
 * profile and the conversation are cached, and an LCIMIMTypeMessageEvent is posted on EventBus.
 * Helpers read filter flags from the attributes and build the event and the ChatActivity
 * notification intent, while the companion's touchMaps list is shared by all handler instances.
 */
package com.pelvilin.module_im.leancloud.help.kit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.AVIMTypedMessageHandler
import cn.leancloud.im.v2.messages.AVIMAudioMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatAtMeCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.help.event.LCIMIMTypeMessageEvent
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyAddFriendMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMCardMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGroupBannedStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMQuitGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRecallMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMScreenShortMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSyncContactsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMThirdShareMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTimerClearMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMUpdateGroupInNicknameMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMUserBannedStateMessage
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.utils.MessageTypeUtils
import com.orhanobut.logger.Logger

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

/**
 * TypedMessage对应消息处理器
 */
class LCIMMessageHandler(context: Context) : AVIMTypedMessageHandler<AVIMTypedMessage>() {
    /**
     * Keeps the application context, so the handler holds no reference to the Activity or Service
     * that built it; every cache helper below is given this context.
     */
    private val mContext: Context = context.applicationContext

    /**
     * Synchronized on this handler instance, so messages delivered to the same handler on
     * different threads are processed one at a time.
     */
    @Synchronized
    override fun onMessage(message: AVIMTypedMessage?, conversation: AVIMConversation?, client: AVIMClient?) {
        Logger.d("on message in typedMessage handler")

        // Messages without an id are dropped before any cache or event work.
        if (message == null || message.messageId == null) {
            Logger.d("may be SDK Bug, message or message id is null")
            return
        }

        LogUtil.i("接收新消息来了${message.from}")

        // With no user open in LCChatKit, the client is closed and the message is discarded;
        // client is asserted non-null here, so a null client throws.
        if (LCChatKit.getInstance().currentUserId == null) {
            Logger.d("selfId is null, please call LCChatKit.open!")
            client!!.close(null)
            return
        }

        // A message arriving on a client whose id is not the current user's closes that client and
        // is ignored, so only the active account's messages are stored.
        if (client!!.clientId != LCChatKit.getInstance().currentUserId) {
            client.close(null)
            return
        }

        //是否是接受&&是否过滤消息，则不需要进行存储和服提示
        if (MessageTypeUtils.isNeedFilterMessage(message)) {
            // A false result from filterReceiveMessage drops the message, with nothing stored or
            // posted.
            val attr = LCChatConversationHelp.getAttachMent(message)
            if (!filterReceiveMessage(message, attr)) {
                return
            }
        }

        // metaData is filled from attrs after the when block. Every when branch that does not
        // return must assign attrs, because a val must be assigned before it is used.
        val metaData: HashMap<String, Any?>
        val attrs: HashMap<String, Any?>?
        when {
            message is AVIMTextMessage -> {
                attrs = message.attrs as HashMap<String, Any?>?
                //如果设置过滤该聊天窗口消息后，根据@状态来决定是否显示@消息列表
                if (LCIMNotificationUtils.isShowNotification(conversation?.conversationId)) {
                    // isAtMessageEnable 1 means specific members were mentioned and 2 means
                    // everyone was; any other value caches nothing. Mentions are cached only when
                    // this conversation shows notifications.
                    if (attrs?.get("isAtMessageEnable") != null) {
                        val isGroupAtMe = attrs?.get("isAtMessageEnable") as Int
                        if (isGroupAtMe == 1) {
                            //检测是否包含当前用户@消息
                            if (attrs?.get("atMemberData") != null) {
                                val atMemberData: String = attrs?.get("atMemberData") as String
                                // This is a substring match on the quoted user id followed by a
                                // colon, so atMemberData is read as a JSON object keyed by user
                                // id. For example, userId 42 matches {"42":"Tom"} but not ["42"].
                                if (atMemberData.contains("\"${UserInfoUtils.userId}\":")) {
                                    //改变是否有被@状态
                                    LCChatAtMeCacheHelp.getInstance(mContext).cacheChatAtMe(conversation, message)
                                }
                            }
                        } else if (isGroupAtMe == 2) { //全体@的话，直接@提示
                            //改变是否有被@状态
                            LCChatAtMeCacheHelp.getInstance(mContext).cacheChatAtMe(conversation, message)
                        }
                    }
                }
            }
            // Plain media, payment, location and card messages only expose their attributes to the
            // shared processing after the when block.
            message is AVIMImageMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMGifMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMAudioMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMVideoMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMRedPacketMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMReceiveRedPacketMessage -> {
                // A received-red-packet notice continues only when the current client sent the
                // packet or sent this notice itself; for anyone else the whole handler returns. A
                // notice without redPocketDetail continues.
                attrs = message.attrs as HashMap<String, Any?>?
                message.attrs["redPocketDetail"]?.let { obj ->
                    val model = Gson().fromJson(obj.toString(), RedPocketModel::class.java)
                    if (model.senderId == client.clientId || message.from == client.clientId) {

                    } else {
                        return
                    }
                }
            }
            message is AVIMLocationMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMCardMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMTouchMessage -> {
                attrs = message.attrs as HashMap<String, Any?>?
                if (LCIMNotificationUtils.isShowNotification(conversation?.conversationId)) {
                    // Each sender of a touch message is added once to the shared touchMaps list,
                    // and only for conversations that show notifications.
                    if (!touchMaps.contains(message.from)) touchMaps.add(message.from)
                }
            }
            message is AVIMRecallMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMTransferMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMReceiveTransferMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMScreenShortMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMSystemMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMInviteToGroupMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMRemoveFromGroupMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMChatRecordsMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMApplyToGroupMessage -> {
                // managerList is parsed as a JSON array of user ids. If the current user is not in
                // it, or the parsed list is null, the handler returns before caching. A message
                // without managerList continues.
                attrs = message.attrs as HashMap<String, Any?>?
                message.attrs["managerList"]?.let { obj ->
                    val list: List<String>? = Gson().fromJson(obj.toString(), object : TypeToken<List<String>>() {}.type)
                    // 当前用户不在管理员列表中则不处理
                    if (list?.filter { it == LCChatKit.getInstance().currentUserId }.isNullOrEmpty()) {
                        return
                    }
                }
            }
            message is AVIMTimerClearMessage -> {
                // For conversationType 0, the chat whose clear timer changes is keyed by receiveId
                // when the current user sent the message, and by the id attribute otherwise; other
                // types always use receiveId. Each call passes status "3" and
                // messageClearTimePeriod, or -1 when that value is absent.
                attrs = (message).attrs as HashMap<String, Any?>?
                attrs?.get("conversationType")?.let { conversationType ->
                    if (conversationType == 0) {
                        if (message.from == LCChatKit.getInstance().currentUserId) {
                            LCChatConfigCacheHelp.getInstance(mContext).updateChatStatus(attrs!!["receiveId"].toString(), "3",
                                    (attrs!!["messageClearTimePeriod"] ?: -1) as Int)
                        } else {
                            LCChatConfigCacheHelp.getInstance(mContext).updateChatStatus(attrs!!["id"].toString(), "3",
                                    (attrs!!["messageClearTimePeriod"] ?: -1) as Int)
                        }
                    } else {
                        LCChatConfigCacheHelp.getInstance(mContext).updateChatStatus(attrs!!["receiveId"].toString(), "3",
                                (attrs!!["messageClearTimePeriod"] ?: -1) as Int)
                    }
                }
            }
            message is AVIMSyncContactsMessage -> {
                // Sync-contacts messages only trigger the friend-apply refresh and return, so they
                // are neither cached nor posted on EventBus.
                EventUtils.postMessage(R.id.notifyFriendApply)
                return
            }
            message is AVIMApplyToGroupStateMessage -> {
                // Group apply-state messages skip caching and go straight to EventBus with null
                // metadata.
                sendEvent(message, conversation, null)
                return
            }
            message is AVIMQuitGroupMessage -> {
                // Quit notices post the conversation id for a member refresh and are not stored.
                EventUtils.postMessage(R.id.notifyMemberQuitGroup, conversation?.conversationId)
                return
            }
            message is AVIMUserBannedStateMessage -> {
                // accountStatus is written to shared preferences, and processing continues, so the
                // message itself is still cached and posted.
                attrs = (message).attrs as HashMap<String, Any?>?
                //账号被封处理
                attrs?.get("accountStatus")?.let { status ->
                    SharedpreferenceManager.getInstance().setAccountStatus(status as Int)
                }
            }
            message is AVIMThirdShareMessage -> attrs = message.attrs as HashMap<String, Any?>?
            message is AVIMGroupBannedStateMessage -> {
                // Posts a group-state refresh with the conversation id, then continues to normal
                // caching.
                attrs = message.attrs as HashMap<String, Any?>?
                EventUtils.postMessage(R.id.notifyGroupState, conversation?.conversationId)
            }
            message is AVIMUpdateGroupInNicknameMessage -> {
                // A nickname change without attributes is dropped. Otherwise it goes to the UI
                // event and the local conversation store, and the handler returns without caching
                // the message.
                attrs = message.attrs as HashMap<String, Any?>?
                if (attrs == null) return

                // Any?.toString turns a missing key into the text "null" rather than a null
                // reference; only groupNickName keeps a real null through the safe call.
                val id = attrs["id"].toString()
                val receive = attrs["receiveId"].toString()
                val groupInNickName = attrs["groupNickName"]?.toString()

                val args = Bundle()
                args.putString("id", id)
                args.putString("receiveId", receive)
                args.putString("groupNickName", groupInNickName)

                EventUtils.postMessage(R.id.notifyGroupInNameModify, args)

                LCChatConversationHelp.getInstance(mContext).updateGroupInNickName(receive, id, groupInNickName)
                return
            }
            // This kind, like the earlier ones, keeps its attributes. Kinds matched by no branch
            // get attrs = null, which skips the receiver normalization but still caches and posts
            // the message.
            message is AVIMApplyAddFriendMessage -> attrs = message.attrs as HashMap<String, Any?>?
            else -> attrs = null
        }

        // Writes below go into the same map object that message.attrs returned; attrs is only
        // cast, not copied.
        metaData = HashMap()
        if (attrs != null && attrs.isNotEmpty()) {
            val messageId: String
            val nickName: String
            val avatar: String
            val receiveId: String
            var receiveNickName: String
            var receiveAvatar: String
            val iMId: String

            // Each read uses toString, so an absent key becomes the string "null" instead of
            // failing.
            iMId = attrs["id"].toString()
            nickName = attrs["nickname"].toString()
            avatar = attrs["avatar"].toString()
            receiveId = attrs["receiveId"].toString()
            receiveNickName = attrs["receiveNickName"].toString()
            receiveAvatar = attrs["receiveAvatar"].toString()

            //备注，接收取receiveId 单聊获取：比较from和自己的userId，相等取receive的备注，不等取from的备注
            val conversationType = attrs["conversationType"] as Int?
            if (conversationType == 0 || conversationType == 2) {
                // For conversationType 0 or 2, the receive fields are made to name the other
                // party. When the current user sent the message, they stay as sent; otherwise the
                // sender's from id, nickname and avatar replace them. For example, a message from
                // user B with receiveId set to me ends with receiveId = B. Other types, including
                // a missing one, keep the sent values.
                if (message.from == LCChatKit.getInstance().currentUserId) {
                    attrs["receiveId"] = receiveId
                    attrs["receiveNickName"] = receiveNickName
                    attrs["receiveAvatar"] = receiveAvatar
                } else {
                    attrs["receiveId"] = message.from
                    attrs["receiveNickName"] = nickName
                    attrs["receiveAvatar"] = avatar
                }
            } else {
                attrs["receiveId"] = receiveId
                attrs["receiveNickName"] = receiveNickName
                attrs["receiveAvatar"] = receiveAvatar
            }
            // Only other users' profiles are cached; conversationType defaults to 0 when absent.
            if (message.from != LCChatKit.getInstance().currentUserId) {
                LCChatProfileCacheHelp.getInstance().cacheUser(iMId, nickName, avatar, conversation?.conversationId,
                        conversationType ?: 0)
            }
            // Any stored entry with the messageId carried in attrs is deleted before this message
            // is cached. An absent key gives "null", which passes the non-empty check.
            messageId = attrs["messageId"].toString()
            if (messageId.isNotEmpty()) {
                LCChatConversationHelp.getInstance(mContext).deleteByMessageId(messageId)
            }

            //消息的接收方id，接收方昵称，接收方头像
            attrs["receiveId"]?.let { metaData["receiveId"] = it }
            attrs["receiveNickName"]?.let { metaData["receiveNickName"] = it }
            attrs["receiveAvatar"]?.let { metaData["receiveAvatar"] = it }
            attrs["conversationType"]?.let { metaData["conversationType"] = it }
        }

        // Every message that reaches this point is cached; the third argument comes from
        // isShowNotification for this conversation.
        if (LCIMNotificationUtils.isShowNotification(conversation?.conversationId)) {
            LCChatConversationHelp.getInstance(mContext).cacheConversation(conversation, message, true)
        } else {
            //如果设置接受消息免打扰，则消息存储，但是不提示
            LCChatConversationHelp.getInstance(mContext).cacheConversation(conversation, message, false)
        }

        // receiverMeta is the map sent with the event. It gets reNickName, the cached remark
        // nickname, only when the message is from another user and a profile is found.
        val receiverMeta = HashMap<String, Any?>()
        if (message.from != client.clientId) {
            LCChatProfileCacheHelp.getInstance().queryUser(message.from, object : LCChatProfilesCallBack {
                override fun done(parent: IMUser?, e: Exception?) {
                    parent ?: return
                    //单聊获取备注昵称
                    receiverMeta["reNickName"] = parent.remarkNickName
                }
            })
        }

        // Muted conversations are posted here as well; muting only changes the cache flag above.
        sendEvent(message, conversation, receiverMeta)
    }

    /**
     * 接受消息后的过滤本地接受到的消息
     */
    private fun filterReceiveMessage(message: AVIMTypedMessage, attrs: Map<String, Any?>): Boolean {
        // Returns true unless all of these hold: the message is from another user,
        // filterMessageStatus is 0 or absent, conversationType is 0 or absent, and the cached
        // profile is missing or its selfAndFriendRelation is not 1. The current user's own
        // messages are always kept.
        var isReceive = true
        if (LCChatKit.getInstance().currentUserId != message.from) {
            if (getFilterMessage(attrs) == 0) {
                //如果不过滤消息 检测是否过滤陌生人
                val type = getChatType(attrs)
                if (type == 0) {
                    //如果过滤非好友，则需要查询本地数据是否是好友
                    LCChatProfileCacheHelp.getInstance().queryUser(message.from, object : LCChatProfilesCallBack {
                        override fun done(parent: IMUser?, e: Exception?) {
                            isReceive = parent != null && parent.selfAndFriendRelation == 1
                        }
                    })
                }
            }
        }
        return isReceive
    }

    /**
     * A missing map or key gives 0; a present value that is not an Int makes the cast throw.
     */
    private fun getChatType(attrs: Map<String, Any?>?): Int? {
        return if (attrs == null) 0 else {
            if (attrs["conversationType"] != null) attrs["conversationType"] as Int? else 0
        }
    }

    /**
     * Uses the same defaulting as getChatType, applied to filterMessageStatus.
     */
    private fun getFilterMessage(attrs: Map<String, Any?>?): Int? {
        return if (attrs == null) 0 else {
            if (attrs["filterMessageStatus"] != null) attrs["filterMessageStatus"] as Int? else 0
        }
    }

    /**
     * Receipts go straight to the SDK base handler; nothing is cached for them here.
     */
    override fun onMessageReceipt(message: AVIMTypedMessage?, conversation: AVIMConversation?, client: AVIMClient?) {
        super.onMessageReceipt(message, conversation, client)
    }

    /**
     * 发送一个EventBus事件，用于刷新等操作
     * @param message
     * @param conversation
     */
    private fun sendEvent(message: AVIMTypedMessage?, conversation: AVIMConversation?, metaData: Map<String, Any?>?) {
        // Subscribers get the message, its conversation and the given map: receiverMeta from
        // onMessage, or null for group apply-state messages.
        val event = LCIMIMTypeMessageEvent()
        event.message = message
        event.conversation = conversation
        event.metaData = metaData
        EventBus.getDefault().post(event)
    }

    /**
     * 显示通知栏
     * @param message
     * @param conversation
     */
    private fun sendNotification(message: AVIMTypedMessage?, conversation: AVIMConversation?, metaData: Map<String, Any?>?) {
        // Nothing is shown unless both a conversation and a message are present. The title and
        // text are fixed, so only the intent carries message details.
        conversation ?: return
        message ?: return

        val intent = getIMNotificationIntent(conversation.conversationId, message.from, metaData)
        LCIMNotificationUtils.showNotification(mContext, mContext.getString(R.string.app_name), "您有一条新消息", null, intent)
    }

    /**
     * 获取服务方跳转intent
     * @param conversationId
     * @param peerId
     * @param metaData
     * @return
     */
    private fun getIMNotificationIntent(conversationId: String, peerId: String, metaData: Map<String, Any?>?): Intent {
        // SINGLE_TOP lets a ChatActivity already at the top receive this intent through
        // onNewIntent instead of starting a second copy.
        val intent = Intent(mContext, ChatActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.action = LCIMConstants.CHAT_NOTIFICATION_ACTION
        intent.putExtra(LCIMConstants.CONVERSATION_ID, conversationId)
        intent.putExtra(LCIMConstants.PEER_ID, peerId)
        // Each receiver extra is null when its key is missing, because toString runs only on
        // present values.
        val receiveId = metaData?.get("receiveId")?.toString()
        intent.putExtra("conversation_receive_id", receiveId)
        val receiveNickName = metaData?.get("receiveNickName")?.toString()
        intent.putExtra("conversation_name", receiveNickName)
        val receiveAvatar = metaData?.get("receiveAvatar")?.toString()
        intent.putExtra("conversation_icon", receiveAvatar)
        // The value is cast to Int first, so a non-Int conversationType throws; a missing one is
        // stored as a null Serializable.
        intent.putExtra("conversation_type", (metaData?.get("conversationType") as Int?) as Serializable?)
        // setPackage limits delivery of the intent to this app's own package.
        intent.setPackage(mContext.packageName)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        return intent
    }

    companion object {
        /**
         * Holds the ids of users who sent touch messages in conversations that show notifications;
         * the contains check keeps each id only once.
         */
        var touchMaps: ArrayList<String> = ArrayList()
    }
}
