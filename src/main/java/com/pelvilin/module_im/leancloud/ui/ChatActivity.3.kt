package com.pelvilin.module_im.leancloud.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.android.util.UrlUtils
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatAtMeCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.kit.LCIMMessageHandler
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils
import com.pelvilin.module_im.leancloud.helper.db.IMAtMeModel
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.pelvilin.module_im.utils.MessageTypeUtils
import java.util.concurrent.CopyOnWriteArrayList

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(),
    View.OnLayoutChangeListener {
    var mAdapter: ChatMultiMsgAdapter? = null
    var mReceiveId: String? = null
    var mConversationId: String? = null
    var mConversationName: String? = null
    var mConversationIcon: String? = null
    var mChatType = 0

    companion object {
        const val LOADING_REFRESH = 0; //刷新
        private const val LOADING_LOADMORE = 1; //加载更多
    }

    private var mOnKeyBoardClickListener: OnKeyBoardClickListener? = null
    private var mConversation: AVIMConversation? = null
    private var mStartTimeStamp: Long = 0
    private var mForwardMessages: List<ForwardItem>? = null
    private var mAtMeLastTime: Long = 0
    private var mDraftContent: String? = ""
    private var mAtMessageId: String? = ""
    var mFriendRemarkNickName: String? = ""
    protected fun updateConversation(conversation: AVIMConversation?) {
        // A null conversation leaves every field and the view unchanged.
        if (conversation != null) {
            mConversation = conversation
            LCIMNotificationUtils.addTag(conversation.conversationId)
            //清理下未读消息
            LCChatLastConversationHelp.getInstance(this).updateUnreadCount(
                conversation.conversationId,
                0
            )
            //更新会话信息
            LCChatProfileCacheHelp.getInstance()
                .cacheUser(mReceiveId, mConversationName, mConversationIcon, conversation.conversationId,
                    mChatType);

            LCChatLastConversationHelp.getInstance(this)
            //检查有没有@我的消息
            LCChatAtMeCacheHelp.getInstance(this).queryConversationByReceiveId(mConversationId,
                object : LCChatAtMeCacheHelp.QueryMessageCallBack {
                    override fun onCallBack(atMeModel: IMAtMeModel?) {
                        if (null != atMeModel) {
                            // Only records with status 0 show the tip. The group nickname is
                            // preferred over the sender nickname.
                            if (atMeModel.status == 0) {
                                mAtMessageId = atMeModel.messageId
                                mAtMeLastTime = atMeModel.createTime ?: 0
                                //赋值数值
                                viewModel.atMeTip.set(
                                    String.format("%s提到了你",
                                        if (atMeModel.groupNickName.isNullOrEmpty()) atMeModel.sendNickName else atMeModel.groupNickName))
                                //显示通知条
                                viewModel.isShowAtTip.set(true)
                            }
                        }
                    }
                })

            // The receiver profile is looked up only for chat type 0. The title changes only when
            // a non-empty remark name exists.
            if (mChatType == 0) {
                LCChatProfileCacheHelp.getInstance()
                    .queryUser(mReceiveId, object : LCChatProfilesCallBack {
                        override fun done(imUser: IMUser?, e: java.lang.Exception?) {
                            mFriendRemarkNickName = imUser?.remarkNickName
                            if (!mFriendRemarkNickName.isNullOrEmpty()) {
                                viewModel.chatTitle.set(mFriendRemarkNickName)
                            }
                        }
                    })
            }


            //直接查询消息（最后一页）
            if (mStartTimeStamp > 0) {
                // With a start timestamp, messages newer than it are loaded. Otherwise the last
                // page up to now is loaded.
                queryNextPageMessage(mConversation?.getConversationId()?:"", mStartTimeStamp, false)
            } else {
                queryLastPageMessage(mConversation?.getConversationId()?:"", System.currentTimeMillis(), false)
            }


            //初始化草稿
            if (mDraftContent != null) {
                LCChatLastConversationHelp.getInstance(this)
                    .updateLastDraftMessage( conversation.conversationId, "")
            }

            // 初始化阅后即焚配置
            LCChatConfigCacheHelp.getInstance(this).queryChatConfig(mReceiveId,
                object : LCChatConfigCallBack {
                    override fun done(imChatConfig: IMChatConfig?, e: java.lang.Exception?) {
                        if (imChatConfig != null) {
                            // A null or negative timerClearStatus means off (0) and anything else
                            // means on (1). The type keeps the raw value, or -1 when null.
                            viewModel.timeClearStatus
                                .set(if ((imChatConfig.timerClearStatus ?: -1) < 0) 0 else 1)
                            viewModel.timeClearType
                                .set(imChatConfig.timerClearStatus ?: -1)
                        }
                    }

                })
            //若是转发过来的消息需要讲消息发送出去
            publishForwardMessage()
            if (LCIMMessageHandler.touchMaps.size > 0) {
                // The vibration fires once per receiver; removing the entry stops it repeating on
                // the next update.
                if (LCIMMessageHandler.touchMaps.contains(mReceiveId)) {
                    startVibrate()
                    LCIMMessageHandler.touchMaps.remove(mReceiveId)
                }
            }
            /**
             * 更新会话离线消息
             */
            val tempConversationId: String = conversation.getConversationId()
            val fetchedConversationIds: CopyOnWriteArrayList<String>? = LCIMOfflineMessageHandler.getInstance(this)?.fetchedConversationIds
            // The sync time is fetched only when the offline handler has not already fetched this
            // conversation. If the handler or its list is null, it is fetched anyway.
            if (null == fetchedConversationIds || !fetchedConversationIds.contains(tempConversationId)) {
                viewModel.groupChatRepository.fetchConversationSyncTime(
                    tempConversationId,
                    UpdateConversationCallback(
                        tempConversationId,
                        this,
                        this,
                        conversation
                    )
                )
            }
        }
    }


    private fun publishForwardMessage() {
        if (mForwardMessages != null) {
            for (item in mForwardMessages!!) {
                when (item) {
                    is TextForwardItem -> {
                        mOnKeyBoardClickListener?.run {
                            // Forwarded text is URL-decoded before sending, and null text sends an
                            // empty string. Nothing is sent if no keyboard listener is set.
                            onSendClick(UrlUtils.toURLDecoded(item.text ?: ""))
                        }
                    }
                    is ImageForwardItem -> {
                        publishPicUrl(item.url, item.width, item.height);
                    }
                    is VideoForwardItem -> {
                        item.run {
                            publishVideo(url, videoThumbUrl, duration);
                        }
                    }

                    is RecordForwardItem -> {
                        item.apply {
                            forwardContents = forwardContents
                        }
                        publishRecords(item);
                    }
                    is AddressForwardItem -> {
                        publishAddress(item.address)
                    }
                }
            }
        }
    }

    private fun queryLastPageMessage(mConversationId: String, timeStamp: Long, isLoading: Boolean) {
        // When verification fails, nothing is queried and no refresh indicator is finished.
        if (!verifyConversation()) {
            return
        }
        LCChatConversationHelp.getInstance(this).queryMessagePage(mConversationId, timeStamp,
            object : LCChatConversationHelp.QueryMessageCallBack {
                override fun onCallBack(messageList: List<IMMessageModel>?) {
                    // A null result ends the refresh with a toast. An empty list still goes to
                    // notifyMessage.
                    if (messageList != null) {
                        filterMessage(messageList)
                        notifyMessage(messageList, LOADING_REFRESH, isLoading, false)
                    } else {
                        binding.refreshChat.finishRefresh()
                        ToastHelper.show(R.string.txt_no_more_message)
                    }
                }
            })
    }

    private fun queryNextPageMessage(mConversationId: String, timeStamp: Long, isEnding: Boolean) {
        if (!verifyConversation()) {
            return
        }
        LCChatConversationHelp.getInstance(this)
            .queryGreaterMessagePage(mConversationId, timeStamp,
                object : LCChatConversationHelp.QueryMessageCallBack {
                    override fun onCallBack(messageList: List<IMMessageModel>?) {
                        if (messageList != null) {
                            filterMessage(messageList)
                            notifyMessage(messageList, LOADING_LOADMORE, false, isEnding)
                        } else {
                            binding.refreshChat.finishLoadMore()
                            ToastHelper.show(R.string.txt_no_more_message)
                        }
                    }
                })
    }

    /**
     * 过滤消息
     *
     * @param models
     */
    fun filterMessage(models: List<IMMessageModel>) {
        val cancelMessageList: MutableList<IMMessageModel> = ArrayList()
        for (model in models) {
            // A message is deleted only if it is a base type, timeClearStatus is 1 and
            // timeClearStart is above 0. After that it goes either at once, when timeClearType is
            // 0, or once timeClearType seconds have passed since timeClearStart, which is in
            // seconds. Example: start 1000 and type 30 means deletion once the time passes
            // 1,030,000 ms.
            val isCan = (MessageTypeUtils.isBaseMessageType(model.messageType)
                    && null != model.timeClearStatus && model.timeClearStatus == 1
                    && (null != model.timeClearStart && model.timeClearStart!! > 0 && (0 == model.timeClearType || System.currentTimeMillis() - (if (null == model.timeClearStart) 0L else model.timeClearStart!!) * 1000 > 1000 * (if (null == model.timeClearType) 0 else model.timeClearType!!))))
            if (isCan) {
                cancelMessageList.add(model)
            }
        }
        val iterator = cancelMessageList.iterator()
        while (iterator.hasNext()) {
            val messageModel = iterator.next()
            // Entries are dropped only from the local list. The models list passed in keeps them,
            // so callers still hand it on unchanged.
            iterator.remove()
            deleteMessageByIdOrUUID(
                messageModel.messageId, messageModel.messageUUID
            )
        }
    }

    /**
     * 通知消息
     */
    fun notifyMessage(
        messageList: List<IMMessageModel>?,
        type: Int,
        isLoading: Boolean,
        isEnding: Boolean
    ) {
        if (messageList != null && !messageList.isEmpty()) {
            val chats: List<ChatMsgItemViewModel> = parseData(messageList, type)
            if (type == LOADING_LOADMORE) {
                // A page with fewer than 20 entries is taken as the last one, so load-more is
                // switched off for good.
                if (messageList.size < 20) {
                    binding.refreshChat.finishLoadMoreWithNoMoreData()
                    binding.refreshChat.setEnableLoadMore(false)
                } else {
                    binding.refreshChat.finishLoadMore()
                }
                // A single message whose UUID matches the adapter's last item is skipped, so it is
                // not appended twice. The load-more indicator has already been finished above.
                if (messageList.size == 1
                    && (mAdapter?.getData()?.size ?: 0) > 0
                    && mAdapter?.getData()?.last()?.messageUUID.equals(
                        messageList[0].messageUUID
                    )
                ) {
                    return
                }
                // When isEnding is set the page is appended; otherwise the whole list is replaced
                // with it.
                if (isEnding) {
                    mAdapter?.addData(chats)
                } else {
                    mAdapter?.setNewData(chats)
                }
            } else { //refresh
                if (isLoading) {
                    // Older messages go on top. Scrolling the last prepended item to offset 0
                    // keeps the view near where it was. Example: 20 prepended puts position 19 at
                    // the top.
                    mAdapter?.addDataListToTop(chats);
                    if (chats.size > 0) {
                        (binding.recyclerChat.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            chats.size - 1, 0
                        )
                    }
                    binding.refreshChat.finishRefresh();
                } else {
                    // On first load the list is replaced and the view jumps to the newest message.
                    mAdapter?.setNewData(chats)
                    smoothToBottomPosition()
                }
            }
        } else {
            // For an empty or null list, only the indicators named by the flags are finished. With
            // both flags false nothing happens.
            if (isLoading) {
                binding.refreshChat.finishRefresh()
                ToastHelper.show("没有更多消息")
            }
            if (isEnding) {
                binding.refreshChat.finishLoadMoreWithNoMoreData()
                binding.refreshChat.setEnableLoadMore(false)
            }
        }
    }
}
