/*
 * Builds LeanCloud IM messages of many kinds and sends each one on the given conversation. Each
 * publish method follows the same steps: create the message, set its sender from the "id" entry of
 * the attatchment map, store that whole map as the message attrs, add any text or file content,
 * then call sendMessage with a callback object made for that message type. Media variants wrap
 * either a local file path or a remote URL in an AVFile first. The object keeps no mutable state;
 * the only shared value is the push text constant. testSDKEnabled is a separate check that saves a
 * sample object to LeanCloud storage.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.AVFile
import cn.leancloud.AVObject
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMMessageOption
import cn.leancloud.im.v2.messages.AVIMAudioMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage

import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMCardMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRecallMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMScreenShortMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTimerClearMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

/**
 * Stateless singleton, so its methods can be called from any caller without setup. Results reach
 * the caller only through the OnSendMessageListener given to each callback.
 */
object LCIMPublishHelper {


    /**
     * Text put into AVIMMessageOption.pushData by every publish method. Only the methods that pass
     * messageOption to sendMessage send it with the message.
     */
    private const val OFFLINE_MESSAGE = "你有一条新的消息，请注意查收"

    /**
     * 快速创建一个测试对象，在LeanCloud应用中执行数据存储功能
     */
    fun testSDKEnabled() {
        // The save runs in the background and this call returns at once. A failed save is handled
        // here rather than by the global error handler.
        val testObject = AVObject("TestObject")
        // A single string field is enough for the check. The class name "TestObject" decides which
        // storage class the row is written to.
        testObject.put("words", "Hello world!")
        testObject.saveInBackground()
            .subscribe({ }, { })
    }

