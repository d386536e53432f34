/*
 * Builds outgoing LeanCloud IM typed messages from a chat item view model and an attribute map,
 * with one builder per message kind. Each builder creates a library or custom message type, copies
 * the map's "id" entry into the sender field and attaches the whole map as the message attributes.
 * Callers must therefore always pass a map holding a String under that key. Media builders also
 * take a local path or URL from the view model and wrap it in an AVFile, and text-like builders
 * copy the view model text.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.AVFile
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.messages.AVIMAudioMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage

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

import java.io.FileNotFoundException
import java.util.HashMap

/**
 * Holds no state; every builder has the same three parameters and returns an AVIMTypedMessage.
 */
object AVIMMessageHelper {

    fun getTxtMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {

        return AVIMTextMessage().apply {
            // The cast is to a non-null String, so a null map, a missing "id" entry or a
            // non-String value throws here rather than leaving the sender empty. The same holds in
            // every builder below.
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            // The message text is whatever the view model field returns at call time, including
            // null.
            this.text = model.text.get()
            // The full map, including its "id" entry, travels as the message attributes.
            this.attrs  = attatchment
        }
    }

    fun getImgFileMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {

        // Uses the local picture path; the !! operator throws if the view model holds no path.
        return AVIMImageMessage(model.picPath.get()!!).apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
            // Status is set to failed at build time, while the URL-based image builder keeps the
            // library default.
            this.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
        }
    }

    fun getImgUrlMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        // Wraps a remote URL. The file name is the current time in milliseconds, so 1234 ms gives
        // the name "1234", and width and height go into the file metadata.
        return AVIMImageMessage(AVFile(System.currentTimeMillis().toString(), model.picUrl.get(), HashMap<String, Any>().apply {
            put("width", model.picWidth)
            put("height", model.picHeight)
        })).apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    /**
     * Declares the checked exception that AVFile.withAbsoluteLocalPath can raise, so Java callers
     * must handle it.
     */
    @Throws(FileNotFoundException::class)
    fun getAudioMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        // Duration is put into the file metadata before the file is wrapped, so it travels with
        // the audio message.
        val metaData = HashMap<String, Any>().apply {
            put("duration", model.voiceLength)
        }
        // A null path falls back to an empty string, so the substring below never runs on null.
        val filePath = model.voiceFilePath.get() ?: ""
        // Keeps the text after the last slash. In "/sdcard/rec/v1.amr" the last slash is at index
        // 11, so the name is "v1.amr". A path with no slash gives -1 + 1 = 0 and keeps the whole
        // path.
        val fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length)
        // An empty path from the fallback gives an empty name and an empty local path here.
        val audioFile = AVFile.withAbsoluteLocalPath(fileName, filePath)
        audioFile.metaData = metaData

        return AVIMAudioMessage(audioFile).apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    @Throws(FileNotFoundException::class)
    fun getVideoMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        // Uses the same name extraction as the audio builder, but attaches no metadata.
        val filePath = model.videoFilePath.get() ?: ""
        val fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length)
        val videoFile = AVFile.withAbsoluteLocalPath(fileName, filePath)
        return AVIMVideoMessage(videoFile).apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
            // Like the local image builder, a video built from a local file starts in failed
            // status.
            this.messageStatus = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed
        }
    }

    fun getVideoUrlMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {

        // Here videoFilePath is passed as the file URL, not as a local path. The AVFile is named
        // by the current milliseconds and has null metadata.
        return AVIMVideoMessage(
            AVFile(
                System.currentTimeMillis().toString(),
                model.videoFilePath.get(),
                null
            )
        ).apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getAddressMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {

        // No coordinates are set on the message itself; only the sender and attributes are filled.
        return AVIMLocationMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getCardMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        // This builder and the red packet, transfer, touch, recall, gif, screenshot, timer and
        // records builders fill only the sender and attributes, so everything they carry lives in
        // the attribute map.
        return AVIMCardMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getRedPocketMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMRedPacketMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getReceiveRedPocketMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMReceiveRedPacketMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getTransferMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMTransferMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getReceiveTransferMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMReceiveTransferMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getTouchMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMTouchMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getRecallMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMRecallMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getGifMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {

        return AVIMGifMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getScreenShortMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMScreenShortMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

    fun getTimerClearMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMTimerClearMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }


    fun getSystemMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMSystemMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
            // System, invite and remove-from-group messages also copy the view model text,
            // assigned after the attributes.
            this.text = model.text.get()
        }
    }

    fun getInviteToGroupMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMInviteToGroupMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
            this.text = model.text.get()
        }
    }

    fun getRemoveFromGroupMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        return AVIMRemoveFromGroupMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
            this.text = model.text.get()
        }
    }

    fun getRecordsMessage(
        conversation: AVIMConversation?,
        model: ChatMsgItemViewModel,
        attatchment: Map<String, Any?>?
    ): AVIMTypedMessage {
        // Chat records travel only through the attribute map, like the other custom types.
        return AVIMChatRecordsMessage().apply {
            this.from = (attatchment?.get(KeyIntent.KEY_ID) as String)
            this.attrs  = attatchment
        }
    }

}
