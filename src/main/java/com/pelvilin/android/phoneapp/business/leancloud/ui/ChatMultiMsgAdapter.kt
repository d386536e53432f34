/*
 * Displays a chat conversation as RecyclerView rows. The init block ties each message type to a
 * row layout. convert binds the row through data binding, then picks a branch by the concrete
 * binding class. Those branches write notice text, size images and voice bubbles, load video
 * thumbnails, draw a still map and attach long-click handlers. Click and long-click listeners are
 * read when the event fires, so they may be set before or after binding. MapViews shown in address
 * rows are collected in weakHashMap, so the host must pass onResume, onPause, onSaveInstanceState
 * and onDestory through to keep their lifecycles in step. Multi-select state lives in each item's
 * observable flags, not in the adapter.
 */
package com.pelvilin.android.phoneapp.business.leancloud.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.AnimationDrawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.observer.BaseObserver
import com.pelvilin.app.uiframework.util.DisplayUtil
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemChatApplyToGroupBinding
import com.pelvilin.module_im.databinding.ItemChatJoinRedPocketBinding
import com.pelvilin.module_im.databinding.ItemChatMineAddressBinding
import com.pelvilin.module_im.databinding.ItemChatMineAudioBinding
import com.pelvilin.module_im.databinding.ItemChatMineCardBinding
import com.pelvilin.module_im.databinding.ItemChatMineGifBinding
import com.pelvilin.module_im.databinding.ItemChatMineImgBinding
import com.pelvilin.module_im.databinding.ItemChatMineRecordBinding
import com.pelvilin.module_im.databinding.ItemChatMineRedBagBinding
import com.pelvilin.module_im.databinding.ItemChatMineTextBinding
import com.pelvilin.module_im.databinding.ItemChatMineThirdShareBinding
import com.pelvilin.module_im.databinding.ItemChatMineTransferBinding
import com.pelvilin.module_im.databinding.ItemChatMineVideoBinding
import com.pelvilin.module_im.databinding.ItemChatNormalBinding
import com.pelvilin.module_im.databinding.ItemChatOtherAddressBinding
import com.pelvilin.module_im.databinding.ItemChatOtherAudioBinding
import com.pelvilin.module_im.databinding.ItemChatOtherCardBinding
import com.pelvilin.module_im.databinding.ItemChatOtherGifBinding
import com.pelvilin.module_im.databinding.ItemChatOtherImgBinding
import com.pelvilin.module_im.databinding.ItemChatOtherRecordBinding
import com.pelvilin.module_im.databinding.ItemChatOtherRedBagBinding
import com.pelvilin.module_im.databinding.ItemChatOtherTextBinding
import com.pelvilin.module_im.databinding.ItemChatOtherThirdShareBinding
import com.pelvilin.module_im.databinding.ItemChatOtherTransferBinding
import com.pelvilin.module_im.databinding.ItemChatOtherVideoBinding
import com.pelvilin.module_im.databinding.ItemChatRecallBinding
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.utils.HyperLinkHelper
import com.pelvilin.module_im.utils.TimerClearUtil
import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

import java.util.WeakHashMap

/**
 * Each row's layout is the one registered in init for that item's type. All rows are filled
 * through convert, which keeps per-view state in view tags so that recycled views can be told
 * apart.
 */
class ChatMultiMsgAdapter(data: MutableList<ChatMsgItemViewModel>) : BaseMultiItemQuickAdapter<ChatMsgItemViewModel, BaseViewHolder>(data) {

    /**
     * Null until setSavedInsatnceState is called, in which case maps are created without saved
     * state. Only MapViews bound for the first time after it is set receive it.
     */
    var savedInstanceState: Bundle? = null

    /**
     * Maps a message id to the first MapView that showed it. Only the views stored here receive
     * the lifecycle calls at the end of the class. The keys are weak, so an entry can vanish once
     * its id string is no longer referenced elsewhere.
     */
    var weakHashMap = WeakHashMap<String, MapView>()

    /**
     * Set by addOnReSendClickListener. It is internal so that ConvertMsgListener can reach it. URL
     * clicks and the apply-to-group button read it at click time, and when it is null those clicks
     * do nothing.
     */
    internal var mListener: ChatMsgItemViewModel.Listener? = null
    /**
     * Set by addOnLongClickListener and read at press time by both long-click handlers built in
     * convert. When it is null the press is still consumed.
     */
    private var mLongListener: ChatMsgItemViewModel.OnLongMessageListener? = null
    /**
     * Never assigned in this class. stopVoiceAnim acts on whatever animation it holds.
     */
    internal var curPlayAnim: AnimationDrawable? = null

    /**
     * Caches one video frame per local video path, so rebinding a video row does not decode the
     * file again. The path keys are weak, so entries can drop once the path string is
     * unreferenced.
     */
    var videoBitmapMap = WeakHashMap<String?, Bitmap>()

    /**
     * Kept for MapView.onCreate, which initMapView calls on each MapView's first bind.
     */
    fun setSavedInsatnceState(state: Bundle?) {
        this.savedInstanceState = state
    }

