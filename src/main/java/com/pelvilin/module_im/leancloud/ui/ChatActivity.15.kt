package com.pelvilin.module_im.leancloud.ui

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ScreenShotListenManager
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.bean.ChatAlbumBean
import com.pelvilin.module_im.chat.activity.ChatP2GDetailsActivity
import com.pelvilin.module_im.chat.activity.ChatP2PDetailsActivity
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatType
import com.pelvilin.module_im.leancloud.help.LCChatUtils
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel
import com.pelvilin.module_im.redpocket.vm.TransferViewModel

/**
 * 聊天基页
 */
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(),
    View.OnLayoutChangeListener {

    /**
     * recyclerView适配器
     */
    internal var mAdapter: ChatMultiMsgAdapter? = null

    /**
     * 区分聊天类型 0 单聊，其他 群聊
     */
    @JvmField
    var mChatType: Int = 0

    /**
     * 会话ID
     */
    @JvmField
    var mConversationId: String? = null

    /**
     * 接收方的用户Id  单聊的时候唯一
     */
    @JvmField
    var mReceiveId: String? = null

    /**
     * 会话名称
     */
    @JvmField
    var mConversationName: String? = null

    /**
     * 会话头像
     */
    @JvmField
    var mConversationIcon: String? = null

    @JvmField
    var mFriendRemarkNickName: String? = ""
    private var mRecallMessageType: Int? = 0
    private var mRecallContent: String? = ""
    private var start = false

    internal fun deleteMessage(messageId: String?, messageUUID: String?) {
        // Matches on messageId or on messageUUID, so a message that has no server id yet can still
        // be found; only the first match is removed.
        val m = mAdapter?.data?.filter { it.messageId?.equals(messageId) == true || it.messageUUID?.equals(messageUUID) == true }
        if (m?.isNotEmpty() == true) {
            mRecallMessageType = m[0].messageType
            mRecallContent = m[0].text.get()
            val index = mAdapter?.data?.indexOf(m[0]) ?: -1
            if (index >= 0) {
                mAdapter?.remove(index)
            }
            // Removes the entry just above the deleted message when it is a time divider. The
            // index is read before removal, so index - 1 still points there. Example: [time, A]
            // with A at 1 leaves [time], and then the divider at 0 goes too.
            if (index > 0 && ChatMsgItemViewModel.TYPE_TIME == mAdapter?.data?.get(index - 1)?.messageType) {
                mAdapter?.remove(index - 1)
            }
        }
        // The local records are deleted even when no row in the list matched.
        deleteMessageByIdOrUUID(messageId, messageUUID)
    }

    private fun deleteMessageByIdOrUUID(messageId: String?, messageUUID: String?) {
        // messageId takes precedence and the UUID is used only when the id is empty. The file-path
        // cache is cleared only on the id branch, keyed by conversation and message id.
        if (!messageId.isNullOrEmpty()) {
            LCChatConversationHelp.getInstance(this).deleteByMessageId(messageId)
            LCChatFilePathCacheHelp.getInstance(this).deleteFilePath(mConversationId, messageId)
        } else if (!messageUUID.isNullOrEmpty()) {
            LCChatConversationHelp.getInstance(this).deleteByMessageUUID(messageUUID)
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // 其他
    /////////////////////////////////////////////////////////////////////////

    override fun finish() {
        // A draft is posted and stored only when the input is non-empty. With an empty input
        // nothing is sent, and any earlier draft record is left untouched.
        if (!viewModel.chatContent.get().isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("conversation_id", mConversationId)
            bundle.putString("content", viewModel.chatContent.get())
            EventUtils.postMessage(R.id.notifyTxtDraft, bundle)
            LCChatLastConversationHelp.getInstance(this).updateLastDraftMessage(mConversationId, viewModel.chatContent.get())
        }
        // RESULT_OK is set on every finish, including a plain back press.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    /**
     * 截屏监听
     */
    private var screenShotListenManager: ScreenShotListenManager? = null

    /**
     * 是否有截屏监听
     */
    private var isHasScreenShotListener = false

    private fun startScreenShotListen() {
        // The flag stops a second registration. If the manager is null the flag stays false, so a
        // later call can still register.
        if (!isHasScreenShotListener) {
            if (screenShotListenManager != null) {
                screenShotListenManager?.setListener { s ->
                    Log.e("===", "onShot: 获得截图路径：$s")
                    // Each detected screenshot publishes a system message into this chat.
                    publishSystem(getString(R.string.str_chat_screen_short))
                }
                screenShotListenManager?.startListen()
                isHasScreenShotListener = true
            }
        }
    }

    private fun stopScreenShotListen() {
        if (isHasScreenShotListener) {
            if (screenShotListenManager != null) {
                screenShotListenManager?.stopListen()
                isHasScreenShotListener = false
            }
        }
    }

    /**
     * 监听键盘打开、关闭状态
     */
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        //底部布局小于键盘的时候监测到键盘弹起
        if (oldBottom != -1 && oldBottom > bottom) {
            // Re-layout first so the scroll to the bottom uses the height after the keyboard
            // shrank the view.
            binding.recyclerChat.requestLayout()
            smoothToBottomPosition()
        }
    }
    internal val redPocketViewModel by lazy { getActivityViewModel(RedPocketViewModel::class.java)!! }

    private val transferViewModel by lazy { getActivityViewModel(TransferViewModel::class.java)!! }

    /////////////////////////////////////////////////////////////////////////
    // ViewModel Listener
    /////////////////////////////////////////////////////////////////////////
    inner class OnKeyBoardClickListener : ChatViewModel.Listener {
        override fun onBackClick() {
            // While in multi-select, back only leaves selection mode and restores the rows; the
            // page is not closed.
            if (viewModel.isMultiChoose.get()) {
                mAdapter?.restoreDatas()
                viewModel.isMultiChoose.set(false)
            } else {
                finish()
            }
        }

        override fun onChatMore() {
            if (mChatType == 0) {
                ChatP2PDetailsActivity.start(this@ChatActivity, mConversationId
                    ?: "", mReceiveId
                    ?: "", mConversationName, mConversationIcon, mFriendRemarkNickName ?: "")
            } else {
                // For group chat the receiver id comes before the conversation id, which is the
                // reverse of the one-to-one call.
                ChatP2GDetailsActivity.start(this@ChatActivity, mReceiveId
                    ?: "", mConversationId ?: "")
            }
        }

        override fun onInputTypeClick(type: ChatType) {
            if (type == ChatType.AUDIO) {
                viewModel.inputType.set(ChatType.TXT)
                // The panel and keyboard are hidden before the keyboard is shown for text, so the
                // two do not open together.
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                KPSwitchConflictUtil.showKeyboard(binding.kpsPanel, binding.editChat)
            } else {
                viewModel.inputType.set(ChatType.AUDIO)
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                viewModel.isShowPanel.set(false)
            }
            // The scroll is posted 20 ms later, so it runs after the input-area changes above.
            Handler().postDelayed({
                smoothToBottomPosition()
            }, 20)
        }

        override fun onEmojiClick(view: View) {
            viewModel.isGifEmoji.set(view.id == R.id.img_gif)
        }

        override fun onSendClick(msg: String) {
            if (TextUtils.isEmpty(msg)) return
            publishTxtMsg(msg)
        }

        override fun onMultiTransmit() {
            // The selection here is read from isMultiChecked, while onMultiDelete uses
            // chooseDatas.
            mAdapter?.data?.filter { it.isMultiChecked.get() }?.apply {
                if (isNotEmpty()) {
                    BottomChoiceDialog(this@ChatActivity)
                        .setList(mutableListOf("逐条转发", "合并转发"))
                        .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {
                                when (position) {
                                    0 -> LCChatUtils.oneByOneTransmit(this@ChatActivity, this@apply)
                                    1 -> {
                                    }
                                }
                            }
                        })
                        .show()
                } else {
                    ToastHelper.show("请至少选择一项进行转发")
                }
            }
        }

        override fun onMultiMoreAlbum() {
            mAdapter?.data?.filter { it.isMultiChecked.get() }?.apply {
                if (isNotEmpty()) {
                    val list = ArrayList<ChatAlbumBean>()
                    mAdapter?.data?.filter { it.isMultiChecked.get() }?.forEach {
                        list.add(getMoveItem(it))
                    }
                    // Only types 0 and 2 can be moved. Example: 3 checked with one of type 0 shows
                    // the filter dialog, and confirming moves that 1 item.
                    val daList = list.filter { item -> item.type == 0 || item.type == 2 }
                    if (daList.isEmpty()) {
                        ConfirmDialog(this@ChatActivity)
                            .setTitle("您所选择的类型不支持")
                            .setConfirmText(ResUtils.getString(R.string.know), true)
                            .show()
                    } else if (daList.size < list.size) {
                        ConfirmDialog(this@ChatActivity)
                            .setTitle("过滤不支持消息")
                            .setMessage("你所选择的内容中包含不支持消息类型，系统已自动过滤此类消息")
                            .setConfirmText("移动")
                            .setListener(object : ConfirmDialog.DialogListener {
                                override fun onConfirm(dialog: ConfirmDialog?) {
                                    moveImage(daList as ArrayList<ChatAlbumBean>)
                                }

                                // Cancelling passes the full unfiltered list to collectImage.
                                override fun onCancel(dialog: ConfirmDialog?) {
                                    collectImage(list)
                                }
                            })
                            .show()
                    } else {
                        moveImage(daList as ArrayList<ChatAlbumBean>)
                    }
                } else {
                    ToastHelper.show("请至少选择一项进行移动")
                }
            }
        }

        override fun onMultiDelete() {
            val del = mAdapter?.chooseDatas
            mAdapter?.data?.apply {
                // Rows are removed through the iterator so the list can shrink while it is being
                // traversed.
                val iterator = iterator()
                while (iterator.hasNext()) {
                    val model = iterator.next()
                    val b = del?.any { it == model }
                    if (b == true) {
                        iterator.remove()
                        deleteMessageByIdOrUUID(model.messageId, model.messageUUID)
                    }
                }
            }
            // Rows were dropped from the data directly rather than through remove(), so one full
            // refresh follows the batch.
            mAdapter?.notifyDataSetChanged()
            mAdapter?.restoreDatas()
            viewModel.isMultiChoose.set(false)
            // After deletion the last message is queried again so the stored last content and its
            // listeners are updated.
            LCChatConversationHelp.getInstance(this@ChatActivity).queryLastMessage(mConversationId, LCChatConversationHelp.QueryLastMessageCallBack { bean ->
                LCChatLastConversationHelp.getInstance(this@ChatActivity).updateLastMessage(mConversationId, bean)
                EventUtils.postMessage(R.id.cmdUpdateLastContent)
            })
        }
    }
}
