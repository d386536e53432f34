package com.pelvilin.module_im.leancloud.ui

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.FastClickHelper
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.chat.activity.CollocationChatActivity
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener
import com.pelvilin.module_im.leancloud.help.ChatKeyClickListener
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.emoji.EmojiClickListener
import com.pelvilin.module_im.leancloud.help.emoji.EmotionBean
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.pelvilin.module_im.map.AMapDetailActivity
import com.pelvilin.module_im.redpocket.activity.SendRedPocketGroupActivity
import com.pelvilin.module_im.redpocket.activity.SendRedPocketP2PActivity
import com.pelvilin.module_im.redpocket.activity.SendTransferActivity
import com.pelvilin.module_im.redpocket.bean.TransferType

// This file holds one section of the ChatActivity class: the listeners for the
// at-tip bar, the key bar, the emoji picker and the chat message items.
// Members used here and declared in other sections:
//   private fun publishForwardMessage(model: ChatMsgItemViewModel)
//   fun toPhoto()
//   fun toVideo()
//   fun toMap()
//   private fun publishTouch()
//   private fun publishGif(gifUrl: String)
//   private fun publishTxtMessage(model: ChatMsgItemViewModel)
//   private fun publishImgMessage(model: ChatMsgItemViewModel)
//   private fun publishVoiceMessage(model: ChatMsgItemViewModel)
//   private fun publishVideoMessage(model: ChatMsgItemViewModel)
//   private fun publishAddressMessage(model: ChatMsgItemViewModel)
//   private fun publishCardMessage(model: ChatMsgItemViewModel)
//   private fun publishRedPocketMessage(model: ChatMsgItemViewModel)
//   private fun publishGifMessage(gifUrl: String, model: ChatMsgItemViewModel)
//   private fun publishRecordMessage(model: ChatMsgItemViewModel)
//   private fun saveVideo(videoUrl: String?, messageId: String, model: ChatMsgItemViewModel)
//   private fun pausePlayVoice()
//   private fun goPicturePreview(url: String?)
//   private fun smoothToPosition(position: Int)
//   fun getRedPocketViewModel(): RedPocketViewModel
//   private fun getTransferViewModel(): TransferViewModel
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {


    // 会话类型：0 单聊，1 群聊
    @JvmField
    var mChatType = 0
    private var mPlayer: MediaPlayer? = null
    private var mRecallContent: String = ""

    private var mAdapter: ChatMultiMsgAdapter? = null
    private var start: Boolean = false
    @JvmField
    var mReceiveId: String? = null
    @JvmField
    var mConversationName: String? = null
    @JvmField
    var mConversationIcon: String? = null
    @JvmField
    var mConversationId: String? = null

    // @我的最后时间戳
    private var mAtMeLastTime: Long = 0
    /**
     * Path currently loaded in mPlayer. It stays empty until the first clip is played.
     */
    private var mCurrentPlayUrl = ""
    // 当前被@过一次的消息
    private var mAtMessageId = ""

    inner class VoiceCompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mp: MediaPlayer?) {
            pausePlayVoice()
            mAdapter?.stopVoiceAnim()
        }

    }

    /**
     * A single shared object, because it only starts whichever player finished preparing.
     */
    internal object VoicePreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: MediaPlayer?) {
            mp?.start()
        }
    }

    internal class VoiceDoneRunnable constructor(
        private val host: ChatActivity,
        private val model: ChatMsgItemViewModel
    ) : Runnable {
        override fun run() {
            model.isVoiceTyping.set(false)
        }
    }

    inner class OnAtTipClickListener:ChatAtTipClickListener {

        override fun onDelete() {
            viewModel.isShowAtTip.set(false)
        }

        override fun onScrollClick() {
            // Compares against the first loaded item. If it was created after mAtMeLastTime, the @
            // message lies outside the loaded range, so messages between the two times are
            // queried. Otherwise the message is looked up among loaded items by mAtMessageId.
            val item = mAdapter?.data?.get(0)
            item?.run {
                if (item.createTime > mAtMeLastTime) {
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .queryMessageByStartAndEndTime(
                            mConversationId,
                            mAtMeLastTime, item.createTime,
                            AtMessageQueryCallBack(this@OnAtTipClickListener)
                        )
                } else {
                    val models = mutableListOf<ChatMsgItemViewModel>()
                    mAdapter?.data?.forEach {
                        if (it.messageId == mAtMessageId) {
                            models.add(it)
                        }
                    }
                    // Only the first match is scrolled to. With no match, the list stays where it
                    // is.
                    if (models.size > 0) {
                        val pos = mAdapter?.data?.indexOf(models[0])
                        pos?.let {
                            smoothToPosition(it)
                        }
                    }
                }
                // The tip is hidden on both paths, and on the query path before its callback has
                // run.
                viewModel.isShowAtTip.set(false)
            }
        }
    }

    inner class OnEmojiClickListener : EmojiClickListener {
        override fun onEmojiClick(emotionBean: EmotionBean?) {
            // Deletion is sent as a DEL key event, so the field removes text exactly as a
            // backspace key would.
            if (emotionBean?.type === EmotionBean.BeanType.TYPE_DEL) {
                val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                binding.editChat.onKeyDown(KeyEvent.KEYCODE_DEL, event)
            } else if (emotionBean != null && emotionBean.type === EmotionBean.BeanType.TYPE_NORMAL) {
                val start = binding.editChat.selectionStart
                val text = binding.editChat.editableText
                // selectionStart is -1 when the field has no cursor, so the emoji is appended
                // instead.
                if (start < 0) {
                    text.append(emotionBean.content)
                } else {
                    text.insert(start, emotionBean.content)
                }
            }
        }

        override fun onEmojiGifClick(emojiGifBean: EmotionGifBean?) {
            // A null gif bean is published with an empty URL.
            publishGif(emojiGifBean?.pics ?: "")
        }

    }

    inner class ChatItemListener : ChatMsgItemViewModel.Listener {
        override fun onAvatarClick(model: ChatMsgItemViewModel) {
            // Status 0 lets anyone open the profile. Otherwise only isLeaderOrManager 1 or 2 opens
            // it directly, and other members go through the profile cache query.
            if (viewModel.getMemberProtectionStatus().get() == 0) {
                FriendInfoActivity.start(this@ChatActivity, model.id.get())
            } else {
                if (viewModel.isLeaderOrManager.get() == 1 ||
                    viewModel.isLeaderOrManager.get() == 2
                ) {
                    FriendInfoActivity.start(this@ChatActivity, model.id.get())
                } else {
                    LCChatProfileCacheHelp.getInstance()
                        .queryUser(
                            model.id.get(),
                            AvatarUserQueryCallBack(
                                this@ChatActivity,
                                model
                            )
                        )
                }
            }
        }

        override fun onItemClick(model: ChatMsgItemViewModel) {
            // A tap only toggles the multi-select mark.
            model.isMultiChecked.set(!model.isMultiChecked.get())
        }

        override fun onResendClick(model: ChatMsgItemViewModel) {
            // SUCCESS items are ignored. Status is set to PUBLISH before dispatch, so a second tap
            // during sending only shows the toast.
            if (model.chatStatus.get() !== ChatState.SUCCESS) {
                if (model.chatStatus.get() === ChatState.PUBLISH) {
                    ToastHelper.show("正在发送，请稍候")
                } else {
                    model.isReSend.set(true)
                    model.chatStatus.set(ChatState.PUBLISH)
                    when (model.chatType.get()) {
                        ChatMsgType.TXT -> publishTxtMessage(model)
                        ChatMsgType.IMG -> publishImgMessage(model)
                        ChatMsgType.GIF -> publishGifMessage(model.gifUrl.get() ?: "", model)
                        ChatMsgType.VOICE -> publishVoiceMessage(model)
                        ChatMsgType.VIDEO -> publishVideoMessage(model)
                        ChatMsgType.ADDRESS -> publishAddressMessage(model)
                        ChatMsgType.CARD -> publishCardMessage(model)
                        ChatMsgType.RED_POCKET -> publishRedPocketMessage(model)
                        ChatMsgType.TRANSFER -> publishForwardMessage(model)
                        ChatMsgType.CHAT_RECORD -> publishRecordMessage(model)
                        else -> model.chatStatus.set(ChatState.ERROR)
                    }
                }
            }
        }

        override fun onVoiceClick(model: ChatMsgItemViewModel) {
            val path = model.voiceFilePath.get()
            if (path.isNullOrEmpty()) {
                return
            }

            // Created once and reused for every clip. The completion listener needs the activity,
            // so it is an inner class.
            if (mPlayer == null) {
                mPlayer = MediaPlayer()
                mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mPlayer!!.setOnCompletionListener(VoiceCompletionListener())
            }

            // The same path toggles pause and resume on the prepared player. equals(path, false)
            // is case-sensitive, so a path differing only in case is loaded again.
            if (!TextUtils.isEmpty(mCurrentPlayUrl)
                && mCurrentPlayUrl.equals(path, false)
            ) {
                if (mPlayer!!.isPlaying) {
                    mPlayer!!.pause()
                    mAdapter?.stopVoiceAnim()
                } else {
                    mPlayer!!.start()
                }
            } else {
                // reset() is required before setDataSource on a used player. Playback starts in
                // VoicePreparedListener, not here.
                mPlayer!!.reset()
                mPlayer!!.setDataSource(path)
                mPlayer!!.prepareAsync()
                mPlayer!!.setOnPreparedListener(VoicePreparedListener)
                mCurrentPlayUrl = path
            }
            // For received messages the flag becomes true on the first play and status 1 is
            // stored. Later plays and own messages skip the write.
            if (!model.isMineMsg.get() && !model.isVoiceUnread.get()) {
                model.isVoiceUnread.set(true)
                LCChatConversationHelp.getInstance(this@ChatActivity)
                    .updateVoiceStatusByMessageId(
                        mConversationId,
                        model.messageId,
                        1
                    )
            }
            // Clears isVoiceTyping after the clip length, e.g. voiceLength 12 gives 12 * 1000 =
            // 12000 ms.
            val handler = Handler()
            handler.postDelayed(
                VoiceDoneRunnable(
                    this@ChatActivity,
                    model
                ), model.voiceLength.toLong() * 1000
            )
        }


        override fun onVideoClick(model: ChatMsgItemViewModel) {
            val url = model.videoFilePath.get()
            // Paths that are null or whitespace-only open nothing. The video is saved before the
            // preview opens.
            if (!StringUtil.isNullOrWhiteSpace(url)) {
                saveVideo(
                    model.videoFilePath.get(),
                    model.messageId,
                    model
                )
                goPicturePreview(model.videoFilePath.get())
            }
        }

        override fun onRedPacketClick(model: ChatMsgItemViewModel) {
            // Rapid repeated taps are dropped, and nothing is requested without a pocketId.
            if (FastClickHelper.isNotFastClick) {
                model.redPocketModel.get()?.let {
                    val pocketId: String? = it.pocketId
                    pocketId?.let {
                        getRedPocketViewModel().redDetail(pocketId, RedPocketDetailCallBack(pocketId,this@ChatActivity, model))
                    }
                }
            }
        }

        override fun onAddressClick(model: ChatMsgItemViewModel) {
           model.addressModel.get()?.let {
               it.longitude?.toDouble()?.let {longitude->
                   it.latitude?.toDouble()?.let {latitude ->
                       AMapDetailActivity.start(this@ChatActivity, it.locationDesc, it.locationTitle, longitude, latitude, "")
                   }
               }

           }
        }

        override fun onImageClick(imgUrl: String?) {
            goPicturePreview(imgUrl)
        }

        override fun onCardClick(model: ChatMsgItemViewModel) {
            FriendInfoActivity.start(
                this@ChatActivity,
                model.cardModel.get()?.id
            )
        }

        override fun onTransferClick(model: ChatMsgItemViewModel) {
            model.transferModel.get()?.let {
                it.pocketId?.let { pocketId ->
                    if (model.transferStatus.get() == 0) {
                        getTransferViewModel().transferReceive(pocketId, TransferReceiveCallBack(this@ChatActivity, model, it))
                    }else {
                        ToastHelper.show("您已领取过转账")
                    }
                }
            }
        }

        override fun onRecallEditClick() {
            // Appends the recalled text to the current draft, then clears it so a second tap adds
            // nothing.
            viewModel.chatContent.set(String.format("%s%s", viewModel.chatContent.get(), mRecallContent))
            mRecallContent = ""
        }
    }

    inner class OnChatKeyClickListener :
        ChatKeyClickListener {
        override fun onClickKey(key: Int) {
            // Keys 0 to 7 map to the panel actions, and any other value is ignored. Photo and
            // video stop voice playback before leaving.
            when(key) {
                0->{
                    pausePlayVoice()
                    toPhoto()
                }
                1->{
                    pausePlayVoice()
                    toVideo()
                }
                2->{
                        // 0 is a single chat and 1 a group. Other types open nothing. A missing
                        // receive id is passed as an empty string.
                        if (mChatType == 0) {
                            SendRedPocketP2PActivity.start(this@ChatActivity, mReceiveId ?: "")
                        } else if (mChatType == 1) {
                            // Group red pockets also take the member count, which defaults to 0
                            // when unknown.
                            SendRedPocketGroupActivity.start(this@ChatActivity, mReceiveId ?: "", viewModel.memberCount.get() ?: 0)
                        }
                }
                3->{
                    // The transfer page opens with amount 0.0 and the private transfer type.
                    SendTransferActivity.start(this@ChatActivity, mReceiveId ?: "", 0.0, TransferType.PRIVATE.status)
                }
                4->{
                    toMap()
                }
                5->{
                    ChooseFriendsListActivity.start(
                        this@ChatActivity,
                        ChooseUserPageType.PAGE_FRIEND_CHOOSE
                    )
                }
                6->{
                    publishTouch()
                }
                7->{
                    CollocationChatActivity.start(this@ChatActivity, mReceiveId, mConversationId, mConversationName, mConversationIcon)
                }
            }
        }
    }

}