    /**
     *  发送文本消息
     */
    fun publishTxtMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        val message = AVIMTextMessage()
        // Precondition: attatchment must be non-null and hold a String under "id". A null map
        // gives a null, and casting it to a non-null String throws, as does any other value type.
        // In both cases the throw happens before sendMessage, so nothing is sent.
        message.from = attatchment?.get("id") as String
        message.text = model.text.get()
        // The whole map becomes attrs, including the "id" already copied into from, so receivers
        // can read every attachment field from the message.
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        // With a null conversation the safe call skips sendMessage and its arguments, so the
        // callback is never built and the listener is never told.
        conversation?.sendMessage(
            message,
            null,
            PublishTxtMsgCallback(model, conversation, listener, message)
        )
    }

    fun publishImgFileMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // The image comes from a local file path. The !! throws if picPath holds null, so the
        // caller must set it before publishing.
        val message = AVIMImageMessage(model.picPath.get()!!)
        message.from =
            attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishImgFileMsgCallback(model, conversation, listener, message)
        )
    }

    fun publishImgUrlMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Width and height go into the AVFile metadata, so receivers can get the image size
        // without downloading the image.
        val map = hashMapOf<String, Any>()
        map["width"] = model.picWidth
        map["height"] = model.picHeight
        // The file name is the current epoch time in milliseconds, written as decimal digits. The
        // content is the remote URL from picUrl, so no local file is needed.
        val file = AVFile(
            System.currentTimeMillis().toString(),
            model.picUrl.get(),
            map
        )

        val message = AVIMImageMessage(file)
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishImgUrlMsgCallback(model, conversation, listener, message)
        )
    }

    fun publishAudioMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // A null path becomes "", which then yields an empty file name and an empty local path.
        val voiceFilePath = model.voiceFilePath.get() ?: ""
        // Keeps the part after the last "/". For "/sdcard/a/v.amr", lastIndexOf gives 9, so
        // substring(10) is "v.amr". With no "/", lastIndexOf is -1, so the whole path is kept.
        val fileName = voiceFilePath.substring(
            voiceFilePath.lastIndexOf("/") + 1, voiceFilePath.length)
        // The file is tied to the absolute local path. The short name from above is only used as
        // the file's name.
        val file = AVFile.withAbsoluteLocalPath(fileName, voiceFilePath)
        val message = AVIMAudioMessage(file)
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        // The callback also gets the local voice path, on top of the model, conversation, listener
        // and message.
        conversation?.sendMessage(message, null , PublishAudioMsgCallback(model, conversation, listener, message, voiceFilePath))
    }

    fun publishVideoMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Same name extraction as for audio. For "/a/clip.mp4" the name is "clip.mp4", and a null
        // path gives "".
        val videoFilePath = model.videoFilePath.get() ?: ""
        val fileName = videoFilePath.substring(
               videoFilePath.lastIndexOf("/") + 1, videoFilePath.length)
        val file = AVFile.withAbsoluteLocalPath(fileName, videoFilePath)
        val message = AVIMVideoMessage(file)
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        // As with audio, the local video path is passed on to the callback.
        conversation?.sendMessage(message, null , PublishVideoMsgCallback(model, conversation, listener, message, videoFilePath))
    }

    fun publishVideoUrlMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Here videoFilePath is used as a remote URL, not a local path. The name is again the
        // current milliseconds, and no metadata is attached.
        val file = AVFile(
            System.currentTimeMillis().toString(),
            model.videoFilePath.get(),
            null
        )
        val message = AVIMVideoMessage(file)
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishVideoUrlMsgCallback(model, conversation, listener, message)
        )
    }

    fun publishAddressMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Only the sender and attrs are set on this message, so the address data travels in the
        // attatchment map.
        val message = AVIMLocationMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        // The attatchment map is handed to the callback as well as being stored in attrs.
        conversation?.sendMessage(
            message,
            null,
            PublishAddressMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishCardMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Card data travels only in attrs. The callback also receives the same map.
        val message = AVIMCardMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishCardMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishRedPocketMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // The red packet fields come only from attatchment. This method sets no text.
        val message = AVIMRedPacketMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishRedPocketMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishReceiveRedPocketMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Same steps as for sending a red packet, with the receive message type and its own
        // callback class.
        val message = AVIMReceiveRedPacketMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message, null,
            PublishReceiveRedPocketMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishTransferMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Transfer message: sender and attrs come from attatchment, and the map is passed to the
        // callback.
        val message = AVIMTransferMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishTransferMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishReceiveTransferMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Receive-transfer message, built the same way as the transfer message.
        val message = AVIMReceiveTransferMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishReceiveTransferMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishTouchMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {

        // Like the other custom types, the content lives entirely in the attatchment map.
        val message = AVIMTouchMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishTouchMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishRecallMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Recall message: the attatchment map is its only content.
        val message = AVIMRecallMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishRecallMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishGifMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // The GIF message sets no file or URL here. Whatever it shows must come from attrs.
        val message = AVIMGifMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishGifMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishScreenShortMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Screenshot message, built from attatchment alone with its own callback class.
        val message = AVIMScreenShortMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishScreenShortMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishTimerClearMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Timer-clear message, built from attatchment alone.
        val message = AVIMTimerClearMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            null,
            PublishTimerClearMsgCallback(model, conversation, listener, message, attatchment)
        )
    }

    fun publishSystemMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // The system message gets its text from model.text in addition to the attrs. A null text
        // is passed through as it is.
        val message = AVIMSystemMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        message.text = model.text.get()
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        // This call passes messageOption, so OFFLINE_MESSAGE goes out as the push data with the
        // message.
        conversation?.sendMessage(
            message,
            messageOption,
            PublishSystemMsgCallback(listener, message)
        )
    }

    fun publishInviteToGroupMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Group-invite message: sender, attrs and text from model.text, sent with the push option.
        val message = AVIMInviteToGroupMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        message.text = model.text.get()
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            messageOption,
            PublishInviteToGroupMsgCallback(listener, message)
        )
    }

    /**
     * 被踢出群
     */
    fun publishRemoveFromGroupMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Same as the invite: text comes from the model and the option carries the push data.
        val message = AVIMRemoveFromGroupMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        message.text = model.text.get()
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            messageOption,
            PublishRemoveFromGroupMsgCallback(listener, message)
        )
    }

    /**
     * 聊天记录
     */
    fun publishRecordsMsg(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // The chat-records message carries no text, only attrs, but it is still sent with the push
        // option.
        val message = AVIMChatRecordsMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            messageOption,
            PublishRecordsMsgCallback(listener, message)
        )
    }

    /**
     * Takes no view model, so everything the message carries comes from attatchment. The same
     * non-null String "id" precondition applies.
     */
    fun publishApplyToGroupStateMsg(
        conversation: AVIMConversation?,
        attatchment: Map<String, Any?>?,
        listener: OnSendMessageListener?
    ) {
        // Built and sent with the push option, and its callback gets only the listener and the
        // message.
        val message = AVIMApplyToGroupStateMessage()
        message.from = attatchment?.get("id") as String
        message.attrs = attatchment
        val messageOption = AVIMMessageOption()
            .apply { pushData = OFFLINE_MESSAGE }
        conversation?.sendMessage(
            message,
            messageOption,
            PublishApplyToGroupStateMsgCallback(listener, message)
        )
    }

}