    /**
     * Several notice types share item_chat_normal, and so share one binding class. That is why
     * convert switches on messageType inside that branch instead of on the binding class.
     */
    init {
        // No branch in convert matches the bindings of the time, vote, apply-add-friend and
        // receive-transfer layouts. Those rows are filled only through the viewModel and listener
        // variables.
        addItemType(ChatMsgItemViewModel.TYPE_TIME, R.layout.item_chat_time)

        //插入自定义消息模块
        addItemType(ChatMsgItemViewModel.TYPE_VOTE, R.layout.item_chat_join_vote)

        //插入通知消息
        addItemType(ChatMsgItemViewModel.TYPE_RED_POCKET, R.layout.item_chat_join_red_pocket)
        // The notice types registered with item_chat_normal from here on all go through
        // restoreNormalStyle, then through one initX method each.
        addItemType(ChatMsgItemViewModel.TYPE_TOUCH, R.layout.item_chat_normal)
        addItemType(ChatMsgItemViewModel.TYPE_RECALL, R.layout.item_chat_recall)
        addItemType(ChatMsgItemViewModel.TYPE_SCREEN_SHORT, R.layout.item_chat_normal)
        addItemType(ChatMsgItemViewModel.TYPE_TIMER_CLEAR, R.layout.item_chat_normal)
        addItemType(ChatMsgItemViewModel.TYPE_SYSTEM, R.layout.item_chat_normal)
        addItemType(ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP, R.layout.item_chat_normal)
        addItemType(ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP, R.layout.item_chat_normal)
        addItemType(ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP, R.layout.item_chat_apply_to_group)
        addItemType(ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP_STATE, R.layout.item_chat_normal)
        addItemType(ChatMsgItemViewModel.TYPE_APPLY_TO_ADD_FRIEND, R.layout.item_chat_apply_add_friend)

        //插入我发的消息
        addItemType(ChatMsgItemViewModel.TYPE_MINE_TEXT, R.layout.item_chat_mine_text)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_IMG, R.layout.item_chat_mine_img)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_GIF, R.layout.item_chat_mine_gif)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_AUDIO, R.layout.item_chat_mine_audio)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_VIDEO, R.layout.item_chat_mine_video)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_RED_POCKET, R.layout.item_chat_mine_red_bag)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_TRANSFER, R.layout.item_chat_mine_transfer)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER, R.layout.item_chat_mine_receive_tranfer)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_ADDRESS, R.layout.item_chat_mine_address)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_CARD, R.layout.item_chat_mine_card)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD, R.layout.item_chat_mine_record)
        addItemType(ChatMsgItemViewModel.TYPE_MINE_THIRD_SHARE, R.layout.item_chat_mine_third_share)


        //插入别人发的消息
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_TEXT, R.layout.item_chat_other_text)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_IMG, R.layout.item_chat_other_img)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_GIF, R.layout.item_chat_other_gif)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_AUDIO, R.layout.item_chat_other_audio)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_VIDEO, R.layout.item_chat_other_video)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_RED_POCKET, R.layout.item_chat_other_red_bag)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_TRANSFER, R.layout.item_chat_other_transfer)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_RECEIVE_TRANSFER, R.layout.item_chat_other_receive_tranfer)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_ADDRESS, R.layout.item_chat_other_address)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_CARD, R.layout.item_chat_other_card)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_CHAT_RECORD, R.layout.item_chat_other_record)
        addItemType(ChatMsgItemViewModel.TYPE_OTHER_THIRD_SHARE, R.layout.item_chat_other_third_share)
    }

    /**
     * Returns a new list of the items whose check flag is set, in list order. The list is empty
     * when nothing is checked.
     */
    fun getChooseDatas(): List<ChatMsgItemViewModel> {
        return data.filter { t: ChatMsgItemViewModel ->
            t.isMultiChecked.get()
        }
    }

    /**
     * Leaves multi-select mode: first it clears every check mark, then it hides every checkbox. No
     * notify call is made, so the rows update only through bindings that observe these fields.
     */
    fun restoreDatas() {
        getChooseDatas().forEach {
            it.isMultiChecked.set(false)
        }
        data.forEach {
            it.isShowCheckBox.set(false)
        }
    }


    /**
     * Called on every bind and rebind of a row. The view model and a listener are set first. Own
     * messages then get the current user's name and avatar. Finally the binding's class selects
     * the type-specific setup, and executePendingBindings flushes everything.
     */
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: ChatMsgItemViewModel) {
        if (helper.itemView == null) {
            return
        }
        // Returns the binding already attached to a recycled view or creates one. A null result
        // skips every branch below and the final flush.
        val binding: ViewDataBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.setVariable(BR.viewModel, item)
        // ConvertMsgListener reads mListener when the click happens, so a listener set after the row was
        // bound still receives the click.
        binding?.setVariable(BR.listener, ConvertMsgListener(binding, this, helper, item))
        // Own messages always show the current user's nickname and avatar, replacing whatever the
        // item carried.
        if (item.isMineMsg.get()) {
            item.nickName.set(UserInfoUtils.getUserNickName())
            item.avatar.set(UserInfoUtils.getUserAvatar())
        } else {
            item.nickName.set(item.nickName.get())
            //改变头像
            item.avatar.set(item.avatar.get())
        }

        // Sends a long press on a message body to onLongClick and always returns true. This
        // consumes the press even without a listener, so no click follows it. It is attached to
        // message bodies from both sides.
        val onMineMsgLongClick = View.OnLongClickListener {
            if (mLongListener != null) {
                mLongListener!!.onLongClick(it, item)
            }
            true
        }

        // Attached to the avatars of other people's messages. It calls onAtLongClick only when
        // conversationType is 1. For any other type the press is consumed and nothing happens.
        val onOtherMsgLongClick = View.OnLongClickListener {
            val conversationType = item.conversationType.get()
            if (conversationType == 1) {
                if (mLongListener != null) {
                    mLongListener!!.onAtLongClick(it, item)
                }
            }
            true
        }

        when {
            // The branches are tested in order against the concrete generated binding class. A
            // binding that matches none is left with just the two variables set above.
            binding is ItemChatJoinRedPocketBinding -> {
                initJoinRedPocketView(binding.tvContent, item)
            }
            binding is ItemChatApplyToGroupBinding -> {
                initApplyGroupView(binding.tvConfirm, item)
            }
            binding is ItemChatNormalBinding -> {
                // Views from item_chat_normal are reused across notice types, and initSystemView
                // changes their line count, ellipsize, size and colour. The inflated style is
                // therefore put back before each fill, or a group notice's style would leak into
                // the next notice drawn in that view.
                restoreNormalStyle(binding.tvContent)
                // A messageType with no case here keeps whatever text the binding sets.
                when (item.messageType) {
                    ChatMsgItemViewModel.TYPE_TOUCH -> {
                        initTouchView(binding.tvContent, item)
                    }
                    ChatMsgItemViewModel.TYPE_SCREEN_SHORT -> {
                        initScreenShortView(binding.tvContent, item)
                    }
                    ChatMsgItemViewModel.TYPE_TIMER_CLEAR -> {
                        initTimerClearView(binding.tvContent, item)
                    }
                    ChatMsgItemViewModel.TYPE_SYSTEM -> {
                        initSystemView(binding.tvContent, item)
                    }
                    ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP -> {
                        initIniateToGroupView(binding.tvContent, item)
                    }
                    ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP -> {
                        initRemoveFromGroupView(binding.tvContent, item)
                    }
                    ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP_STATE -> {
                        // Apply-state notices reuse initSystemView, so their wording comes from
                        // item.text.
                        initSystemView(binding.tvContent, item)
                    }
                }
            }
            binding is ItemChatRecallBinding -> {
                // tvAnewEdit is the re-edit button, whose visibility initRecallView decides.
                initRecallView(binding.tvContent, binding.tvAnewEdit, item)
            }

            // The size comes from the chatTextSize preference, with 15 when unset. The textSize
            // setter reads the value as sp, so it scales with the system font setting.
            binding is ItemChatMineTextBinding -> {
                //修改字体大小
                val mTextSize = SharedpreferenceManager.getInstance().getFloat("chatTextSize", 15f)
                //修改字体大小
                binding.txtMyMsg.textSize = mTextSize

                // The binding's URL link spans call back here. Clicks go to onHttpClick and are
                // dropped when no listener is set.
                binding.urlListener = object : HyperLinkHelper.UrlLinkSpan.OnClickListener {
                    override fun onUrlLinkClick(widget: View, url: String) {
                        if (mListener != null) {
                            mListener!!.onHttpClick(url)
                        }
                    }
                }
                binding.txtMyMsg.setOnLongClickListener(onMineMsgLongClick)
            }
            binding is ItemChatMineImgBinding -> {
                initPictureView(binding.imgMyPic, item)
                binding.imgMyPic.setOnLongClickListener(onMineMsgLongClick)
            }
            // GIF rows get only the long press; no sizing code runs for them here.
            binding is ItemChatMineGifBinding -> {
                binding.imgMyPic.setOnLongClickListener(onMineMsgLongClick)
            }
            // Only the bubble that is in use, video-call voice or plain voice, is resized. Both
            // get the long press because the layout holds both.
            binding is ItemChatMineAudioBinding -> {
                if (item.isVideoVoice.get()) {
                    initAudioView(binding.txtMyVideoVoice, item.voiceLength, item)
                } else {
                    initAudioView(binding.txtMyVoice, item.voiceLength, item)
                }
                binding.txtMyVoice.setOnLongClickListener(onMineMsgLongClick)
                binding.txtMyVideoVoice.setOnLongClickListener(onMineMsgLongClick)
            }
            binding is ItemChatMineVideoBinding -> {
                initVideoView(binding.videoPic, item)
                binding.videoPic.setOnLongClickListener(onMineMsgLongClick)
            }
            binding is ItemChatMineRedBagBinding -> {
                binding.llRedPacket.setOnLongClickListener(onMineMsgLongClick)
            }
            binding is ItemChatMineAddressBinding -> {
                initMapView(binding.map, item)
                binding.llAddress.setOnLongClickListener(onMineMsgLongClick)
            }
            binding is ItemChatMineCardBinding -> {
                binding.llCard.setOnLongClickListener(onMineMsgLongClick)
            }
            binding is ItemChatMineRecordBinding -> {
                binding.llRecord.setOnLongClickListener(onMineMsgLongClick)
            }
            binding is ItemChatMineTransferBinding -> {
            }
            binding is ItemChatMineThirdShareBinding -> {
                binding.llShare.setOnLongClickListener(onMineMsgLongClick)
            }

            //插入别人发的消息
            binding is ItemChatOtherTextBinding -> {
                //修改字体大小
                val mTextSize = SharedpreferenceManager.getInstance().getFloat("chatTextSize", 15f)
                //修改字体大小
                binding.tvContent.textSize = mTextSize
                binding.urlListener = object : HyperLinkHelper.UrlLinkSpan.OnClickListener {
                    override fun onUrlLinkClick(widget: View, url: String) {
                        if (mListener != null) {
                            mListener!!.onHttpClick(url)
                        }
                    }
                }
                // The message body uses the same handler as own messages. The avatar gets the
                // handler that depends on conversationType.
                binding.tvContent.setOnLongClickListener(onMineMsgLongClick)
                binding.ivAvatar.setOnLongClickListener(onOtherMsgLongClick)
            }
            binding is ItemChatOtherImgBinding -> {
                initPictureView(binding.imgChatPic, item)
                binding.imgChatPic.setOnLongClickListener(onMineMsgLongClick)
                binding.ivAvatar.setOnLongClickListener(onOtherMsgLongClick)
            }
            binding is ItemChatOtherGifBinding -> {
                binding.imgChatPic.setOnLongClickListener(onMineMsgLongClick)
            }
            binding is ItemChatOtherAudioBinding -> {
                if (item.isVideoVoice.get()) {
                    initAudioView(binding.txtChatVideoVoice, item.voiceLength, item)
                } else {
                    initAudioView(binding.txtChatVoice, item.voiceLength, item)
                }
                binding.txtChatVideoVoice.setOnLongClickListener(onMineMsgLongClick)
                binding.txtChatVoice.setOnLongClickListener(onMineMsgLongClick)
                binding.ivAvatar.setOnLongClickListener(onOtherMsgLongClick)
            }
            // The video cover runs the same thumbnail lookup as for own videos.
            binding is ItemChatOtherVideoBinding -> {
                initVideoView(binding.videoPic, item)
                binding.videoPic.setOnLongClickListener(onMineMsgLongClick)
                binding.ivAvatar.setOnLongClickListener(onOtherMsgLongClick)
            }
            binding is ItemChatOtherRedBagBinding -> {
                binding.llRedPacket.setOnLongClickListener(onMineMsgLongClick)
                binding.ivAvatar.setOnLongClickListener(onOtherMsgLongClick)
            }
            binding is ItemChatOtherAddressBinding -> {
                initMapView(binding.map, item)
                binding.llAddress.setOnLongClickListener(onMineMsgLongClick)
                binding.ivAvatar.setOnLongClickListener(onOtherMsgLongClick)
            }
            binding is ItemChatOtherCardBinding -> {
                binding.llCard.setOnLongClickListener(onMineMsgLongClick)
                binding.ivAvatar.setOnLongClickListener(onOtherMsgLongClick)
            }
            binding is ItemChatOtherRecordBinding -> {
                binding.llRecord.setOnLongClickListener(onMineMsgLongClick)
                binding.ivAvatar.setOnLongClickListener(onOtherMsgLongClick)
            }
            binding is ItemChatOtherTransferBinding -> {
                binding.ivAvatar.setOnLongClickListener(onOtherMsgLongClick)
            }
            binding is ItemChatOtherThirdShareBinding -> {
                binding.llShare.setOnLongClickListener(onMineMsgLongClick)
            }
        }

        // Applies the variables set above now rather than on the next frame. This way the row has
        // its final text and size before RecyclerView measures it, which avoids a visible jump
        // when rows are recycled.
        if (binding != null) {
            binding.executePendingBindings()
        }
    }

    /**
     * Own recalls show the re-edit button only when the recalled message was own text and less
     * than 120000 ms have passed since releaseTime. For example, a recall 90 s after release shows
     * it and one at 130 s hides it. The check runs only at bind time, so the button stays until
     * the row binds again.
     */
    private fun initRecallView(titleView: TextView, editView: TextView, data: ChatMsgItemViewModel) {
        if (data.isMineMsg.get()) {
            titleView.text = "你撤回了一条消息"
            if (data.recallMessageType.get() == ChatMsgItemViewModel.TYPE_MINE_TEXT
                    && System.currentTimeMillis() - data.releaseTime < (2 * 60 * 1000)) {
                editView.visibility = View.VISIBLE
            } else {
                editView.visibility = View.GONE
            }
        } else {
            // For other people's recalls, re-edit is always hidden and the sender's nickname is
            // quoted.
            titleView.text = String.format("\"%s\"撤回一条消息", data.userNickname)
            editView.visibility = View.GONE
        }
    }


    /**
     * A negative timeClearType means the timer was switched off. Zero or more means it was
     * switched on, and that value goes to TimerClearUtil.getCountDownTip to build the second line.
     */
    private fun initTimerClearView(view: TextView, data: ChatMsgItemViewModel) {
        if (data.timeClearType.get() < 0) {
            if (data.isMineMsg.get()) {
                view.text = "你关闭了\"消息定时清理\""
            } else {
                val message = String.format("\"%s\"关闭了\"消息定时清理\"\n", data.userNickname)
                view.text = message
            }
        } else {
            if (data.isMineMsg.get()) {
                val message = String.format("你开启了\"消息定时清理\"\n%s", TimerClearUtil.getCountDownTip(data.timeClearType.get()))
                view.text = message
            } else {
                val message = String.format("\"%s\"开启了\"消息定时清理\"\n%s", data.userNickname, TimerClearUtil.getCountDownTip(data.timeClearType.get()))
                view.text = message
            }

        }
    }

    /**
     * screenStatus 1 picks the "on" strings. Any other value picks the close variants. Other
     * people's notices format the nickname into a string resource.
     */
    private fun initScreenShortView(view: TextView, data: ChatMsgItemViewModel) {
        if (data.isMineMsg.get()) {
            if (data.screenStatus.get() == 1) {
                view.text = ResUtils.getString(R.string.lcim_message_shorthand_screen_short)
            } else {
                view.text = ResUtils.getString(R.string.lcim_message_shorthand_screen_short_close)
            }
        } else {
            if (data.screenStatus.get() == 1) {
                val message = String.format(ResUtils.getString(R.string.lcim_message_shorthand_screen_short_who), data.userNickname)
                view.text = message
            } else {
                val message = String.format(ResUtils.getString(R.string.lcim_message_shorthand_screen_short_who_close), data.userNickname)
                view.text = message
            }
        }
    }

    /**
     * The nickname names the other party either way: the target when the message is own, the
     * sender otherwise.
     */
    private fun initTouchView(view: TextView, data: ChatMsgItemViewModel) {
        if (data.isMineMsg.get()) {
            val message = String.format("你戳了一下\"%s\"", data.userNickname)
            view.text = message
        } else {
            val message = String.format("\"%s\"戳了一下你", data.userNickname)
            view.text = message
        }
    }

    /**
     * Handles three cases. Text starting with 群公告 keeps its raw text but is shown on two
     * ellipsized lines at 14sp in color_333333. Text ending with the str_chat_screen_short string
     * gets the actor prefixed, 你 for own messages or the quoted nickname otherwise, and returns
     * early. Anything else shows the raw text.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initSystemView(view: TextView, data: ChatMsgItemViewModel) {
        if (data.text.get()?.startsWith("群公告") == true) {
            view.maxLines = 2
            view.setEllipsize(TextUtils.TruncateAt.END)
            view.textSize = 14f
            view.setTextColor(ResUtils.getColor(R.color.color_333333))
        } else if (data.text.get()?.endsWith(ResUtils.getString(R.string.str_chat_screen_short)) == true) {
            if (data.isMineMsg.get()) {
                val message = String.format("你%s", data.text.get())
                view.text = message
            } else {
                val message = String.format("\"%s\"%s", data.userNickname, data.text.get())
                view.text = message
            }
            return
        }
        // A null text clears the view.
        view.text = data.text.get()as CharSequence?
    }

    /**
     * On the first call for a view, stores its inflated maxLines, ellipsize, text size and colours
     * as a tag keyed by the view's own id. Every call then reapplies them. The size is read back
     * in pixels, so it is set with COMPLEX_UNIT_PX. Setting it as sp would scale it a second time.
     */
    private fun restoreNormalStyle(view: TextView) {
        if (view.getTag(view.id) == null) {
            view.setTag(view.id, arrayOf(view.maxLines, view.ellipsize, view.textSize, view.textColors))
        }
        val style = view.getTag(view.id) as Array<*>
        view.maxLines = style[0] as Int
        view.ellipsize = style[1] as TextUtils.TruncateAt?
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, style[2] as Float)
        view.setTextColor(style[3] as ColorStateList)
    }

    /**
     * If the current user's id is among the invited userIds, the notice says "you" were invited.
     * Otherwise it lists the invited names joined by a full-width comma, and the inviter reads 你
     * for own messages. For example, X inviting A and B gives "X" then "A，B".
     */
    @SuppressLint("SetTextI18n")
    private fun initIniateToGroupView(view: TextView, data: ChatMsgItemViewModel) {
        val userNickname = data.userNickname
        val userIds = (data.groupMemberModel.get() as GroupMemberModel?)?.userIds
        if (userIds?.contains(UserInfoUtils.getUserId()) == true) {
            val message = String.format("\"%s\"邀请你加入群聊", userNickname)
            view.text = message
        } else {
            val message = String.format("\"%s\"邀请\"%s\"加入群聊", if (data.isMineMsg.get()) "你" else userNickname, (data.groupMemberModel.get() as GroupMemberModel?)?.userNames?.joinToString("，"))
            view.text = message
        }
    }

    /**
     * Mirrors the invite notice. When the current user was removed, the remover's nickname is
     * shown without quotes.
     */
    @SuppressLint("SetTextI18n")
    private fun initRemoveFromGroupView(view: TextView, data: ChatMsgItemViewModel) {
        val userNickname = data.userNickname
        val userIds = (data.groupMemberModel.get() as GroupMemberModel?)?.userIds
        if (userIds?.contains(UserInfoUtils.getUserId()) == true) {
            val message = String.format("你被%s移除群聊", userNickname)
            view.text = message
        } else {
            val message = String.format("\"%s\"将\"%s\"移除群聊", if (data.isMineMsg.get()) "你" else userNickname, (data.groupMemberModel.get() as GroupMemberModel?)?.userNames?.joinToString("，"))
            view.text = message
        }
    }

    /**
     * The sender's display name is groupNickName when that is non-empty, else senderName. It is
     * replaced by a non-blank remark if queryUser's callback delivers one before the text below is
     * built. Four cases follow, by whether the message is own and whether the current user sent
     * the red pocket. The names in each are coloured with color_theme.
     */
    @SuppressLint("SetTextI18n")
    private fun initJoinRedPocketView(view: TextView, data: ChatMsgItemViewModel) {
        val redPocketModel = data.redPocketModel.get()
        var tempName = if (redPocketModel?.groupNickName.isNullOrEmpty()) redPocketModel?.senderName else redPocketModel?.groupNickName
        //有备注时显示备注名
        LCChatProfileCacheHelp.getInstance().queryUser(redPocketModel?.senderId) { user ->
            if (!user?.remark.isNullOrBlank()) {
                tempName = user?.remark
            }
        }
        val isUserSender = UserInfoUtils.getUserId() == redPocketModel?.senderId
        val isMineMsg = data.isMineMsg.get()
        if (isMineMsg) {
            if (isUserSender) {
                view.text = "你领取了自己的红包"
            } else {
                // A null or empty name is printed as *.
                val message = String.format("你领取了%s的红包", StringUtil.emptyOrDefault(tempName, "*"))
                val sb = SpannableString(message)
                val textColor = ResUtils.getColor(R.color.color_theme)
                val showRemark = tempName ?: ""
                // The prefix 你领取了 is four characters, so the name starts at index 4. For example,
                // a name of length 3 spans 4 to 7. The span length comes from the raw name, so a *
                // placeholder gets a zero-length span and stays uncoloured.
                sb.setSpan(ForegroundColorSpan(textColor), 4, 4 + showRemark.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                view.text = sb
            }
        } else {
            if (isUserSender) {
                val message = String.format("%s领取了你的红包", StringUtil.emptyOrDefault(data.userNickname, "*"))
                val sb = SpannableString(message)
                val textColor = ResUtils.getColor(R.color.color_theme)
                val showRemark = data.userNickname ?: ""
                // Here the claimer's nickname leads the text, so its span starts at index 0.
                sb.setSpan(ForegroundColorSpan(textColor), 0, showRemark.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                view.text = sb
            } else {
                val message = String.format("%s领取了%s的红包", StringUtil.emptyOrDefault(data.userNickname, "*"), StringUtil.emptyOrDefault(tempName, "*"))
                val sb = SpannableString(message)
                val textColor = ResUtils.getColor(R.color.color_theme)
                val showRemark = data.userNickname ?: ""
                sb.setSpan(ForegroundColorSpan(textColor), 0, showRemark.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                val showRemarkColor = ResUtils.getColor(R.color.color_theme)
                val showRemarkSender = data.userNickname ?: ""
                val showRemarkSenderSpan = tempName ?: ""
                // The second name begins after the claimer's nickname plus the three characters of
                // 领取了. For example, a 3-character nickname puts it at 6, and a 2-character name
                // then ends at 8.
                sb.setSpan(ForegroundColorSpan(showRemarkColor), showRemarkSender.length + 3, showRemarkSender.length + 3 + showRemarkSenderSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                view.text = sb
            }
        }
    }

    /**
     * Each tap on the confirm button reads mListener at click time and passes the item to
     * onApplyToGroup.
     */
    @SuppressLint("CheckResult")
    private fun initApplyGroupView(view: TextView, data: ChatMsgItemViewModel) {
        view.click {
            if (mListener != null) {
                mListener!!.onApplyToGroup(data)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initReceiveTransferView(view: TextView, data: ChatMsgItemViewModel) {
        val isUserSender = UserInfoUtils.getUserId() == (data.transferModel.get() as RedPocketModel?)?.senderId
        if (isUserSender) {
            val message = String.format("%s接收了你的转账", StringUtil.emptyOrDefault((data.transferModel.get() as RedPocketModel?)?.senderName, "*"))
            val sb = SpannableString(message)
            val textColor = ResUtils.getColor(R.color.color_theme)
            val showRemark = (data.transferModel.get() as RedPocketModel?)?.senderName ?: ""
            sb.setSpan(ForegroundColorSpan(textColor), 0, showRemark.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            view.text = sb
        } else {
            val message = String.format("你接收了%s的转账", StringUtil.emptyOrDefault((data.transferModel.get() as RedPocketModel?)?.senderName, "*"))
            val sb = SpannableString(message)
            val textColor = ResUtils.getColor(R.color.color_theme)
            val showRemark = (data.transferModel.get() as RedPocketModel?)?.senderName ?: ""
            sb.setSpan(ForegroundColorSpan(textColor), 4, 4 + showRemark.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            view.text = sb
        }
    }

    /**
     * The tag holds the voice length joined with the file path, so a rebind of the same message
     * skips the relayout. A recycled view showing a different message gets recomputed.
     */
    private fun initAudioView(view: TextView?, voiceLength: Int, data: ChatMsgItemViewModel) {
        val oldTag = voiceLength.toString() + data.voiceFilePath.get()
        val layoutParams: ViewGroup.LayoutParams?
        if (view?.getTag(view.id) != oldTag) {
            layoutParams = view?.layoutParams
            // Width grows linearly with length in seconds: 44 + 156·len/60 dp for plain voice and
            // 63 + 137·len/60 dp for video voice. For example, 30 s of plain voice gives 122 dp,
            // and 60 s gives 200 dp for both kinds.
            val voiceLenghtScale = if (data.isVideoVoice.get()) 137f * voiceLength / 60 + 63 else 156f * voiceLength / 60 + 44
            layoutParams?.width = DisplayUtil.dpToPixel(mContext, voiceLenghtScale)
            view?.layoutParams = layoutParams
            view?.setTag(view.id, oldTag)
        }
    }

    /**
     * Fits the image into a 200 dp box. Ratios use integer division, so only ratios of 3 or more
     * count as long or wide. Long images get 200x100 dp and wide ones 100x200 dp. Otherwise the
     * longer side gets 200 dp and the other is scaled: 300x500 px gives width 200·300/500 = 120
     * dp, height 200 dp. 100x290 px has ratio 2 and takes this scaled path.
     */
    fun initPictureView(imageView: ImageView, data: ChatMsgItemViewModel) {
        // The item is stored as a tag so the asynchronous callbacks can tell whether this view
        // still shows it.
        imageView.setTag(imageView.id, data)
        if (data.picWidth > 0 && data.picHeight > 0) {
            val layoutParams: ViewGroup.LayoutParams? = imageView.layoutParams
            val imgMaxSize: Int = DisplayUtil.dpToPixel(mContext, 200f)
            if (data.picHeight / data.picWidth > 2) { //长图
                layoutParams?.height = imgMaxSize
                layoutParams?.width = imgMaxSize / 2
            } else if (data.picWidth / data.picHeight > 2) {  //宽图
                layoutParams?.width = imgMaxSize
                layoutParams?.height = imgMaxSize / 2
            } else {
                if (data.picHeight > data.picWidth) { //竖图
                    layoutParams?.height = imgMaxSize
                    layoutParams?.width = imgMaxSize * data.picWidth / data.picHeight
                } else {  //正常图片
                    layoutParams?.width = imgMaxSize
                    layoutParams?.height = imgMaxSize * data.picHeight / data.picWidth
                }
            }
            imageView.layoutParams = layoutParams
        } else {
            // Without a known size, only the bounds of picUrl are decoded, as a local file path,
            // on the io thread. A URL or missing file gives non-positive sizes, and onNext ignores
            // them.
            if (!StringUtil.isNullOrWhiteSpace(data.picUrl.get())) {
                Observable.create<ArrayList<Int>> { emitter ->
                    //只解析图片尺寸，不加载像素
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(data.picUrl.get(), options)
                    emitter.onNext(arrayListOf(options.outWidth, options.outHeight))
                    emitter.onComplete()
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<ArrayList<Int>>() {
                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(sizes: ArrayList<Int>) {
                        // Sizes are written onto the item, so later binds take the direct sizing
                        // path without decoding again.
                        if (sizes.isNotEmpty() && sizes.size > 1 && sizes[0] > 0 && sizes[1] > 0) {
                            data.picWidth = sizes[0]
                            data.picHeight = sizes[1]
                            // Relayout happens only if the view was not recycled for another item
                            // while decoding ran. Otherwise the stored sizes wait for this item's
                            // next bind.
                            if (imageView.getTag(imageView.id) === data) {
                                initPictureView(imageView, data)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Tries thumbnail sources in order. First a local thumbnail file decoded on the main thread.
     * Then picUrl, loaded through ImageLoadUtil after sizing. Last, a frame of the local video,
     * taken from videoBitmapMap or pulled on the io thread.
     */
    private fun initVideoView(imageView: ImageView, data: ChatMsgItemViewModel) {
        imageView.setTag(imageView.id, data)
        //1.优先缓存到本地的缩略图
        if (!StringUtil.isNullOrWhiteSpace(data.videoThumbFilePath.get()) && FileUtils.fileExists(data.videoThumbFilePath.get())) {
            LogUtil.e("-------缓存到本地的缩略图-------地址---" + data.videoThumbFilePath.get())
            val imgMaxSize: Int = DisplayUtil.dpToPixel(mContext, 200f)
            val bitmap: Bitmap? = BitmapFactory.decodeFile(data.videoThumbFilePath.get())
            val layoutParams: ViewGroup.LayoutParams? = imageView.layoutParams
            // The layout takes the bitmap's raw pixel size without the 200 dp cap. If decoding
            // fails it falls back to half the box wide and the full box tall.
            layoutParams?.width = bitmap?.width ?: imgMaxSize / 2
            layoutParams?.height = bitmap?.height ?: imgMaxSize

            imageView.layoutParams = layoutParams

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
            } else {
                imageView.setImageResource(R.drawable.holder_image)
            }
        } else {
            if (!StringUtil.isNullOrWhiteSpace(data.picUrl.get())) {//2.网络图片
                LogUtil.e("-------网络图片-------地址---" + data.picUrl.get())
                // Sizing runs first, so the loader draws into a box sized from stored dimensions
                // or from decoded bounds.
                initPictureView(imageView, data)
                ImageLoadUtil.loadNormalImg(mContext, data.picUrl.get(), imageView, R.drawable.holder_image)
            } else {
                if (!StringUtil.isNullOrWhiteSpace(data.videoFilePath.get())) { //3.最后的缓存到软件的视频，获取缩略图
                    if (videoBitmapMap.containsKey(data.videoFilePath.get())) {
                        LogUtil.e("-------软缓存的原视频缩略图-------")
                        val imgMaxSize: Int = DisplayUtil.dpToPixel(mContext, 200f)
                        val bitmap = videoBitmapMap.get(data.videoFilePath.get())
                        // The cached frame's size is copied onto the item, and initPictureView
                        // then fits it into the 200 dp box.
                        data!!.picWidth = bitmap?.width ?: imgMaxSize / 2
                        data.picHeight = bitmap?.height ?: imgMaxSize
                        initPictureView(imageView, data)
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap)
                        } else {
                            imageView.setImageResource(R.drawable.holder_image)
                        }
                    } else {
                        LogUtil.e("-------原视频缩略图-------")
                        // The retriever is released in finally whether or not setDataSource
                        // throws. A null frame throws at frame!!, which sends the stream to
                        // onError, so nothing is cached.
                        Observable.just(data.videoFilePath.get()).subscribeOn(Schedulers.io())
                                .map { path ->
                                    //取视频首帧作为缩略图
                                    val retriever = MediaMetadataRetriever()
                                    val frame = try {
                                        retriever.setDataSource(path)
                                        retriever.frameAtTime
                                    } finally {
                                        retriever.release()
                                    }
                                    frame!!
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : DefaultObserver<Bitmap>() {
                                    override fun onError(e: Throwable) {
                                        e.printStackTrace()
                                        Logger.e(e.message ?: "")
                                    }

                                    override fun onComplete() {
                                    }

                                    override fun onNext(bitmap: Bitmap) {
                                        // The frame is cached before the tag check, so later binds
                                        // of the same path reuse it even if this view has moved
                                        // on.
                                        videoBitmapMap.put(data.videoFilePath.get(), bitmap)
                                        data!!.picWidth = bitmap?.width ?: 0
                                        data.picHeight = bitmap?.height ?: 0
                                        if (imageView.getTag(imageView.id) === data) {
                                            initPictureView(imageView, data)

                                            imageView.setImageBitmap(bitmap)
                                        }
                                    }
                                })
                    }
                }
            }
        }
    }

    /**
     * Draws a map with gestures and controls off and one marker at the message's coordinates, at
     * zoom 16. A missing addressModel puts the marker at 0.0, 0.0.
     */
    @SuppressLint("CheckResult")
    private fun initMapView(mapView: MapView, data: ChatMsgItemViewModel) {
        // Only the first MapView seen for a message id is kept. Another recycled MapView that
        // later shows this message is not added under this id.
        if (weakHashMap.get(data.messageId) == null) {
            weakHashMap.put(data.messageId, mapView)
        }
        // Each MapView gets onCreate with the host's saved state once, on its first bind.
        if (mapView.getTag(mapView.id) == null) {
            mapView.onCreate(savedInstanceState)
            mapView.setTag(mapView.id, true)
        }
        val uiSettings = mapView.map.uiSettings
        uiSettings?.isZoomGesturesEnabled = false
        uiSettings?.isZoomControlsEnabled = false
        uiSettings?.isScrollGesturesEnabled = false
        uiSettings?.isMyLocationButtonEnabled = false
        uiSettings?.isScaleControlsEnabled = false
        mapView.map.isMyLocationEnabled = false

        //定位图标
        mapView.map.clear()
        mapView.map.addMarker(MarkerOptions().position(LatLng(data.addressModel.get()?.latitude ?: 0.0, data.addressModel.get()?.longitude
                ?: 0.0)).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.resources, R.drawable.home_position))).draggable(true))
        val mLocationCameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(data.addressModel.get()?.latitude
                ?: 0.0, data.addressModel.get()?.longitude ?: 0.0), 16f)
        mapView.map.moveCamera(mLocationCameraUpdate)
    }

    /**
     * Only a running animation is touched. It jumps to frame 0 before stopping, so the icon rests
     * on its first frame.
     */
    fun stopVoiceAnim() {
        curPlayAnim?.let {
            if (it.isRunning) {
                curPlayAnim!!.selectDrawable(0)
                curPlayAnim!!.stop()
            }

        }
    }

    /**
     * Replaces any earlier listener, and null turns those clicks off. Rows already bound see the
     * change on their next click.
     */
    fun addOnReSendClickListener(listener: ChatMsgItemViewModel.Listener?) {
        mListener = listener
    }

    /**
     * Replaces the listener both long-click handlers read. Null makes long presses do nothing but
     * consume the event.
     */
    fun addOnLongClickListener(listener: ChatMsgItemViewModel.OnLongMessageListener?) {
        mLongListener = listener
    }

    /**
     * 新来的数据往数据头部插入
     */
    fun addDataListToTop(data: List<ChatMsgItemViewModel>?) {
        // Inserts the batch at index 0 in its given order, so its first element becomes row 0.
        // Null or empty input does nothing. The range notification lets RecyclerView shift
        // existing rows without rebinding them.
        data?.run {
            if (data.isNotEmpty()) {
                getData().addAll(0, data)
                notifyItemRangeInserted(0, data.size)
            }
        }
    }

    /**
     * Finds the first item equal to data and removes it at that index, followed by a single-row
     * removal notification.
     */
    fun removeData(data: ChatMsgItemViewModel) {
        val position = getData().indexOf(data)
        this.mData.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Every stored MapView writes its state into the same bundle, which the host later passes back
     * through setSavedInsatnceState.
     */
    fun onSaveInstanceState(bundle: Bundle?) {
        weakHashMap.entries.forEach { entery ->
            entery.value.onSaveInstanceState(bundle)
        }
    }

    /**
     * Forwarded to every MapView still held in weakHashMap. Views dropped from it, or never
     * stored, do not receive these calls.
     */
    fun onResume() {
        //设置map的生命周期
        weakHashMap.entries.forEach { entery ->
            entery.value.onResume()
        }
    }

    /**
     * Pauses every stored MapView. The host should call it from its own onPause to match onResume.
     */
    fun onPause() {
        weakHashMap.entries.forEach { entery ->
            entery.value.onPause()
        }
    }

    /**
     * Destroys every MapView still stored. The entries stay in the map, so this should be the last
     * lifecycle call made.
     */
    fun onDestory() {
        weakHashMap.entries.forEach { entery ->
            entery.value.onDestroy()
        }
    }


}
