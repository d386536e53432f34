package com.pelvilin.module_im.leancloud.ui

import android.view.View
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_im.album.bean.ChatAlbumBean
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.OtherForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel

class ChatActivity :
    BaseActivity<ChatViewModel, ActivityChatBinding>(),
    View.OnLayoutChangeListener {

    // Turns a chat message into a forward item; unsupported types become an "other" item.
    fun getForwardItem(msg: ChatMsgItemViewModel): ForwardItem {
        val item: ForwardItem
        when (msg.chatType.get()) {
            ChatMsgType.TXT -> {
                // Null text becomes an empty string instead of failing.
                item = TextForwardItem(msg.text.get().orEmpty())
                item.setType(RecordTypeEnum.Text.value)
            }

            ChatMsgType.IMG -> {
                item = ImageForwardItem(
                    msg.picUrl.get().orEmpty(), msg.picWidth, msg.picHeight
                )
                item.setType(RecordTypeEnum.Image.value)
            }

            ChatMsgType.VIDEO -> {
                item = VideoForwardItem(
                    msg.videoFilePath.get().orEmpty(), msg.videoDuration, msg.picUrl.get()
                )
                item.setType(RecordTypeEnum.Video.value)
            }

            ChatMsgType.ADDRESS -> {
                item = AddressForwardItem(msg.addressModel.get())
                item.setType(RecordTypeEnum.Address.value)
            }

            ChatMsgType.CHAT_RECORD -> {
                // The message's stored record model is reused rather than copied, so the sender
                // setters below also change it. A missing model becomes a placeholder with empty
                // strings.
                item = msg.recordForwardModel.get() ?: RecordForwardItem("", "", null)
                item.setType(RecordTypeEnum.Record.value)
            }

            else -> {
                item = OtherForwardItem().also {
                    it.setType(RecordTypeEnum.Other.value)
                }
            }
        }
        // Sender fields are set after the when so every branch, including the fallback, carries
        // them.
        item.setSendId(msg.id.get())
        item.setSendName(msg.nickName.get())
        item.setSendAvatar(msg.avatar.get())
        item.setSendTime(msg.releaseTime)

        return item
    }

    // Builds an album entry from an image or video message.
    private fun getMoveItem(msg: ChatMsgItemViewModel): ChatAlbumBean {
        val chatAlbumBean = ChatAlbumBean()
        when (msg.chatType.get()) {
            ChatMsgType.IMG -> {
                chatAlbumBean.setContent(msg.picUrl.get().orEmpty())
                // Album type codes: 0 for images and 2 for videos. Images always get "0" as their
                // video time.
                chatAlbumBean.setType(0)
                chatAlbumBean.setVideoTime("0")
            }

            ChatMsgType.VIDEO -> {
                chatAlbumBean.setContent(msg.videoFilePath.get().orEmpty())
                chatAlbumBean.setType(2)
                // Integer division truncates, so 65400 becomes "65".
                chatAlbumBean.setVideoTime((msg.videoDuration / 1000).toString())
            }

            else -> {}
        }
        return chatAlbumBean
    }

}
