package com.pelvilin.module_im.leancloud.ui

import android.media.AudioRecord
import android.media.MediaPlayer
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ScreenShotListenManager
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.leancloud.help.emoji.EmojiconHandler
import com.pelvilin.module_im.leancloud.help.event.IMUnloginEvent
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel
import com.pelvilin.module_im.redpocket.vm.TransferViewModel
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayOutputStream
import java.util.concurrent.Semaphore

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    companion object {
        internal const val LOADING_REFRESH = 0
        private const val LOADING_LOADMORE = 1
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): ChatViewModel? {
        //MVVM: 获取viewModel
        return ViewModelProviders.of(this).get(ChatViewModel::class.java)
    }


    private var hasRecordPermission: Boolean = false
    private var running: Boolean = false
    private var mRecordThread: Thread? = null
    var mReceiveId: String? = null

    private var bos: ByteArrayOutputStream? = null
    private var mAdapter: ChatMultiMsgAdapter? = null
    private var mAtMeLastTime: Long = 0

    private var isHasScreenShotListener = false
    private var screenShotListenManager: ScreenShotListenManager? = null

    private var mOnKeyBoardClickListener: OnKeyBoardClickListener? = null
    var hideKeyBoardBeforeEmojiClick: Boolean = false

    private var mPlayer: MediaPlayer? = null
    private var mAudioBufSize: Int = 0
    private var mAudioRecord: AudioRecord? = null
    private var mStartTimeStamp: Long = 0
    private var mForwardMessages: List<ForwardItem>? = null
    var mChatType: Int = 0
    var mConversationId: String? = null
    var mConversation: AVIMConversation? = null
    var mConversationName: String? = null
    var mConversationIcon: String? = null

    private var start: Boolean = false
    /**
     * 120000 ms is 2 minutes.
     */
    private var defaultInterval: Long = 120000L
    /**
     * This is the zero-width space character.
     */
    private var mDefaultBlank: String = "\u200b"
    var mPublicId: String = ""
    var mFriendRemarkNickName: String = ""
    private var mDraftContent: String = ""
    /**
     * Both semaphores start with zero permits, so the first acquire blocks until a matching
     * release.
     */
    private val semaphoreStart = Semaphore(0)
    private val semaphoreStop = Semaphore(0)
    private var mFilePath: String = ""
    private var mCurrentPlayUrl: String = ""
    private var mRecallContent: String = ""
    private var mRecallMessageType: Int? = 0
    val mediaExistPaths = ArrayList<String>()
    private var mAtUserMaps = HashMap<String, String>()
    private var mAtMessageId: String = ""

    private val redPocketViewModel by lazy {
        ViewModelProviders.of(this).get(RedPocketViewModel::class.java)
    }
    private val transferViewModel by lazy {
        ViewModelProviders.of(this).get(TransferViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the adapter is restored only if it was created during that
        // call; otherwise the safe call does nothing.
        mAdapter?.setSavedInsatnceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        this.mAdapter?.onSaveInstanceState(outState)

    }

    override fun initView() {
        binding.root.addOnLayoutChangeListener(this)
        screenShotListenManager = ScreenShotListenManager.newInstance(this)
        mOnKeyBoardClickListener = OnKeyBoardClickListener()
        binding.listener = mOnKeyBoardClickListener
        binding.emojiListener = OnEmojiClickListener()
        binding.chatKeyListener = OnChatKeyClickListener()
        binding.atScrollListener = OnAtTipClickListener()
        initKeyBoard()

        // Without a logged-in client, the event is posted and the screen closes before any extras
        // are read or views are wired.
        if (LCChatKit.getInstance().client == null) {
            Log.i("LCIM_TAG", "---------- IM 未登录 ----------")
            EventBus.getDefault().post(IMUnloginEvent())
            this@ChatActivity.finish()
            return
        }

        mPublicId = UserInfoUtils.getUserId()
        mChatType = intent.getIntExtra("conversation_type", 0)
        // Intent extras fill these fields only when they are still empty, so values set on the
        // public fields beforehand take precedence.
        if (TextUtils.isEmpty(mReceiveId)) {
            mReceiveId = intent.getStringExtra("conversation_receive_id")
        }
        if (TextUtils.isEmpty(mConversationId)) {
            mConversationId = intent.getStringExtra("conversation_id")
            mChatType = intent.getIntExtra("conversation_type", 0)
        }
        if (TextUtils.isEmpty(mConversationName)) {
            mConversationName = intent.getStringExtra("conversation_name")
        }
        if (TextUtils.isEmpty(mConversationIcon)) {
            mConversationIcon = intent.getStringExtra("conversation_icon")
        }

        // The extra must be absent or an ArrayList of ForwardItem; absent gives null, and any
        // other Serializable type fails the cast.
        mForwardMessages = intent.getSerializableExtra("transfer_content") as ArrayList<ForwardItem>?
        mDraftContent = intent.getStringExtra("content") ?: ""
        mStartTimeStamp = intent.getLongExtra("startTimeStamp", 0)

        viewModel.chatContent.set(mDraftContent)
        viewModel.chatTitle.set(mConversationName)
        viewModel.chatType.set(mChatType)

        binding.recyclerChat.layoutManager = LinearLayoutManager(this)
        mAdapter = ChatMultiMsgAdapter(null)
        binding.recyclerChat.adapter = mAdapter

        mAdapter?.addOnReSendClickListener(ChatItemListener())//重发
        mAdapter?.addOnLongClickListener(ChatAdapterLongClickListener())//长按

        binding.layoutEmojis.pagerEmoji.setEmotionSetBean(EmojiconHandler.generateEmotionBeanSet())
        // Returning true for every action consumes it, so only IME_ACTION_SEND does anything and
        // the editor skips its default handling.
        binding.editChat.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> mOnKeyBoardClickListener?.onSendClick(viewModel.chatContent.get() ?: "")
            }
            true
        }

        loadChatConfig()
        initConversation()
        viewModel.getPhizList()//获取已配置的表情

        //下拉加载更多历史记录
        binding.refreshChat.setOnRefreshListener { it ->
            var lastMessage: ChatMsgItemViewModel? = if (mAdapter!!.getItemCount()>0) {
                mAdapter!!.data.first()
            }else null
            queryLastPageMessage(mConversation?.conversationId?:"",lastMessage?.createTime ?: System.currentTimeMillis(),true)
        }
        //有起始时间戳时开启上拉加载功能
        if (mStartTimeStamp>0) {
            binding.refreshChat.setEnableLoadMore(true)
            binding.refreshChat.setOnLoadMoreListener { it ->

                if (mAdapter != null && mAdapter!!.data != null && mAdapter!!.data.isEmpty()) {//防止崩溃
                    binding.refreshChat.finishLoadMoreWithNoMoreData()
                    binding.refreshChat.setEnableLoadMore(false)
                    return@setOnLoadMoreListener
                }

                // The query starts 100 ms after the newest loaded message, for example 1000
                // becomes 1100.
                queryNextPageMessage(mConversation?.conversationId?:"",
                        (mAdapter?.data?.last()?.createTime?:System.currentTimeMillis())+100,
                        true)
            }
        }
        initAudio()
        initHeaderView()
        initEditText()
    }
}
