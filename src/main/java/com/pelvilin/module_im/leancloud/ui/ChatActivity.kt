/*
 * Shows one instant-messaging conversation, single or group, and lets the user send text, images,
 * video, voice, locations, cards, stickers, red packets, transfers and notices into it. On start,
 * initView reads the intent and binds the list adapter and input panels. updateConversation then
 * loads a page of stored history, which parseData turns into list items, inserting time separators
 * where messages are more than defaultInterval apart. Each send builds an item, appends it, caches
 * the message locally and hands it to a publish method; that method's callback records the server
 * id and the sent or failed state. Incoming messages arrive through onEventReceiver and
 * notifications through onResponse, and both add or update items in the same adapter, while voice
 * is captured on a background thread that the UI starts and waits for through two semaphores.
 */
package com.pelvilin.module_im.leancloud.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PersistableBundle
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.leancloud.AVException
import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.messages.AVIMAudioMessage
import cn.leancloud.im.v2.messages.AVIMFileMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMLocationMessage
import cn.leancloud.im.v2.messages.AVIMTextMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.longrou.jcamera.JCamera
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.android.util.UrlUtils
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.BitmapUtil
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.DisplayUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FastClickHelper
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.NetworkUtil
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.PicChoiceHelper
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ScreenShotListenManager
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.VideoUtil
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.util.image.BitmapUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.bean.ChatAlbumBean
import com.pelvilin.module_im.album.bean.RequestListImageBean
import com.pelvilin.module_im.chat.activity.AddGroupCheckActivity
import com.pelvilin.module_im.chat.activity.BrowserWebActivity
import com.pelvilin.module_im.chat.activity.ChatP2GDetailsActivity
import com.pelvilin.module_im.chat.activity.ChatP2PDetailsActivity
import com.pelvilin.module_im.chat.activity.ChatRecordDetailActivity
import com.pelvilin.module_im.chat.activity.CollocationChatActivity
import com.pelvilin.module_im.chat.entity.BrowerBean
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.OtherForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.databinding.HeaderChatPageBinding
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.dialog.MessageLongClickWindow
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.enums.ChatType
import com.pelvilin.module_im.friend.activity.FriendCheckActivity
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.leancloud.common.Constant
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean
import com.pelvilin.module_im.leancloud.help.ChatAtTipClickListener
import com.pelvilin.module_im.leancloud.help.ChatKeyClickListener
import com.pelvilin.module_im.leancloud.help.CheckAudioPermission
import com.pelvilin.module_im.leancloud.help.RecordHelper
import com.pelvilin.module_im.leancloud.help.db.LCChatAtMeCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.emoji.EmojiClickListener
import com.pelvilin.module_im.leancloud.help.emoji.EmojiconHandler
import com.pelvilin.module_im.leancloud.help.emoji.EmotionBean
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean
import com.pelvilin.module_im.leancloud.help.event.IMUnloginEvent
import com.pelvilin.module_im.leancloud.help.event.LCIMIMTypeMessageEvent
import com.pelvilin.module_im.leancloud.help.event.SendRedPocketEvent
import com.pelvilin.module_im.leancloud.help.event.TransferEvent
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.help.kit.LCIMMessageHandler
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils
import com.pelvilin.module_im.leancloud.helper.db.IMAtMeModel
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.helper.util.LCIMTimeUtil
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyAddFriendMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMCardMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMChatRecordsMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMGroupBannedStateMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMInviteToGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRecallMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMReceiveTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRedPacketMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMScreenShortMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMThirdShareMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTimerClearMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMUserBannedStateMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.pelvilin.module_im.map.AMapDetailActivity
import com.pelvilin.module_im.map.MapLocationActivity
import com.pelvilin.module_im.redpocket.activity.SendRedPocketGroupActivity
import com.pelvilin.module_im.redpocket.activity.SendRedPocketP2PActivity
import com.pelvilin.module_im.redpocket.activity.SendTransferActivity
import com.pelvilin.module_im.redpocket.bean.TransferType
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel
import com.pelvilin.module_im.redpocket.vm.TransferViewModel
import com.pelvilin.module_im.utils.MessageTypeUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Semaphore
import kotlin.math.abs
import kotlinx.android.synthetic.main.activity_chat.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * Request code for the JCamera capture started by toVideo. onActivityResult handles results under
 * this code as either a photo or a recorded video, depending on JCamera.resultIsImg.
 */
private const val CROP_PHOTO = 4

/**
 * 聊天基页
 */
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {
    /**
     * Launch helpers. Each shorter action overload fills in the missing arguments (empty draft, no
     * forward items, no start timestamp) and delegates to the nine-argument one. That overload
     * writes every value into the intent under the keys initView reads back.
     */
    companion object {
        /**
         * Passed to notifyMessage and parseData for pages older than what is shown. The refresh
         * path either prepends the page or replaces the list, and parseData compares the page's
         * first message with the adapter's first item when deciding on a time separator.
         */
        const val LOADING_REFRESH = 0; //刷新

        /**
         * 加载更多
         */
        private const val LOADING_LOADMORE = 1; //加载更多

        fun action(
            context: Context,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?,
            conversationType: Int
        ) {
            action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, "")
        }

        fun action(
            context: Context,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?,
            conversationType: Int,
            draft: String
        ) {
            action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, draft, null, null)
        }

        fun action(
            context: Context,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?,
            conversationType: Int,
            draft: String,
            transferModels: ArrayList<ForwardItem>?
        ) {
            action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, draft, transferModels, null)
        }

        /**
         * Opening at a timestamp makes updateConversation load messages newer than it instead of
         * the latest page, and makes initView enable pull-up paging.
         */
        fun action(
            context: Context,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?,
            conversationType: Int,
            startTimeStamp: Long?
        ) {
            action(context, receiveId, conversationId, conversationName, conversationIcon, conversationType, "", null, startTimeStamp)
        }

        /**
         * A null startTimeStamp is stored as an absent value and reads back as 0 through
         * getLongExtra, so the normal latest-page load stays in place. transferModels goes in as a
         * serializable list that initView casts back to ArrayList<ForwardItem>.
         */
        fun action(
            context: Context,
            receiveId: String?,
            conversationId: String?,
            conversationName: String?,
            conversationIcon: String?,
            conversationType: Int,
            draft: String,
            transferModels: ArrayList<ForwardItem>?,
            startTimeStamp: Long?
        ) {
            with(Intent(context, ChatActivity::class.java)) {
                putExtra("conversation_receive_id", receiveId)
                putExtra("conversation_id", conversationId)
                putExtra("conversation_name", conversationName)
                putExtra("conversation_icon", conversationIcon)
                putExtra("conversation_type", conversationType)
                putExtra("content", draft)
                putExtra("transfer_content", transferModels)
                putExtra("startTimeStamp", startTimeStamp)
                context.startActivity(this)
            }
        }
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

    /**
     * Set by the permission callbacks of initRecord. Every branch of the voice-button listener
     * returns early while it is false, so no semaphore is touched before the record thread exists.
     */
    internal var hasRecordPermission: Boolean = false
    /**
     * True from initAudio until onDestroy. The record thread loops while it holds, and a finished
     * capture is written to disk only if it is still true when the read loop ends.
     */
    private var running: Boolean = false
    /**
     * Thread running startRecord. It is created when recording permission is granted and
     * interrupted in onDestroy.
     */
    internal var mRecordThread: Thread? = null

    /**
     * 接收方的用户Id  单聊的时候唯一
     */
    @JvmField
    var mReceiveId: String? = null

    //录音
    private var bos: ByteArrayOutputStream? = null

    /**
     * recyclerView适配器
     */
    internal var mAdapter: ChatMultiMsgAdapter? = null

    // @我的最后时间戳
    private var mAtMeLastTime: Long = 0

    /**
     * 是否有截屏监听
     */
    private var isHasScreenShotListener = false

    /**
     * 截屏监听
     */
    private var screenShotListenManager: ScreenShotListenManager? = null

    /**
     * Created in initView and bound to the layout. Other code calls its onSendClick to publish
     * text, including forwarded text and the note typed in the card dialog.
     */
    private var mOnKeyBoardClickListener: OnKeyBoardClickListener? = null
    /**
     * Set when the user switches from the keyboard to a panel. The keyboard-hidden callback that
     * follows would otherwise clear isShowPanel; this flag makes it skip that once, and the
     * callback then resets the flag.
     */
    var hideKeyBoardBeforeEmojiClick: Boolean = false

    /**
     * One player is reused for all voice items. It is created on the first voice click and
     * released in onDestroy.
     */
    private var mPlayer: MediaPlayer? = null
    /**
     * Computed by initAudioRecord. Each capture read uses a buffer of 2048 bytes or this size,
     * whichever is larger.
     */
    private var mAudioBufSize: Int = 0 //录音缓冲区大小
    /**
     * Created on the record thread the first time a recording starts and kept for later
     * recordings. It is stopped after each recording and released in onDestroy.
     */
    private var mAudioRecord: AudioRecord? = null
    /**
     * From the intent. Above 0, the first load fetches messages from this time onward and pull-up
     * paging is enabled; 0 means the latest page is loaded.
     */
    private var mStartTimeStamp: Long = 0

    /**
     * 转发接收
     */
    private var mForwardMessages: List<ForwardItem>? = null

    /**
     * 区分聊天类型 0 单聊，其他 群聊
     */
    // 会话类型：0 单聊，1 群聊
    @JvmField
    var mChatType: Int = 0

    /**
     * 会话ID
     */
    @JvmField
    var mConversationId: String? = null

    /**
     * 该会话的客户端代理, 与对方的会话
     */
    var mConversation: AVIMConversation? = null

    /**
     * 当前群或会话的名字
     */
    @JvmField
    var mConversationName: String? = null

    /**
     * 会话头像
     */
    @JvmField
    var mConversationIcon: String? = null

    /**
     * Capture flag shared with the record thread. It is set to true just before semaphoreStart is
     * released, and the read loop in startRecord runs until it is set back to false by the end or
     * cancel state or by onDestroy.
     */
    private var start: Boolean = false

    /**
     * 2 * 60 * 1000 = 120,000 ms (2 minutes). A time item is added only when the gap between
     * messages is strictly greater than this.
     */
    private var defaultInterval: Long = 2 * 60 * 1000//默认消息与消息间隔120秒

    /**
     * This is the zero-width space character.
     */
    //零宽空格，标记@用户名的结尾
    private var mDefaultBlank: String = "\u200b"

    //我的id
    var mPublicId: String = ""

    /**
     * Used as the display name on the user's own notice items (touch, recall, screenshot, timed
     * clear) and as the transfer target label.
     * Sent as "remarkNickName" with every attachment; an empty string is sent when no remark is
     * set.
     */
    @JvmField
    var mFriendRemarkNickName: String? = ""  //备注的名字
    /**
     * Draft text from the intent, placed in the input field on start. An absent extra becomes an
     * empty string.
     */
    private var mDraftContent: String = ""

    /**
     * Starts with no permits, so startRecord blocks in acquire until the voice button's start
     * state releases one. onDestroy also releases one so the thread can wake, see running false
     * and exit.
     */
    private val semaphoreStart = Semaphore(0)
    /**
     * Released by the record thread after each capture, including one that throws. It is acquired
     * by the end and cancel states, which therefore wait on the main thread until the WAV file is
     * written before publishing or deleting it.
     */
    private val semaphoreStop = Semaphore(0)

    /**
     * Path of the WAV file for the current recording, named from the start time and placed in the
     * audio cache directory. saveRecord writes it, publishVoiceMsg sends it and deleteVoice
     * removes it.
     */
    private var mFilePath: String? = ""

    /**
     * Path the player was last prepared with. A click on the same path pauses or resumes instead
     * of preparing again.
     */
    private var mCurrentPlayUrl: String = ""
    /**
     * Text of the last item removed by deleteMessage. onRecallEditClick puts it back into the
     * input and then clears it.
     */
    private var mRecallContent: String? = ""
    /**
     * Message type of the last item removed by deleteMessage. publishRecall stores it on the
     * recall item, using -1 when it is null.
     */
    private var mRecallMessageType: Int? = 0
    val mediaExistPaths = ArrayList<String>()

    /**
     * Mentioned members for the text message being composed, keyed by id. An "atAll" key marks a
     * mention of everyone, and the whole map is sent as JSON in "atMemberData".
     * Cleared after every text send, on success and failure alike, so collected mentions apply to
     * one message only.
     */
    private var mAtUserMaps: HashMap<String, String> = HashMap()

    // 当前被@过一次的消息
    private var mAtMessageId: String? = ""

    /**
     * Resolved on first use. The !! requires getActivityViewModel to return a view model for this
     * class.
     */
    internal val redPocketViewModel by lazy { getActivityViewModel(RedPocketViewModel::class.java)!! }

    private val transferViewModel by lazy { getActivityViewModel(TransferViewModel::class.java)!! }

    /**
     * Recorder started by RecordPermissionGranted; gestureHandler stops it once the longest
     * allowed recording is over.
     */
    internal lateinit var mVoiceRecorderUtil: VoiceRecorderUtil
    internal val gestureHandler = Handler(Looper.getMainLooper()) {
        if (::mVoiceRecorderUtil.isInitialized) {
            mVoiceRecorderUtil.stopRecording()
        }
        true
    }

    private val mContext: Context
        get() = this

    /**
     * Passes the saved bundle to the adapter after the base class has run its own onCreate. If
     * mAdapter is still null at this point the call does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter?.setSavedInsatnceState(savedInstanceState)
    }

    /**
     * Both save overloads forward to the adapter so its state can come back through onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        this.mAdapter?.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        this.mAdapter?.onSaveInstanceState(outState)

    }

    /**
     * Order matters here. The keyboard panels and listeners are set first, and the IM client is
     * checked before any conversation work. Intent values fill only fields that are still empty.
     * The adapter must exist before initConversation, since updateConversation loads messages into
     * it.
     */
    override fun initView() {
        binding.root.addOnLayoutChangeListener(this)
        screenShotListenManager = ScreenShotListenManager.newInstance(this)
        mOnKeyBoardClickListener = OnKeyBoardClickListener()
        binding.listener = mOnKeyBoardClickListener
        binding.emojiListener = OnEmojiClickListener()
        binding.chatKeyListener = OnChatKeyClickListener()
        binding.atScrollListener = OnAtTipClickListener()
        initKeyBoard()

        // Without a logged-in IM client no conversation can be opened. An IMUnloginEvent is posted
        // and the page closes before the intent is read.
        if (LCChatKit.getInstance().client == null) {
            Log.i("LCIM_TAG", "---------- IM 未登录 ----------")
            EventBus.getDefault().post(IMUnloginEvent())
            this@ChatActivity.finish()
            return
        }

        mPublicId = UserInfoUtils.getUserId()
        mChatType = intent.getIntExtra("conversation_type", 0)
        // Fields that already hold a value keep it; intent extras only fill the empty ones.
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

        // Forward items to send once the conversation is ready; publishForwardMessage walks them
        // from updateConversation.
        mForwardMessages = intent.getSerializableExtra("transfer_content") as ArrayList<ForwardItem>?
        mDraftContent = intent.getStringExtra("content") ?: ""
        mStartTimeStamp = intent.getLongExtra("startTimeStamp", 0)

        viewModel.chatContent.set(mDraftContent)
        viewModel.chatTitle.set(mConversationName)
        viewModel.chatType.set(mChatType)

        binding.recyclerChat.layoutManager = LinearLayoutManager(this)
        mAdapter = ChatMultiMsgAdapter(arrayListOf())
        binding.recyclerChat.adapter = mAdapter

        // Besides resending, this listener handles avatar, voice, media, money, address, link and
        // request clicks on items (see ChatItemListener).
        mAdapter?.addOnReSendClickListener(ChatItemListener())//重发
        mAdapter?.addOnLongClickListener(ChatAdapterLongClickListener())//长按

        binding.layoutEmojis.pagerEmoji.setEmotionSetBean(EmojiconHandler.generateEmotionBeanSet())
        // The keyboard's send action publishes the current input. The listener returns true for
        // every action id, so all editor actions are consumed here.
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
            // Pull-down paging uses the oldest shown item's createTime as the upper bound for the
            // next older page. With an empty list, the current time is used instead.
            queryLastPageMessage(mConversation?.conversationId?:"",lastMessage?.createTime ?: System.currentTimeMillis(),true)
        }
        //有起始时间戳时开启上拉加载功能
        if (mStartTimeStamp>0) {
            // Pull-up paging exists only when the page was opened at a timestamp, because only
            // then can newer messages follow the loaded range.
            binding.refreshChat.setEnableLoadMore(true)
            binding.refreshChat.setOnLoadMoreListener { it ->

                if (mAdapter != null && mAdapter!!.data != null && mAdapter!!.data.isEmpty()) {//防止崩溃
                    // An empty list has no newest item to page from, so paging is ended and
                    // switched off instead.
                    binding.refreshChat.finishLoadMoreWithNoMoreData()
                    binding.refreshChat.setEnableLoadMore(false)
                    return@setOnLoadMoreListener
                }

                // The next page starts 100 ms after the newest shown message's createTime.
                // isEnding true makes notifyMessage append the page instead of replacing the list.
                queryNextPageMessage(mConversation?.conversationId?:"",
                        (mAdapter?.data?.last()?.createTime?:System.currentTimeMillis())+100,
                        true)
            }
        }
        // initAudio asks for the recording permissions and starts the record thread,
        // initHeaderView adds the list header, and initEditText installs the mention watcher.
        initAudio()
        initHeaderView()
        initEditText()
    }

    private fun initEditText() {
        // These hold the text and length before each change, captured in beforeTextChanged, and
        // the range of the mention being deleted, found in onTextChanged. After a removal the
        // range is -1.
        var preEditLength = 0
        var preContent = ""
        var atStartIndex = 0
        var atEndIndex = 0
        edit_chat.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Mentions exist only in group chats (type 1).
                if (mChatType == 1) {
                    // The length did not grow and the text was not empty before, so the change
                    // counts as a deletion that may remove a whole mention.
                    if (preEditLength >= edit_chat.text.length && preEditLength != 0) {
                        try {
                            // Only a range set by onTextChanged qualifies. After a removal both
                            // indices are -1, so when the setText call below re-enters this
                            // watcher, nothing more is removed.
                            if (atStartIndex >= 0 && atEndIndex > 0 && atStartIndex < edit_chat.text.length) {
                                if (atStartIndex < atEndIndex) {
                                    val userName = preContent.substring(atStartIndex + 1, atEndIndex)
                                    // setText replaces the whole content, so the cursor is moved
                                    // back to the end afterwards.
                                    edit_chat.setText(preContent.removeRange(atStartIndex, atEndIndex))
                                    edit_chat.setSelection(edit_chat.text.length)
                                    //如果删除的这一段文字中包含用户名,则同步删除CacheName
                                    var iterator = mAtUserMaps.entries.iterator()
                                    // Every entry whose display name equals the removed name is
                                    // dropped, so two mentioned members with the same name both
                                    // lose their mention.
                                    while (iterator.hasNext()) {
                                        var entry = iterator.next()
                                        if (entry.value == userName) {
                                            iterator.remove()
                                        }
                                    }
                                    atStartIndex = -1
                                    atEndIndex = -1
                                }

                            }
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    } else {
                        // Typing that leaves the text ending in "@" opens the member picker. Its
                        // result returns under REQUEST_CODE_CHOOSE_FRIEND_AT and setAtUserContent
                        // inserts it.
                        if (s.toString().endsWith("@")) {
                            ChooseFriendsListActivity.startGroupAT(
                                this@ChatActivity,
                                ChooseUserPageType.PAGE_CHOOSE_AT_USER,
                                mReceiveId.orEmpty(),
                                viewModel.isLeaderOrManager.get()
                            )
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                preContent = s.toString()
                preEditLength = edit_chat.text.length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A single deleted character (before is 1) at the position of a marker means the
                // user erased the end of a mention. Its start is the last "@" before that
                // position.
                if (before == 1) {
                    if (preContent.substring(start).startsWith(mDefaultBlank)) {
                        //先截取编辑框内之前的文本，然后从开始截取字符串中最后一个@字符的下标
                        val str = preContent.substring(0, start)
                        atStartIndex = str.lastIndexOf("@")
                        atEndIndex = start
                    }

                }
            }
        })
    }

    /**
     * Inflates the list header, bound to the same view model, and adds it above the message items.
     */
    private fun initHeaderView() {
        val headerBinding = DataBindingUtil.inflate<HeaderChatPageBinding>(
            LayoutInflater.from(this), R.layout.header_chat_page, null, false
        )
        headerBinding.viewModel = viewModel
        mAdapter?.addHeaderView(headerBinding.root)
    }

    /**
     * Looks up the conversation on the logged-in client by id. Only a non-null result goes on to
     * updateConversation, so otherwise mConversation stays null.
     */
    private fun initConversation() {
        val conversation: AVIMConversation? = LCChatKit.getInstance().client?.getConversation(
            mConversationId
        )
        if (null != conversation) {
            updateConversation(conversation)
        }
    }

    /**
     * Guard used by every send and query. With no conversation it retries the lookup, tells the
     * user to try again and returns false. The caller then stops, so nothing is added, cached or
     * sent.
     */
    private fun verifyConversation(): Boolean {
        return if (null == mConversation) {
            initConversation()
            ToastHelper.show("正在重新创建会话，请稍后重试")
            false
        }else{
            true
        }
    }

    /**
     * Wires the view-model observers and requests the chat settings. Screenshot status 1 starts
     * the screenshot listener and any other value stops it. A frozen account (status 1) gets a
     * dialog whose confirm closes the page. Single chats (type 0) then load private settings and
     * group chats (type 1) load group details, both keyed by the receive id.
     */
    private fun loadChatConfig() {
        viewModel.screenshotStatus.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                if (viewModel.screenshotStatus.get() == 1) {
                    startScreenShotListen()
                } else {
                    stopScreenShotListen()
                }
            }
        })
        viewModel.userInGroupStatus.addOnPropertyChangedCallback(UserInGroupStatusCallback(this))
        if (SharedpreferenceManager.getInstance().accountStatus == 1) {
            val dialog = ConfirmDialog(this).setTitle("您的账号已被管理员冻结，请联系管理员").setConfirmText(ResUtils.getString(R.string.know), true)
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                        finish()
                    }
                })
            // Back and outside taps cannot dismiss the dialog; only its buttons can.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()

        }
        viewModel.groupStatus.addOnPropertyChangedCallback(GroupStatusCallback(this))

        if (viewModel.chatType.get() == 0) {
            viewModel.getPrivateConfig(mReceiveId.orEmpty())
        } else if (viewModel.chatType.get() == 1) {
            viewModel.getGroupDetail(mReceiveId.orEmpty())
        }

    }

    /**
     * Links the keyboard with the emoji and more panels through the kpswitch helpers and keeps
     * isShowPanel in step with what is visible. Touching the list closes both.
     */
    private fun initKeyBoard() {
        //添加表情面板
        KeyboardUtil.attach(
            this,
            binding.kpsPanel,
            object : KeyboardUtil.OnKeyboardShowingListener {
                override fun onKeyboardShowing(isShowing: Boolean) {
                    // When the keyboard is shown, the panel area counts as open and the list jumps
                    // to the newest item.
                    if (isShowing) {
                        viewModel.isShowPanel.set(true)
                        smoothToBottomPosition()
                    } else {
                        if (!hideKeyBoardBeforeEmojiClick) {
                            viewModel.isShowPanel.set(false)
                        }
                    }
                    // The flag covers only the one keyboard-hidden callback caused by switching to
                    // a panel.
                    if (hideKeyBoardBeforeEmojiClick) {
                        hideKeyBoardBeforeEmojiClick = false
                    }
                }
            }
        )

        //添加面板切换动作
        KPSwitchConflictUtil.attach(binding.kpsPanel, binding.editChat,
            object : KPSwitchConflictUtil.SwitchClickListener {
                // switchToPanel true means a panel replaces the keyboard. The flag stops the
                // keyboard-hidden callback that follows from closing the panel again.
                override fun onClickSwitch(v: View?, switchToPanel: Boolean) {
                    //切换面板
                    if (switchToPanel) {
                        hideKeyBoardBeforeEmojiClick = true
                        viewModel.isShowPanel.set(true)
                    } else {
                        viewModel.isShowPanel.set(false)
                    }
                    smoothToBottomPosition()
                }

            },
            KPSwitchConflictUtil.SubPanelAndTrigger(binding.layoutEmojis.root, binding.imgEmoji),
            KPSwitchConflictUtil.SubPanelAndTrigger(binding.layoutMessageOther.root, binding.imgMore)
        )

        //给列表添加触摸事件动作
        binding.recyclerChat.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                // Releasing a touch on the list closes the keyboard and panel. Returning false
                // lets the list still handle the touch and scroll.
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
            }
            false
        }
    }

    /**
     * A back key press (any action except UP) first closes an open panel, then leaves multi-select
     * with the list restored. Only when neither is active does it call onBackPressed, and in that
     * case the event also goes on to the base dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            when {
                viewModel.isShowPanel.get() -> { //点击返回按钮,收起面板
                    KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                    viewModel.isShowPanel.set(false)
                    return true
                }

                viewModel.isMultiChoose.get() -> { //点击返回按钮,收起多消息选择界面
                    viewModel.isMultiChoose.set(false)
                    mAdapter?.restoreDatas()
                    return true
                }

                else -> {
                    onBackPressed()
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Runs once a conversation is found. It stores the conversation, clears the unread count and
     * caches the profile. It then loads the @-me tip, the remark name for single chats, the first
     * page of messages, the draft and the timed-clear settings. It sends forwarded items, vibrates
     * for a pending touch, and fetches offline messages if this conversation has not been fetched
     * yet. Several steps are asynchronous lookups whose callbacks may finish in any order.
     */
    protected fun updateConversation(conversation: AVIMConversation?) {
        if (conversation != null) {
            mConversation = conversation
            // The conversation id is added as a notification tag here and in onResume, and removed
            // in onPause.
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
                            // Only an entry with status 0 shows the tip. Its createTime later
                            // decides whether onScrollClick has to query older messages.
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

            // In single chats the remark name, when set, becomes the title; it is also sent with
            // every attachment.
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
                            // A stored value that is negative or missing means timed clearing is
                            // off (status 0); anything else means on (status 1), and the type
                            // keeps the value. Example: stored 30 gives status 1 and type 30;
                            // stored -1 gives status 0 and type -1.
                            viewModel.timeClearStatus
                                .set(if ((imChatConfig.timerClearStatus ?: -1) < 0) 0 else 1)
                            viewModel.timeClearType
                                .set(imChatConfig.timerClearStatus ?: -1)
                        }
                    }

                })
            //若是转发过来的消息需要讲消息发送出去
            publishForwardMessage()
            // A touch received while this chat was closed is kept in touchMaps by receive id.
            // Opening the chat plays it once and removes the entry.
            if (LCIMMessageHandler.touchMaps.size > 0) {
                if (LCIMMessageHandler.touchMaps.contains(mReceiveId)) {
                    startVibrate()
                    LCIMMessageHandler.touchMaps.remove(mReceiveId)
                }
            }
            /**
             * 更新会话离线消息
             */
            val tempConversationId: String = conversation.getConversationId()
            val fetchedConversationIds: CopyOnWriteArrayList<String?>? = LCIMOfflineMessageHandler.getInstance(this)?.fetchedConversationIds
            // Offline messages are fetched only when the offline handler has no list, or its list
            // does not contain this conversation id.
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

    /**
     * Sends each forwarded item through the matching publish method, in list order. Text goes
     * through onSendClick after URL-decoding, images and videos are sent by URL, and records and
     * addresses as their own types. Items of any other type are skipped.
     */
    private fun publishForwardMessage() {
        if (mForwardMessages != null) {
            for (item in mForwardMessages!!) {
                when (item) {
                    is TextForwardItem -> {
                        mOnKeyBoardClickListener?.run {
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

    /**
     * Loads the stored page ending at timeStamp. isLoading true means a pull-down refresh, so the
     * page is prepended; false replaces the list and scrolls to the bottom. A null page ends the
     * refresh with a no-more-messages toast. The parameter shadows the mConversationId field.
     */
    private fun queryLastPageMessage(mConversationId: String, timeStamp: Long, isLoading: Boolean) {
        if (!verifyConversation()) {
            return
        }
        LCChatConversationHelp.getInstance(this).queryMessagePage(mConversationId, timeStamp,
            object : LCChatConversationHelp.QueryMessageCallBack {
                override fun onCallBack(messageList: List<IMMessageModel>?) {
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

    /**
     * Loads stored messages newer than timeStamp, for pull-up paging and for new-message
     * notifications. isEnding true appends the page; false replaces the list, as on the first load
     * from a timestamp.
     */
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
            // milliseconds. Example: start 1,000,000 and type 30 means deletion once the time
            // passes 1,030,000 ms.
            val isCan = (MessageTypeUtils.isBaseMessageType(model.messageType)
                    && null != model.timeClearStatus && model.timeClearStatus == 1
                    && (null != model.timeClearStart && model.timeClearStart!! > 0 && (0 == model.timeClearType || System.currentTimeMillis() - (if (null == model.timeClearStart) 0L else model.timeClearStart!!) > 1000 * (if (null == model.timeClearType) 0 else model.timeClearType!!))))
            if (isCan) {
                cancelMessageList.add(model)
            }
        }
        // Expired messages are collected first and deleted afterwards. Each is removed from the
        // local store by message id, or by UUID when it has no id.
        val iterator = cancelMessageList.iterator()
        while (iterator.hasNext()) {
            val messageModel = iterator.next()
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
        // Turns a stored page into list items and applies them. For pull-up paging, a page of
        // fewer than 20 messages is taken as the last one. An empty or null page only ends
        // whichever paging gesture asked for it.
        if (messageList != null && !messageList.isEmpty()) {
            val chats: List<ChatMsgItemViewModel> = parseData(messageList, type)
            if (type == LOADING_LOADMORE) {
                if (messageList.size < 20) {
                    binding.refreshChat.finishLoadMoreWithNoMoreData()
                    binding.refreshChat.setEnableLoadMore(false)
                } else {
                    binding.refreshChat.finishLoadMore()
                }
                // A single message with the same UUID as the newest shown item is already in the
                // list, so nothing is added. This happens when a notification queries again from
                // the newest item.
                if (messageList.size == 1
                    && (mAdapter?.getData()?.size ?: 0) > 0
                    && mAdapter?.getData()?.last()?.messageUUID.equals(
                        messageList[0].messageUUID
                    )
                ) {
                    return
                }
                if (isEnding) {
                    mAdapter?.addData(chats)
                } else {
                    mAdapter?.setNewData(chats)
                }
            } else { //refresh
                if (isLoading) {
                    // The older page goes above the current items. Scrolling to its last item
                    // keeps the view at the join instead of jumping to the top of the list.
                    mAdapter?.addDataListToTop(chats);
                    if (chats.size > 0) {
                        (binding.recyclerChat.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            chats.size - 1, 0
                        )
                    }
                    binding.refreshChat.finishRefresh();
                } else {
                    // First load: the list is replaced and the newest message is shown.
                    mAdapter?.setNewData(chats)
                    smoothToBottomPosition()
                }
            }
        } else {
            // isLoading and isEnding are checked separately, so an empty result ends the refresh,
            // the pull-up paging, or both, as requested.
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

    /**
     * im reverse data source transcode to chat data
     */
    private fun parseData(messageList: List<IMMessageModel>?, type: Int): List<ChatMsgItemViewModel> {
        // Converts stored messages into list items, one per message plus time separators. A
        // separator comes before a message that is the first ever shown, or one more than
        // defaultInterval from the item it follows. Example with an empty list: messages at 0,
        // 60,000 and 200,000 ms give separator 0, message 0, message 60,000, then separator
        // 200,000 (140,000 after the previous message) and message 200,000. Finally the list is
        // sorted by createTime.
        val list = ArrayList<ChatMsgItemViewModel>()
        messageList?.let {
            for (bean in messageList) {
                val model = ChatMsgItemViewModel()
                //是否是自己发的消息
                model.isMineMsg.set(bean.createId.equals(mPublicId))
                model.id.set(bean.createId)
                model.avatar.set(bean.avatar)
                model.nickName.set(bean.nickName)
                model.remarkNickName.set(bean.remarkNickName)
                model.groupInNickName.set(bean.groupInNickName)
                // Missing times become -1.
                model.createTime = bean.createTime ?: -1
                model.releaseTime = bean.timestamp ?: -1
                model.messageId = bean.messageId
                model.chatTime.set(LCIMTimeUtil.getConversationTime(bean.createTime ?: -1))
                model.timeClearStart = bean.timeClearStart ?: 0
                model.timeClearStatus.set(bean.timeClearStatus ?: 0)
                model.timeClearType.set(bean.timeClearType ?: -1)
                model.messageUUID = bean.messageUUID ?: ""
                model.conversationType.set(bean.chatType)
                when (bean.messageType) {
                    Constant.LCIM_MESSAGE_TYPE_TEXT -> {//text
                        model.text.set(bean.messageText)
                        model.chatType.set(ChatMsgType.TXT)
                        model.messageType = if (model.isMineMsg.get()) {
                            ChatMsgItemViewModel.TYPE_MINE_TEXT
                        } else {
                            ChatMsgItemViewModel.TYPE_OTHER_TEXT
                        }
                        // Text that mentioned someone (1) or everyone (2) marks its @-me entry as
                        // handled once it is shown; both values lead to the same update.
                        if (bean.isAtMessageEnable() == 1) {
                            //更新消息数据库@状态
                            LCChatAtMeCacheHelp.getInstance(this)
                                    .updateAtMessageStatus(mConversationId, bean.messageId)
                        } else if (bean.isAtMessageEnable() == 2) {
                            //更新消息数据库@状态
                            LCChatAtMeCacheHelp.getInstance(this)
                                    .updateAtMessageStatus(mConversationId, bean.messageId)
                        }
                        // Starts, or resumes, the timed-clear countdown for a shown message; the
                        // other content types below do the same.
                        saveTimeClearStartTime(model)
                    }
                    Constant.LCIM_MESSAGE_TYPE_IMAGE -> {//image
                        model.picUrl.set(bean.imageUrl)
                        model.thumbImageUrl.set(bean.imageThumbnailUrl)
                        model.thumbImagePath.set(bean.imageThumbPath)
                        model.picPath.set(bean.imagePath)
                        model.useAsOrigin.set(bean.useAsOrigin ?: 0)
                        model.remoteFileSize.set(bean.imageRemoteSize ?: 0)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
                            // A failed own image never reached the server, so it keeps its local
                            // file and thumbnail paths as the display source.
                            if (bean.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
                                if (!StringUtil.isNullOrWhiteSpace(bean.imagePath)) {
                                    model.picUrl.set(bean.imagePath)
                                    model.picPath.set(bean.imagePath)
                                }
                                if (!StringUtil.isNullOrWhiteSpace(bean.imageThumbPath)) {
                                    model.thumbImageUrl.set(bean.imageThumbPath)
                                    model.thumbImagePath.set(bean.imageThumbPath)
                                }
                            }
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_IMG
                        }
                        model.chatType.set(ChatMsgType.IMG)
                        model.picWidth = bean.imageWidth
                        model.picHeight = bean.imageHeight
                        // Caches the thumbnail, or the full image, locally without adding the
                        // item; the list receives the item from this method.
                        saveImageAndAddItem(model, false)
                        saveTimeClearStartTime(model)
                    }
                    Constant.LCIM_MESSAGE_TYPE_AUDIO -> {//audio
                        model.chatType.set(ChatMsgType.VOICE)
                        model.voiceFilePath.set(bean.audioUrl)
                        // Durations under one second show as 1; others are truncated, so 2.7 shows
                        // as 2".
                        val audioDuration: Int =
                                if (bean.duration < 1) 1 else bean.duration.toInt()
                        model.voiceDuration.set("$audioDuration\"")
                        model.voiceLength = audioDuration
                        // Downloads the audio into the cache when it is not there yet, and points
                        // the item at the local copy once the download completes.
                        saveAudio(bean.audioUrl, model)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_AUDIO
                            if (bean.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
                                model.voiceFilePath.set(bean.audioPath)
                            }
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_AUDIO
                        }
                        // A further lookup of the same message by id goes to
                        // ParseDataQueryCallback, together with the list being built and the
                        // paging type.
                        LCChatConversationHelp.getInstance(this).queryMessageByMessageId(
                            mConversationId,
                            bean.messageId,
                            ParseDataQueryCallback(model, this, list, type)
                        )

                    }
                    Constant.LCIM_MESSAGE_TYPE_VIDEO -> {
                        model.chatType.set(ChatMsgType.VIDEO)
                        model.videoFilePath.set(bean.videoUrl)
                        model.picUrl.set(bean.videoThumableUrl)
                        model.videoDuration = bean.videoDuration ?: 0
                        // Builds a local thumbnail from the cover URL after the storage permission
                        // request.
                        saveVideoThumbImg(bean.videoThumableUrl ?: "", model)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO
                            if (bean.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
                                if (!StringUtil.isNullOrWhiteSpace(bean.videoPath)) {
                                    model.videoFilePath.set(bean.videoPath)
                                }
                            }
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_VIDEO
                            model.videoFilePath.set(bean.videoUrl)
                        }
                        saveTimeClearStartTime(model)
                    }
                    Constant.LCIM_MESSAGE_TYPE_RED_POCKET -> {//发送红包
                        model.chatType.set(ChatMsgType.RED_POCKET)
                        // Money, location and card details are stored as JSON and parsed with
                        // Gson. Missing JSON leaves the model unset.
                        bean.pocketJson?.let {
                            model.redPocketModel.set(Gson().fromJson<RedPocketModel>(it,
                                RedPocketModel::class.java))
                        }
                        model.redPacketStatus.set(bean.pocketStatus)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_RED_POCKET
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_RED_POCKET
                        }
                        saveTimeClearStartTime(model)
                    }
                    Constant.LCIM_MESSAGE_TYPE_RECEIVE_RED_POCKET -> {//领取红包
                        model.chatType.set(ChatMsgType.RED_POCKET)
                        model.messageType = ChatMsgItemViewModel.TYPE_RED_POCKET
                        bean.pocketJson?.let {
                            model.redPocketModel.set(Gson().fromJson<RedPocketModel>(it,
                                RedPocketModel::class.java))
                        }
                    }
                    Constant.LCIM_MESSAGE_TYPE_ADDRESS -> {
                        model.chatType.set(ChatMsgType.ADDRESS)
                        bean.addressJson?.let {
                            model.addressModel.set(Gson().fromJson<AddressModel>(it,
                                AddressModel::class.java))
                        }
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_ADDRESS
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_ADDRESS
                        }
                        saveTimeClearStartTime(model)
                    }
                    Constant.LCIM_MESSAGE_TYPE_CARD -> {
                        model.chatType.set(ChatMsgType.CARD)
                        val friendBean = Gson().fromJson(bean.cardJson, Contacts::class.java)
                        model.cardModel.set(friendBean)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_CARD
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_CARD
                        }
                        saveTimeClearStartTime(model)
                    }
                    Constant.LCIM_MESSAGE_TYPE_TOUCH -> {
                        model.chatType.set(ChatMsgType.TOUCH)
                        model.messageType = ChatMsgItemViewModel.TYPE_TOUCH
                        if (model.isMineMsg.get()) {
                            // The user's own notice names the friend (remark, else name). For
                            // others, the name is filled in by an asynchronous profile lookup, so
                            // it may change after the item is already in the list.
                            model.remarkNickName.set(if (mFriendRemarkNickName.isNullOrEmpty()) mConversationName else mFriendRemarkNickName)
                        } else {
                            LCChatProfileCacheHelp.getInstance()
                                .queryUser(bean.createId, RemarkNickNameCallback(model))
                        }

                    }
                    Constant.LCIM_MESSAGE_TYPE_GIF -> {
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_GIF
                            model.gifUrl.set(bean.gifUrl)
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_GIF
                            model.gifUrl.set(bean.gifUrl)
                        }
                        model.chatType.set(ChatMsgType.GIF)
                        saveTimeClearStartTime(model)
                    }
                    Constant.LCIM_MESSAGE_TYPE_RECALL -> {
                        model.chatType.set(ChatMsgType.RECALL)
                        model.messageType = ChatMsgItemViewModel.TYPE_RECALL
                        if (model.isMineMsg.get()) {
                            // The user's own recall notice shows the friend's remark name. Other
                            // senders' names come from the profile cache asynchronously.
                            model.remarkNickName.set(mFriendRemarkNickName)
                        } else {
                            LCChatProfileCacheHelp.getInstance()
                                .queryUser(bean.createId, RemarkNickNameCallback(model))
                        }
                    }
                    Constant.LCIM_MESSAGE_TYPE_TRANSFER -> {
                        model.chatType.set(ChatMsgType.TRANSFER)
                        bean.transferJson?.let {
                            model.transferModel.set(Gson().fromJson<RedPocketModel>(it,
                                RedPocketModel::class.java))
                        }
                        // Transfers are labelled with the friend's remark name, whichever side
                        // sent them.
                        model.transferToUser.set(mFriendRemarkNickName)
                        model.transferStatus.set(bean.transferStatus)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_TRANSFER
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_TRANSFER
                        }
                        saveTimeClearStartTime(model)
                    }
                    Constant.LCIM_MESSAGE_TYPE_RECEIVE_TRANSFER -> {
                        model.chatType.set(ChatMsgType.TRANSFER)
                        bean.transferJson?.let {
                            model.transferModel.set(Gson().fromJson<RedPocketModel>(it,
                                RedPocketModel::class.java))
                        }
                        if (model.isMineMsg.get()) {
                            //receive transfer
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_RECEIVE_TRANSFER
                        }
                    }
                    Constant.LCIM_MESSAGE_TYPE_SYSTEM -> {
                        model.chatType.set(ChatMsgType.SYSTEM)
                        model.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
                        model.text.set(bean.messageText)
                    }
                    Constant.LCIM_MESSAGE_TYPE_SCREEN_SHORT -> {
                        model.chatType.set(ChatMsgType.SCREEN_SHORT)
                        model.messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
                        model.screenStatus.set(bean.screenShortStatus ?: 0)
                        if (model.isMineMsg.get()) {
                            model.remarkNickName.set(mFriendRemarkNickName)
                        } else {
                            LCChatProfileCacheHelp.getInstance()
                                .queryUser(bean.createId, RemarkNickNameCallback(model))
                        }
                    }
                    Constant.LCIM_MESSAGE_TYPE_TIMER_CLEAR -> {
                        model.chatType.set(ChatMsgType.TIMER_CLEAR)
                        model.messageType = ChatMsgItemViewModel.TYPE_TIMER_CLEAR
                        model.timeClearType.set(bean.timeClearType ?: -1)
                        if (model.isMineMsg.get()) {
                            model.remarkNickName.set(mFriendRemarkNickName)
                        } else {
                            LCChatProfileCacheHelp.getInstance()
                                .queryUser(bean.createId, RemarkNickNameCallback(model))
                        }
                    }
                    Constant.LCIM_MESSAGE_TYPE_INVITE_TO_GROUP -> {
                        model.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
                        model.messageType = ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP
                        bean.groupMemberJson?.let {
                            model.groupMemberModel.set(Gson().fromJson<GroupMemberModel>(it,
                                GroupMemberModel::class.java))
                        }
                    }
                    Constant.LCIM_MESSAGE_TYPE_REMORE_FROM_GROUP -> {
                        model.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
                        model.messageType = ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP
                        bean.groupMemberJson?.let {
                            model.groupMemberModel.set(Gson().fromJson<GroupMemberModel>(it,
                                GroupMemberModel::class.java))
                        }
                    }
                    Constant.LCIM_MESSAGE_TYPE_CHAT_RECORD -> {
                        model.chatType.set(ChatMsgType.CHAT_RECORD)
                        if (model.isMineMsg.get()) {
                            model.messageType = ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD
                        } else {
                            model.messageType = ChatMsgItemViewModel.TYPE_OTHER_CHAT_RECORD
                        }
                        bean.chatRecordsJson?.let {
                            model.recordForwardModel.set(Gson().fromJson<RecordForwardItem>(it,
                                RecordForwardItem::class.java))
                        }
                        saveTimeClearStartTime(model)
                    }
                    Constant.LCIM_MESSAGE_TYPE_APPLY_TO_GROUP -> {
                        model.chatType.set(ChatMsgType.APPLY_TO_GROUP)
                        model.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP
                        model.applyToGroupStatus.set(bean.applyToGroupState ?: 0)
                        model.text.set(bean.messageText)
                    }
                    Constant.LCIM_MESSAGE_TYPE_APPLY_TO_GROUP_STATE -> {
                        model.chatType.set(ChatMsgType.APPLY_TO_GROUP_STATE)
                        model.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP_STATE
                        model.text.set(bean.messageText)
                    }
                    // Mute notices are shown as ordinary incoming text, whoever sent them.
                    Constant.LCIM_MESSAGE_TYPE_USER_BANNED_STATE -> {
                        model.text.set(bean.messageText)
                        model.chatType.set(ChatMsgType.TXT)
                        model.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
                    }
                    Constant.LCIM_MESSAGE_TYPE_THIRD_SHARE -> {
                        model.chatType.set(ChatMsgType.THIRD_SHARE)
                        model.messageType = if (model.isMineMsg.get()) {
                            ChatMsgItemViewModel.TYPE_MINE_THIRD_SHARE
                        } else {
                            ChatMsgItemViewModel.TYPE_OTHER_THIRD_SHARE
                        }
                        bean.thirdShareJson?.let {
                            model.thirdShareForwardModel.set(Gson().fromJson<ThirdShareForwardItem>(
                                it,
                                ThirdShareForwardItem::class.java))
                        }
                    }
                    Constant.LCIM_MESSAGE_TYPE_GROUP_BANNED_STATE -> {
                        model.chatType.set(ChatMsgType.SYSTEM)
                        model.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
                        model.text.set(bean.messageText)
                    }
                    Constant.LCIM_MESSAGE_TYPE_APPLY_ADD_FRIEND -> {
                        model.chatType.set(ChatMsgType.APPLY_ADD_FRIEND)
                        model.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_ADD_FRIEND
                        bean.applyAddFriendJson?.let {
                            model.applyAddFriendModel.set(Gson().fromJson<NewFriendBean>(it,
                                NewFriendBean::class.java))
                        }
                    }

                    else -> {}
                }
                // A stored failure status maps to the error state, which lets the item be resent;
                // any other status counts as sent.
                if (bean.status == AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode) {
                    model.chatStatus.set(ChatState.ERROR)
                } else {
                    model.chatStatus.set(ChatState.SUCCESS)
                }

                // Time separator decision; see the method comment for a worked example.
                if (list.isEmpty()) {
                    //歷史消息是空的，就添加时间item
                    if ((mAdapter?.itemCount ?: 0) == 0) {
                        addTimeModel(bean.createTime ?: -1, list)
                    } else {
                        //否则判断第一个的消息时间与下一个时间进行判断
                        //defaultInterval 默认消息与消息间隔120s
                        val firstReleaseTime =
                            if (type == LOADING_LOADMORE) mAdapter?.data?.last()?.createTime
                                ?: -1 else mAdapter?.data?.first()?.createTime ?: -1
                        val interval = (bean.createTime ?: -1) - firstReleaseTime
                        if (abs(interval) > defaultInterval) {
                            addTimeModel(bean.createTime ?: -1, list)
                        }
                    }
                } else {
                    // Within the page, each message is compared with the item added just before
                    // it, which may itself be a separator carrying its message's time.
                    val interval = (bean.createTime ?: -1) - list.last().createTime
                    if (abs(interval) > defaultInterval) {
                        addTimeModel(bean.createTime ?: -1, list)
                    }
                }
                list.add(model)
            }
        }
        // Sorts by createTime. The sort is stable and a separator has its message's createTime and
        // was added first, so the separator stays in front of its message.
        if (list.size > 1) {
            list.sortWith(Comparator { o1, o2 ->
                when {
                    o1.createTime < o2.createTime -> {
                        -1
                    }
                    o1.createTime == o2.createTime -> {
                        0
                    }
                    else -> {
                        1
                    }
                }
            })
        }
        return list
    }

    /**
     * 清除未读消息
     */
    private fun clearUnreadCount() {
        if (mConversation?.unreadMessagesCount ?: 0 > 0) { //有未读消息，发送已读回执
            mConversation?.read()
        }
    }

    /**
     * Builds the recorder at 16,000 Hz, the same rate saveRecord writes into the WAV header, with
     * the smallest buffer the platform reports for these settings.
     */
    private fun initAudioRecord() {
        mAudioBufSize = AudioRecord.getMinBufferSize(
            16000,
            16,
            2
        )
        mAudioRecord =
            AudioRecord(1, 16000, 16, 2, mAudioBufSize)
    }

    /**
     * Prepares voice recording. It makes sure the cache directory exists, asks for permissions
     * (which start the record thread), and maps the voice button's states: 1 starts, 2 ends and
     * sends, 3 cancels. Recordings under one second are discarded. Example: pressing at 10,000 ms
     * and releasing at 10,800 ms gives 800 ms, which is deleted with a toast; releasing at 12,500
     * ms sends a 2-second voice message.
     */
    private fun initAudio() {
        val audioDir = File(PictureFileUtils.getAudioDiskCacheDir(this))
        if (!audioDir.exists()) {
            audioDir.mkdirs()
        }
        bos = ByteArrayOutputStream()
        running = true

        initRecord()

        var startRecordTime = 0L

        binding.txtAudio.addOnVoiceChangedListener { state ->
            when (state) {
                3 -> { // 取消录音
                    if (!hasRecordPermission) return@addOnVoiceChangedListener
                    start = false
                    // Blocks the main thread until startRecord has written the file and released
                    // its permit, so the delete finds the finished file.
                    semaphoreStop.acquire() // 等待录音线程停止
                    deleteVoice()
                }
                2 -> { // 结束录音
                    if (!hasRecordPermission) return@addOnVoiceChangedListener

                    start = false
                    semaphoreStop.acquire() // 等待录音线程停止
                    val recordInterval = System.currentTimeMillis() - startRecordTime
                    if (recordInterval < 1000) { // 录音时间过短
                        ToastHelper.show("录音时间太短，请重新录制")
                        deleteVoice()
                    } else {
                        publishVoiceMsg(recordInterval)
                    }
                }
                1 -> { // 开始录音
                    if (!hasRecordPermission) {
                        ToastHelper.show("请去设置中的应用管理打开录音权限")
                        return@addOnVoiceChangedListener
                    }
                    // Any voice that is playing is paused first.
                    pausePlayVoice()
                    val voiceName = DateUtil.format(
                        System.currentTimeMillis(),
                        DateUtil.PATTERN_yyyyMMddHHmmss
                    )
                    // The file is named by the start timestamp and placed in the audio cache;
                    // saveRecord later writes to this path.
                    mFilePath = File(
                        PictureFileUtils.getAudioDiskCacheDir(this),
                        "$voiceName.wav"
                    ).absolutePath

                    // start must be true before the release, because the record thread reads it as
                    // soon as it wakes.
                    start = true
                    semaphoreStart.release() // 发射信号量，释放其中一个
                    startRecordTime = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * Removes the current recording file if it exists.
     */
    private fun deleteVoice() {
        val file = File(mFilePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Asks for the microphone and storage permissions, and rationale prompts proceed at once. When
     * granted, the voice button's tip dialog is enabled and the record thread is started. When
     * denied, recording stays off and the app's settings page opens.
     */
    fun initRecord() {
        constructPermissionsRequest(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                hasRecordPermission = false
                binding.txtAudio.setTipDialogEnable(false)
                ToastHelper.show("已拒绝录音权限")
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                hasRecordPermission = true
                binding.txtAudio.setTipDialogEnable(true)
                mRecordThread = Thread { startRecord() }
                mRecordThread?.start()
            }
        ).launch()
    }

    fun doubleCheck() {
        constructPermissionsRequest(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                hasRecordPermission = false
                binding.txtAudio.setTipDialogEnable(false)
                ToastHelper.show("已拒绝录音权限")
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                if (mAudioRecord == null) {
                    initAudioRecord()
                }
                mAudioRecord?.startRecording()
                bos!!.reset()
                while (start) {
                    val bs =
                        ByteArray(if (2048 > mAudioBufSize) 2048 else mAudioBufSize)
                    val len = mAudioRecord?.read(bs, 0, bs.size) ?: 0
                    bos!!.write(bs, 0, len)
                }
                mAudioRecord?.stop()
                if (running) {
                    saveVoice(bos!!)
                }
            }
        ).launch()
    }

    /**
     * Body of the record thread. Each pass waits for a start permit and captures PCM into bos
     * while start is true. It then stops the recorder, writes the WAV file unless the page is
     * closing, and releases a stop permit. The permit is also released after an exception, so a
     * waiting UI thread always wakes. The loop ends when running is false, which is checked again
     * right after waking.
     */
    fun startRecord() {
        while (running) {
            try {
                semaphoreStart.acquire()
                if (!running) {
                    break
                }
                if (mAudioRecord == null) {
                    initAudioRecord()
                }
                mAudioRecord?.startRecording()
                // Drops the data of the previous recording.
                bos!!.reset()
                while (start) {
                    // Reads use a buffer of at least 2048 bytes. A negative read result would make
                    // write throw, ending this capture through the catch.
                    val bs =
                        ByteArray(if (2048 > mAudioBufSize) 2048 else mAudioBufSize)
                    // read returns the number of bytes captured, and only those are appended.
                    val len = mAudioRecord?.read(bs, 0, bs.size) ?: 0
                    bos!!.write(bs, 0, len)
                }
                mAudioRecord?.stop()
                // A capture that ends because the page is closing is not written.
                if (running) {
                    saveVoice(bos!!)
                }
                semaphoreStop.release() // 录音线程停止
            } catch (e: Exception) {
                e.printStackTrace()
                semaphoreStop.release()
            }
        }
    }

    fun saveVoice(bos: ByteArrayOutputStream) {
        val bs = bos.toByteArray()
        saveRecord(bs)
    }

    /**
     * Writes the captured PCM as a WAV file at mFilePath. RecordHelper builds the header for the
     * data size at 16,000 Hz, the PCM is appended to the header stream, and the whole stream is
     * written to the file. Errors are only logged.
     */
    private fun saveRecord(wav: ByteArray) {
        try {
            val outputStream = FileOutputStream(mFilePath)
            // 生成WAV文件头
            val header = RecordHelper.makeHeader(wav.size, 16000, 1.toShort())

            // 在文件头后追加PCM数据
            header.write(wav, 0, wav.size)
            header.writeTo(outputStream)

            outputStream.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for a refresh of the connection state and restores the notification tag that onPause
     * removed.
     */
    override fun onResume() {
        super.onResume()

        EventUtils.postMessage(R.id.refreshConnectState)
        LCIMNotificationUtils.addTag(mConversation?.conversationId)
        mAdapter?.onResume()
    }

    /**
     * Stops voice playback, hides the recording tip when recording is possible, and removes this
     * conversation's notification tag until onResume.
     */
    override fun onPause() {
        super.onPause()

        pausePlayVoice()
        if (hasRecordPermission) {
            binding.txtAudio.showOrHideTipsDialog(false)
        }
        LCIMNotificationUtils.removeTag(mConversation?.conversationId)
        mAdapter?.onPause()
    }

    /**
     * Stops recording first. With running and start false, releasing both semaphores wakes the
     * record thread and any waiting caller, and the thread sees running false and exits without
     * saving. The player, recorder, adapter and screenshot listener are then released. Any
     * exception is logged, so super.onDestroy still runs.
     */
    override fun onDestroy() {
        running = false
        start = false
        try {
            mPlayer?.stop()
            mPlayer?.release()

            mAdapter?.stopVoiceAnim()
            semaphoreStart.release()
            semaphoreStop.release()

            mRecordThread?.interrupt()
            mAudioRecord?.stop()
            mAudioRecord?.release()

            mAdapter?.onDestory()

            stopScreenShotListen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Opens the picture picker once the camera and storage permissions are granted. The jump flag
     * lets only the first granted callback of this request open it. onActivityResult handles the
     * picker's result under request code 1.
     */
    fun toPhoto() {
        var jump = true
        constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                if (jump) {
                    jump = false
                    PicChoiceHelper.choiceAll(this, 9, 60, true, arrayListOf(), 1)
                }
            }
        ).launch()
    }

    /**
     * Opens the JCamera capture, allowing photos and recordings with a maximum record time of 15,
     * once camera, microphone and storage are granted. CROP_PHOTO is the request code, and the
     * jump flag keeps it to one launch per request.
     */
    fun toVideo() {
        var jump = true
        constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                if (jump) {
                    jump = false
                    JCamera.getInstance().allowPhoto(true).allowRecord(true).setMaxRecordTime(15)
                        .start(this, CROP_PHOTO)
                }
            }
        ).launch()
    }

    /**
     * Opens the location picker under request code 3 once location permission is granted.
     * onActivityResult turns its address, detail and coordinates into a location message.
     */
    fun toMap(){
        val locationCheck =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        var isNotJump = true
        constructPermissionsRequest(
            *locationCheck,
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            onShowRationale = {
            },
            requiresPermission = {
                if(isNotJump){
                    isNotJump = false
                    startActivityForResult(
                        Intent(this, MapLocationActivity::class.java), 3)
                }
            }
        ).launch()
    }

    /**
     * Sends typed text. Like the other publish builders, it checks the conversation and builds an
     * own item with the current timed-clear mode. It adds a time separator if needed, then the
     * item, caches the message locally and hands the item to the matching publish method. The
     * input is cleared right after the item is added.
     */
    private fun publishTxtMsg(text: String) {
        // 检查会话是否存在
        if (!verifyConversation()) {
            return
        }

        // 生成消息体
        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
        model.chatType.set(ChatMsgType.TXT)
        //设置发送消息是阅后即焚/限时阅读的模式
        model.timeClearStatus.set(viewModel.timeClearStatus.get())
        model.timeClearType.set(viewModel.timeClearType.get())

        model.isMineMsg.set(true)
        model.text.set(text)

        //检查添加是否显示时间
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        viewModel.chatContent.set("")
        smoothToBottom()

        // The message is cached before sending, so it exists locally even if sending fails. The
        // send callbacks cache it again with the server's id.
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getTxtMessage(mConversation, model, getAttachment(model)),
            false
        )
        // 发送
        publishTxtMessage(model)
    }

    /**
     * 发送图片
     */
    private fun publishPicList(imgList: List<LocalMedia>) {
        if (!verifyConversation()) {
            return
        }
        // First pass: each picked image is scaled into a compressed copy, named after the picked
        // file name or, when there is none, after its path. The copy's path becomes compressPath.
        val iterator = imgList.iterator()
        //压缩图片
        var filePath: String
        while (iterator.hasNext()) {
            var reduceUri: String?
            val localMedia = iterator.next()
            if (StringUtil.isNullOrWhiteSpace(localMedia.fileName)){
                filePath = StringUtil.getPictureFileName(localMedia.filePath)
            }else{
                filePath = localMedia.fileName
            }
            reduceUri = BitmapUtil.scaleBitmap(this@ChatActivity, localMedia.filePath, filePath)
            localMedia.compressPath = reduceUri
        }

        // Second pass, one message per image. Missing files are skipped with a toast, and width
        // and height are read from the compressed copy.
        imgList.forEach {
            if (TextUtils.isEmpty(it.filePath)) {
                ToastHelper.show("图片不存在")
                return@forEach
            }
            val file = File(it.filePath)
            if (!file.exists()) {
                ToastHelper.show("图片不存在")
                return@forEach
            }
            val picWidth: Int
            val picHeight: Int

            // 生成消息体
            val imageInfo = BitmapUtils.getImageSize(it.compressPath)
            picWidth = imageInfo[0]
            picHeight = imageInfo[1]

            val model = ChatMsgItemViewModel()
            model.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
            model.chatType.set(ChatMsgType.IMG)
            //设置发送消息是阅后即焚/限时阅读的模式
            model.timeClearStatus.set(viewModel.timeClearStatus.get())
            model.timeClearType.set(viewModel.timeClearType.get())

            model.useAsOrigin.set(if (it.isOriginal) 1 else 0)

            // picPath keeps the original and thumbImagePath the compressed copy, which
            // publishImgMessage uploads when it is set.
            model.picPath.set(it.filePath)
            model.thumbImagePath.set(it.compressPath)
            model.remoteFileSize.set(it.size)

            model.picWidth = picWidth
            model.picHeight = picHeight
            model.isMineMsg.set(true)

            //检查添加是否显示时间
            checkAddTimeModel(System.currentTimeMillis())
            mAdapter?.addData(model)
            smoothToBottom()

            LCChatConversationHelp.getInstance(this).cacheConversation(
                mConversation,
                AVIMMessageHelper.getImgFileMessage(
                    mConversation,
                    model,
                    getImageAttachment(model)
                ), false
            )
            // 发送
            publishImgMessage(model)
        }
    }

    /**
     * 发送url图片
     */
    private fun publishPicUrl(imgUrl: String?, width: Int, height: Int) {
        // Sends an image that is already online, as forwarded images are. Width and height come
        // from the caller, and the remote file is cached for display before the item is added.
        if (!verifyConversation()) {
            return
        }
        if (TextUtils.isEmpty(imgUrl)) {
            ToastHelper.show("图片不存在")
            return
        }

        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
        model.chatType.set(ChatMsgType.IMG)
        //设置发送消息是阅后即焚/限时阅读的模式
        model.timeClearStatus.set(viewModel.timeClearStatus.get())
        model.timeClearType.set(viewModel.timeClearType.get())
        model.picUrl.set(imgUrl)
        model.thumbImageUrl.set(imgUrl)
        model.picWidth = width
        model.picHeight = height
        model.isMineMsg.set(true)

        //保存远程图片
        saveImageAndAddItem(model=model,isAddItem = false)

        //检查添加是否显示时间
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getImgUrlMessage(mConversation, model, getImageUrlAttachment(model)),
            false
        )
        // 发送
        publishImgUrlMessage(model)
    }

    /**
     * 发送语音。
     */
    @Throws(FileNotFoundException::class)
    private fun publishVoiceMsg(length: Long) {
        // 检查会话是否存在
        if (!verifyConversation()) {
            return
        }
        // The recording file must exist. Below Android M, the microphone permission is checked
        // again before sending.
        if (FileUtils.fileExists(mFilePath)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !CheckAudioPermission.isHasPermission()) {
                ToastHelper.show("请去设置中的应用管理打开录音权限")
                return
            }
            // 生成消息体
            val model = ChatMsgItemViewModel()
            model.isMineMsg.set(true)
            model.messageType = ChatMsgItemViewModel.TYPE_MINE_AUDIO
            model.chatType.set(
                ChatMsgType.VOICE
            )
            //设置录音时长
            val second = (length / 1000).toInt()
            // The duration is in whole seconds, truncated: 2,500 ms becomes 2 and is shown as 2".
            model.voiceLength = second
            model.voiceDuration.set("$second\"")
            model.voiceFilePath.set(mFilePath)
            //设置发送消息是阅后即焚/限时阅读的模式
            model.timeClearStatus.set(viewModel.timeClearStatus.get())
            model.timeClearType.set(viewModel.timeClearType.get())

            //检查添加是否显示时间
            checkAddTimeModel(System.currentTimeMillis())
            mAdapter?.addData(model)
            smoothToBottom()

            LCChatConversationHelp.getInstance(this).cacheConversation(
                mConversation,
                AVIMMessageHelper.getAudioMessage(mConversation, model, getAttachment(model)),
                false
            )
            publishVoiceMessage(model)
        } else {
            ToastHelper.show("录音失败，请重新录制")
        }
    }

    /**
     * Sends a video that is already online, such as a forwarded one. The remote cover becomes a
     * local thumbnail, and the URL message is cached and then published.
     */
    private fun publishVideo(videoUrl: String?, videoThumbUrl: String?, duration: Long) {
        if (!verifyConversation()) {
            return
        }
        if (videoUrl.isNullOrEmpty()) {
            ToastHelper.show("视频不存在")
            return
        }

        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO
        model.chatType.set(ChatMsgType.VIDEO)
        //设置发送消息是阅后即焚/限时阅读的模式
        model.timeClearStatus.set(viewModel.timeClearStatus.get())
        model.timeClearType.set(viewModel.timeClearType.get())

        model.videoFilePath.set(videoUrl)
        model.picUrl.set(videoThumbUrl)
        model.videoDuration = duration
        model.isMineMsg.set(true)

        //保存视频缩略图
        saveVideoThumbImg(videoThumbUrl ?: "", model)

        //检查添加是否显示时间
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getVideoUrlMessage(
                mConversation,
                model,
                getVideoAttachment(model)
            ),
            false
        )
        // 发送
        publishVideoUrlMessage(model)
    }

    /**
     * Sends a local video file. No message is cached at this point; that happens in the chain that
     * publishVideoMessage starts once the cover frame is ready.
     */
    private fun publishVideo(media: LocalMedia) {
        // 检查会话是否存在
        if (!verifyConversation()) {
            return
        }

        // 生成消息体
        if (TextUtils.isEmpty(media.filePath)) {
            return
        }
        val file = File(media.filePath)
        if (!file.exists()) {
            ToastHelper.show("视频不存在")
            return
        }
        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO
        model.chatType.set(ChatMsgType.VIDEO)
        //设置发送消息是阅后即焚/限时阅读的模式
        model.timeClearStatus.set(viewModel.timeClearStatus.get())
        model.timeClearType.set(viewModel.timeClearType.get())

        model.videoDuration = media.duration
        model.videoFilePath.set(media.filePath)

        model.isMineMsg.set(true)
        //检查添加是否显示时间
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()

        // 发送
        publishVideoMessage(model)
    }

    /**
     * Dispatches picker results by request code; results without data or not marked OK are
     * ignored. Code 1 is the media picker, CROP_PHOTO the camera, 3 the location page and 6 the
     * contact for a card. The mention picker, collection picker, red packet and transfer pages use
     * the codes in Constants.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null || resultCode != Activity.RESULT_OK) return

        if (requestCode == 1) {
            val images = PictureSelector.obtainMultipleResult(data)
            if(images.isNullOrEmpty()){
                return
            }
            // Only a pick of exactly one mp4 is sent as a video; any other pick goes to
            // publishPicList.
            if (images.size == 1 && images[0].mimeType == "video/mp4") {
                //发送视频
                publishVideo(images[0])
                return
            }
            images?.let { publishPicList(it) }
        }
        else if (requestCode == CROP_PHOTO) {
            val filePath = JCamera.getResultPath(data)
            // Camera output is a single file. JCamera tells whether it is a photo or a video, and
            // a video's duration is read from the file.
            if (JCamera.resultIsImg(data))//是否是图片
            {
                val localMedia = LocalMedia()
                localMedia.path = filePath
                localMedia.androidQToPath = filePath
                publishPicList(arrayListOf(localMedia))

            } else {
                val localMedia = LocalMedia()
                localMedia.path = filePath
                localMedia.androidQToPath = filePath
                val duration = VideoUtil.getVideoDuration(filePath)
                localMedia.duration = duration!!
                publishVideo(localMedia)
            }

        }
        else if (requestCode == 3) {
            // 发送地图选择的位置
            val adress: String = data.getStringExtra("address") ?: ""
            val detail: String = data.getStringExtra("detail") ?: ""
            val latitude = data.getDoubleExtra("lat", 0.0)
            val longitude = data.getDoubleExtra("lng", 0.0)
            data.getStringExtra("adcode")

            // Missing coordinates are 0.0 and missing texts empty strings when the location is
            // built.
            val addressModel = AddressModel(adress, detail, latitude, longitude)
            publishAddress(addressModel)
        }
        else if (requestCode == 6) {
            val contacts = data.getSerializableExtra("chooseFriends") as Contacts?
            if (contacts != null) {
                // Confirmation dialog for the card. Sending publishes the card first and then, if
                // the dialog returns text, that text as a separate message.
                CardSendDialog(this)
                    .setNickName(mConversationName ?: "")
                    .setAvatar(mConversationIcon ?: "")
                    .setCardName(String.format(getString(R.string.str_card_name), contacts.nickName))
                    .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                        override fun onSend(value: String?) {
                            publishCard(contacts)
                            value?.let {
                                mOnKeyBoardClickListener?.onSendClick(it)
                            }
                        }
                    }).show()
            }
        }
        else if (requestCode == com.pelvilin.android.common.Constants.REQUEST_CODE_CHOOSE_FRIEND_AT) {
            val contacts = data.getSerializableExtra("chooseFriends")
            if (contacts is Contacts) {
                // A picked member is mentioned by group nickname, or by nickname when there is
                // none. The atAll flag adds a mention of everyone under the "atAll" key, and both
                // can apply to one result.
                setAtUserContent(
                    contacts.id,
                    if (contacts.groupNickName.isNullOrEmpty()) contacts.ni else contacts.groupNickName
                )
            }
            if (data.getBooleanExtra("atAll", false)) {
                setAtUserContent("atAll", "所有人")
            }
        }
        else if(requestCode == com.pelvilin.android.common.Constants.REQUEST_CODE_CHOOSE_COLLECTION){
            // Items chosen from the collection page are sent like forwarded ones and replace any
            // earlier list.
            mForwardMessages = data.getSerializableExtra("transfer_content") as ArrayList<ForwardItem>?
            publishForwardMessage()
        }
        else if (requestCode == com.pelvilin.android.common.Constants.REQUEST_CODE_SEND_REDPOCKET) {
            val obj = data.getSerializableExtra("redPocket")
            if (obj is RedPocketModel) {
                // Red packets carry the sender's group nickname, or an empty one when there is
                // none.
                var groupNickName = viewModel.groupInNickName.get()
                if (groupNickName == null) {
                    groupNickName = ""
                }
                obj.groupNickName = groupNickName
                publishRedPocket(obj)
            }
        }
        else if (requestCode == com.pelvilin.android.common.Constants.REQUEST_CODE_TRANSFER) {
            val objT = data.getSerializableExtra("transferMoney")
            if(objT is RedPocketModel){
                //转账
                publishForward(objT)
            }
        }
    }


    /**
     * Adds and sends a red-packet message carrying the user's id and nickname. It is used for the
     * picker result, SendRedPocketEvent and resend notifications.
     */
    private fun publishRedPocket(redPocketModel: RedPocketModel?) {
        if (!verifyConversation()) {
            return
        }
        Log.i("LCIM_TAG", "插入红包")
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_RED_POCKET
            chatType.set(ChatMsgType.RED_POCKET)
            timeClearStatus.set(viewModel.timeClearStatus.get())
            timeClearType.set(viewModel.timeClearType.get())
            id.set(mPublicId)
            nickName.set(UserInfoUtils.getUserNickName())
            this.redPocketModel.set(redPocketModel)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getRedPocketMessage(
                mConversation,
                model,
                getRedPocketAttachment(model)
            ),
            false
        )
        publishRedPocketMessage(model)

    }

    /**
     * Sends a money transfer item labelled with the conversation name as recipient.
     * publishForwardMessage(model) publishes it through the transfer helper.
     */
    private fun publishForward(transferModel: RedPocketModel?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_TRANSFER
            chatType.set(ChatMsgType.TRANSFER)
            timeClearStatus.set(viewModel.timeClearStatus.get())
            timeClearType.set(viewModel.timeClearType.get())
            id.set(mPublicId)
            nickName.set(UserInfoUtils.getUserNickName())
            this.transferModel.set(transferModel)
            transferToUser.set(mConversationName)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getTransferMessage(
                mConversation,
                model,
                getTransferAttachment(model)
            ),
            false
        )
        publishForwardMessage(model)
    }

    /**
     * Sends a location. A null model does nothing, and one without a location title is rejected
     * with a toast.
     */
    private fun publishAddress(addressModel: AddressModel?) {
        if (!verifyConversation()) {
            return
        }
        if (addressModel != null) {
            if (!addressModel.locationTitle.isNullOrEmpty()) {
                val model = ChatMsgItemViewModel().apply {
                    messageType = ChatMsgItemViewModel.TYPE_MINE_ADDRESS
                    chatType.set(ChatMsgType.ADDRESS)
                    timeClearStatus.set(viewModel.timeClearStatus.get())
                    timeClearType.set(viewModel.timeClearType.get())
                    this.addressModel.set(addressModel)
                    isMineMsg.set(true)
                }
                checkAddTimeModel(System.currentTimeMillis())

                mAdapter?.addData(model)
                smoothToBottom()
                LCChatConversationHelp.getInstance(this).cacheConversation(
                    mConversation,
                    AVIMMessageHelper.getAddressMessage(
                        mConversation,
                        model,
                        getAddressAttachment(model)
                    ),
                    false
                )
                publishAddressMessage(model)
            } else {
                ToastHelper.show("地址不存在")
            }
        }
    }

    /**
     * Sends a contact card. A contact without an id is rejected with a toast, and a null one is
     * ignored.
     */
    private fun publishCard(contacts: Contacts?) {
        if (!verifyConversation()) {
            return
        }
        if (contacts != null) {
            if (!contacts.id.isNullOrEmpty()) {
                val carModel = ChatMsgItemViewModel().apply {
                    messageType = ChatMsgItemViewModel.TYPE_MINE_CARD
                    chatType.set(ChatMsgType.CARD)
                    timeClearStatus.set(viewModel.timeClearStatus.get())
                    timeClearType.set(viewModel.timeClearType.get())
                    cardModel.set(contacts)
                    isMineMsg.set(true)
                }
                checkAddTimeModel(System.currentTimeMillis())

                mAdapter?.addData(carModel)
                smoothToBottom()
                LCChatConversationHelp.getInstance(this).cacheConversation(
                    mConversation,
                    AVIMMessageHelper.getCardMessage(mConversation, carModel, getCardAttachment(carModel)),
                    false
                )
                publishCardMessage(carModel)
            } else {
                ToastHelper.show("名片不存在")
            }
        }
    }

    /**
     * Posts the own notice that a red packet was taken. It uses the shared red-packet notice type
     * and has no timed-clear setting.
     */
    internal fun publishReceiveRedPocket(redPocketModel: RedPocketModel?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_RED_POCKET
            chatType.set(ChatMsgType.RED_POCKET)
            this.redPocketModel.set(redPocketModel)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getReceiveRedPocketMessage(
                mConversation,
                model,
                getRedPocketAttachment(model)
            ),
            false
        )
        publishReceiveRedPocketMessage(model)
    }

    /**
     * Posts the own notice that a transfer was taken, using the transfer attachment.
     */
    internal fun publishReceiveTransfer(redPocketModel: RedPocketModel?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER
            chatType.set(ChatMsgType.TRANSFER)
            transferModel.set(redPocketModel)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getReceiveTransferMessage(
                mConversation,
                model,
                getTransferAttachment(model)
            ),
            false
        )
        publishReceiveTransferMessage(model)
    }

    /**
     * Sends a touch notice naming the friend. The phone vibrates only once the send succeeds.
     */
    private fun publishTouch() {
        if (!verifyConversation()) {
            return
        }
        val touchModel = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TOUCH
            chatType.set(ChatMsgType.TOUCH)
            // The friend's remark name, else the friend's name.
            remarkNickName.set(if (mFriendRemarkNickName.isNullOrEmpty()) mConversationName else mFriendRemarkNickName)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(touchModel)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getTouchMessage(mConversation, touchModel, getAttachment(touchModel)),
            false
        )
        publishTouchMessage(touchModel)
    }

    /**
     * Sends a recall notice for messageId, tagged with the type of the item that deleteMessage
     * last removed. A null or empty id sends nothing.
     */
    internal fun publishRecall(messageId: String?) {
        if (!verifyConversation()) {
            return
        }
        //撤回消息
        if(messageId.isNullOrEmpty()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_RECALL
            chatType.set(ChatMsgType.RECALL)
            recallMessageType.set(mRecallMessageType ?: -1)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getRecallMessage(
                mConversation,
                model,
                getRecallAttachment(messageId, model)
            ),
            false
        )
        publishRecallMessage(messageId, model)
    }

    /**
     * Sends a sticker by URL. The URL also goes into the attachment as stickerUrl, which receivers
     * read back.
     */
    private fun publishGif(gifUrl: String) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_GIF
            chatType.set(ChatMsgType.GIF)
            timeClearStatus.set(viewModel.timeClearStatus.get())
            timeClearType.set(viewModel.timeClearType.get())
            this.gifUrl.set(gifUrl)
            isMineMsg.set(true)
        }

        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getGifMessage(mConversation, model, getGifAttachment(gifUrl, model)),
            false
        )
        publishGifMessage(gifUrl, model)
    }

    /**
     * Posts a notice that screenshot reporting changed. status is sent as screenShortStatus, and
     * receivers adopt it as their screenshot setting.
     */
    private fun publishScreenShort(status: Int) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
            chatType.set(ChatMsgType.SCREEN_SHORT)
            screenStatus.set(status)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getScreenShortMessage(
                mConversation,
                model,
                getScreenShortAttachment(model)
            ),
            false
        )
        publishScreenShortMessage(model)
    }

    /**
     * Posts a notice of the new timed-clear period. Its attachment comes from
     * getScreenShortAttachment, and the period itself travels in the base attachment's view-model
     * fields, which notifyTimerClear sets before calling.
     */
    private fun publishTimerClear(second: Int) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TIMER_CLEAR
            chatType.set(ChatMsgType.TIMER_CLEAR)
            timeClearType.set(second)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getTimerClearMessage(
                mConversation,
                model,
                getScreenShortAttachment(model)
            ),
            false
        )
        publishTimerClearMessage(model)
    }

    /**
     * Posts a system notice text as an own item. When the friend relation blocks sending,
     * publishSystemMessage only caches it locally.
     */
    private fun publishSystem(content: String?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_SYSTEM
            chatType.set(ChatMsgType.SYSTEM)
            text.set(content)
            isMineMsg.set(true)
        }

        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getSystemMessage(
                mConversation,
                model,
                getAttachment(model)
            ),
            false
        )
        publishSystemMessage(model)
    }

    /**
     * Posts member invite or remove notices, with the member data sent as JSON in editMemberData.
     */
    private fun publishInviteToGroup(groupMember: GroupMemberModel?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP
            chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
            groupMemberModel.set(groupMember)
            isMineMsg.set(true)
        }

        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getInviteToGroupMessage(
                mConversation,
                model,
                getGroupMemberAttachment(model)
            ),
            false
        )
        publishInviteToGroupMessage(model)
    }

    private fun publishRemoveFromGroup(groupMember: GroupMemberModel?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP
            chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
            groupMemberModel.set(groupMember)
            isMineMsg.set(true)
        }

        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getRemoveFromGroupMessage(
                mConversation,
                model,
                getGroupMemberAttachment(model)
            ),
            false
        )
        publishRemoveFromGroupMessage(model)
    }

    /**
     * Applies a join-request decision from a bundle holding status and messageId. Without a
     * conversation or a bundle nothing happens.
     */
    private fun publishApplyToGroupState(bundle: Bundle?) {
        if (!verifyConversation()) {
            return
        }
        bundle?.let {
            val status = it.getInt("status")
            val messageId = it.getString("messageId") ?: ""
            // Update the status on the first listed message with this id and publish it
            mAdapter?.data?.filter { other -> other.messageId.equals(messageId, false) }
                ?.let { result ->
                    if (result.isNotEmpty()) {
                        result[0].applyToGroupStatus.set(status)
                        publishApplyToGroupStateMessage(result[0])
                    }
                }
        }
    }

    /**
     * Sends a merged chat record, which travels as JSON in chatRecordsData.
     */
    private fun publishRecords(recordForwardItem: RecordForwardItem?) {
        if (!verifyConversation()) {
            return
        }
        val model = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD
            chatType.set(ChatMsgType.CHAT_RECORD)
            recordForwardModel.set(recordForwardItem)
            isMineMsg.set(true)
        }
        checkAddTimeModel(System.currentTimeMillis())

        mAdapter?.addData(model)
        smoothToBottom()
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getRecordsMessage(
                mConversation,
                model,
                getChatRecordAttachment(model)
            ),
            false
        )
        publishRecordMessage(model)
    }


    /**
     * 组装文本消息
     */
    private fun publishTxtMessage(model: ChatMsgItemViewModel) {
        // Publishes the text with its mention data. Both outcomes store the server's message id
        // and cache the message again; success also starts the timed-clear countdown.
        if (!verifyChatRelation(model)) {
            return
        }
        LCIMPublishHelper.publishTxtMsg(mConversation, model, getTxtAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                LogUtil.e("发送消息--------->异常===》$errorMsg")
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                mAtUserMaps.clear()
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                LogUtil.e("发送消息--------->正常")
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                mAtUserMaps.clear()
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                saveTimeClearStartTime(model)
            }
        })

    }

    /**
     * Uploads the image file before the message is sent. A missing local file removes an already
     * cached message and its item. Without a network the item is marked failed so it can be
     * resent. PublishImgProgressCallback receives the upload's progress.
     */
    @Synchronized
    private fun publishImgMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) {
            return
        }

        if (model.picPath.get().isNullOrEmpty() || !File(model.picPath.get()!!).exists()) {
            ToastHelper.show("要发布的图片不存在")
            if (model.avimMessage != null) {
                mConversation?.removeFromLocalCache(model.avimMessage)
                mAdapter?.removeData(model)
            }
            return
        }

        if (!NetworkUtil.isConnected(this)) {
            model.chatStatus.set(ChatState.ERROR)
            return
        }

        // The compressed copy is uploaded when there is one, otherwise the original. The AVFile
        // name comes from the path's file name.
        val localImgPath = if (model.thumbImagePath.get().isNullOrEmpty()) model.picPath.get() else model.thumbImagePath.get()

        val file = AVFile(StringUtil.getPictureFileName(localImgPath!!), File(localImgPath))
        file.saveInBackground(PublishImgProgressCallback(this, file, model))
    }

    /**
     * 发布图片Url
     */
    private fun publishImgUrlMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) {
            return
        }
        if (model.picUrl.get().isNullOrEmpty()) {
            ToastHelper.show("要发布的图片不存在")
            if (model.avimMessage != null) {
                mConversation?.removeFromLocalCache(model.avimMessage)
                mAdapter?.removeData(model)
            }
            return
        }

        LCIMPublishHelper.publishImgUrlMsg(mConversation, model, getAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                LCChatFilePathCacheHelp.getInstance(this@ChatActivity).cacheImageInfo(mConversationId, model.messageId,
                        "", model.picUrl.get(), model.picWidth, model.picHeight, "IMG", model.id.get(), model.nickName.get(),
                        model.avatar.get())
                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 组装语音消息
     */
    private fun publishVoiceMessage(model: ChatMsgItemViewModel) {
        // Publishes a voice file. On success, the local path is stored as failureVoice on the
        // message and the duration is taken from the sent message (at least 1, truncated). Its
        // voice status becomes 1 in the store, and the timed-clear countdown starts.
        if (!verifyChatRelation(model)) {
            return
        }
        if (model.voiceFilePath.get().isNullOrEmpty() || !File(model.voiceFilePath.get()!!).exists()) {
            ToastHelper.show("要发布的语音不存在")
            if (model.avimMessage != null) {
                mConversation?.removeFromLocalCache(model.avimMessage)
                mAdapter?.removeData(model)
            }
            return
        }

        LCIMPublishHelper.publishAudioMsg(mConversation, model, getAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                mFilePath = model.voiceFilePath.get()
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                if (imMsg is AVIMAudioMessage) {
                    imMsg.attrs.put("failureVoice", model.voiceFilePath.get())
                    var d = imMsg.duration
                    var i = d.toInt()
                    Log.i("ChatMsg", "聊天语音时长 ——> $d ——> $i ——> ${Math.round(d)}")
                    if (d < 1) {
                        i = 1
                    }
                    model.voiceLength = i
                    model.voiceDuration.set("$i\"")

                }
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                LCChatConversationHelp.getInstance(this@ChatActivity).updateVoiceStatusByMessageId(mConversationId, model!!.messageId, 1)
                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 发送视频Url
     */
    private fun publishVideoUrlMessage(model: ChatMsgItemViewModel) {
        // Publishes a video that already has a URL; nothing is uploaded and no local file is
        // needed.
        if (!verifyChatRelation(model)) {
            return
        }
        if (model.videoFilePath.get().isNullOrEmpty()) {
            ToastHelper.show("要发布的视频不存在")
            return
        }
        LCIMPublishHelper.publishVideoUrlMsg(mConversation, model, getVideoAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 发布视频文件
     */
    private fun publishVideoMessage(model: ChatMsgItemViewModel) {
        //处理、发布视频
        if (model.videoFilePath.get().isNullOrEmpty() || !File(model.videoFilePath.get()!!).exists()) {
            // A missing file removes any cached message and its item, and processing stops here.
            ToastHelper.show("要发布的视频不存在")

            if (model.avimMessage != null) {
                mConversation?.removeFromLocalCache(model.avimMessage)
                mAdapter?.removeData(model)
            }
            return
        }
        // The first frame is read on the io thread.
        Observable.just(model.videoFilePath.get())
                .subscribeOn(Schedulers.io())
                .map(object : Function<String?, String?> {
                    // Runs on the io thread. It grabs the frame at time 0, releases the retriever
                    // in every case, and saves the frame scaled as the video thumbnail; the
                    // returned value is that thumbnail's path.
                    override fun apply(t: String): String? {
                        //保存第一帧图片
                        val media = MediaMetadataRetriever()
                        val frameAtTime = try {
                            media.setDataSource(model.videoFilePath.get())
                            media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
                        } finally {
                            media.release()
                        }
                        saveBitmap(frameAtTime!!, model.videoFilePath.get() ?: "", model, "VIDEO")
                        return model.videoThumbFilePath.get()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                // With the first frame saved: cache the message, upload the frame as the cover,
                // then publish the video with it.
                .subscribe(PublishVideoObserver(this, model))
    }

    /**
     * Publishes a local video once its cover is uploaded (PublishVideoObserver).
     */
    internal fun publishVideoMsg(model: ChatMsgItemViewModel) {
        // On success the local video file is deleted and the item switches to the uploaded URL.
        // That URL is cached with the thumbnail, duration and sender.
        LCIMPublishHelper.publishVideoMsg(mConversation, model, getVideoAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)

                if (imMsg is AVIMVideoMessage) {
                    FileUtils.delFile(File(model.videoFilePath.get()!!), true)

                    model.videoFilePath.set(imMsg.fileUrl)

                    Log.i("ChatMsg", "视频路径 ——> ${imMsg.fileUrl}")

                    LCChatFilePathCacheHelp.getInstance(this@ChatActivity).cacheVideoInfo(mConversationId, model!!.messageId,
                            model!!.picUrl.get(), imMsg.fileUrl, model!!.videoFilePath.get(), model!!.videoDuration, "VIDEO",
                            model!!.id.get(), model!!.nickName.get(), model!!.avatar.get())
                }

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 发送地址
     */
    private fun publishAddressMessage(model: ChatMsgItemViewModel) {
        // Same send pattern as the other publishers: the relation check may stop it, both
        // callbacks store the server id and cache the message again, and success starts the
        // timed-clear countdown.
        if (!verifyChatRelation(model)) {
            return
        }
        LCIMPublishHelper.publishAddressMsg(mConversation, model, getAddressAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 发布名片
     */
    private fun publishCardMessage(model: ChatMsgItemViewModel) {
        // Card sends follow the same pattern, including the countdown on success.
        if (!verifyChatRelation(model)) {
            return
        }
        LCIMPublishHelper.publishCardMsg(mConversation, model, getCardAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 发布红包
     */
    private fun publishRedPocketMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) {
            return
        }
        LCIMPublishHelper.publishRedPocketMsg(mConversation, model, getRedPocketAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    // The helpers that publish chat messages of each kind to the conversation and the builders of
    // their attachment maps.

    /**
     * 发送领取红包消息
     */
    private fun publishReceiveRedPocketMessage(model: ChatMsgItemViewModel) {
        // Unlike the content sends, the received red packet, received transfer, touch, recall,
        // record, screenshot and timed-clear sends start no countdown on success.
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishReceiveRedPocketMsg(
            mConversation,
            model,
            getRedPocketAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 转发消息
     */
    private fun publishForwardMessage(model: ChatMsgItemViewModel) {
        // Publishes a transfer item through the transfer helper. It is also used when a transfer
        // is resent.
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishTransferMsg(
            mConversation,
            model,
            getTransferAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                    saveTimeClearStartTime(model)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送领取转账消息
     */
    private fun publishReceiveTransferMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishReceiveTransferMsg(
            mConversation,
            model,
            getTransferAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送戳一下消息
     */
    private fun publishTouchMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishTouchMsg(
            mConversation, model, getAttachment(model),
            object : OnSendMessageListener {
                // Vibration confirms a touch only after it was sent.
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    startVibrate()
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送撤回消息
     */
    private fun publishRecallMessage(messageId: String, model: ChatMsgItemViewModel) {
        // The recalled message's id travels in the attachment as messageId. Receivers delete the
        // item and stored copy with that id (see onEventReceiver).
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishRecallMsg(
            mConversation,
            model,
            getRecallAttachment(messageId, model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送GIF消息
     */
    private fun publishGifMessage(gifUrl: String, model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishGifMsg(
            mConversation, model, getGifAttachment(gifUrl, model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                    saveTimeClearStartTime(model)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送聊天记录消息
     */
    private fun publishRecordMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishRecordsMsg(
            mConversation,
            model,
            getChatRecordAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送截屏消息
     */
    private fun publishScreenShortMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishScreenShortMsg(
            mConversation,
            model,
            getScreenShortAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送阅后即焚消息
     */
    private fun publishTimerClearMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) return
        LCIMPublishHelper.publishTimerClearMsg(mConversation,
            model,
            getAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    //----------------------------------------------------------------------------
    //系统消息 start---------------------------------------------------------------
    //----------------------------------------------------------------------------
    /**
     * 发送系统消息
     */
    private fun publishSystemMessage(model: ChatMsgItemViewModel) {
        // System notices go through verifySystemContinue, which caches a local copy instead of
        // sending when the friend has removed or blocked the user.
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishSystemMsg(mConversation,
            model,
            getAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送邀请入群消息
     */
    private fun publishInviteToGroupMessage(model: ChatMsgItemViewModel) {
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishInviteToGroupMsg(mConversation,
            model,
            getGroupMemberAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送移除群人员消息
     */
    private fun publishRemoveFromGroupMessage(model: ChatMsgItemViewModel) {
        if (!verifySystemContinue(model)) return
        LCIMPublishHelper.publishRemoveFromGroupMsg(mConversation,
            model,
            getGroupMemberAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * 发送申请入群的状态变更消息
     */
    private fun publishApplyToGroupStateMessage(model: ChatMsgItemViewModel) {
        // Has no relation check and creates no list item. It only sends the decision and, once
        // sent, stores the new status on the original request message; failures are ignored.
        LCIMPublishHelper.publishApplyToGroupStateMsg(mConversation,
            getApplyToGroupStateAttachment(model),
            object : OnSendMessageListener {
                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    LCChatConversationHelp.getInstance(this@ChatActivity)
                        .updateApplyToGroupState(
                            mConversationId,
                            model.messageId,
                            model.applyToGroupStatus.get()
                        )
                }

                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                }
            })
    }

    //----------------------------------------------------------------------------
    //系统消息 end-----------------------------------------------------------------
    //----------------------------------------------------------------------------

    private fun getAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> {
        // Base attributes sent with every message: sender, receiver, conversation type, the
        // current timed-clear mode, UUID, resend flag, remark name, group nickname and
        // do-not-disturb status. The typed builders add their own keys to a new map built by this
        // call each time.
        return hashMapOf<String, Any?>().apply {
            put("id", mPublicId)
            put("avatar", UserInfoUtils.getUserAvatar())
            put("nickname", UserInfoUtils.getUserNickName())
            put("receiveId", mReceiveId)
            put("receiveNickName", mConversationName)
            put(
                "receiveAvatar",
                mConversationIcon
            )
            put("conversationType", mChatType)
            put(
                "isMessageClearEnable",
                viewModel.timeClearStatus.get()
            )
            put(
                "messageClearTimePeriod",
                viewModel.timeClearType.get()
            )
            put("UUID", model.messageUUID)
            put("isReSend", model.isReSend.get())
            put(
                "remarkNickName",
                mFriendRemarkNickName
            )
            put(
                "groupNickName",
                viewModel.groupInNickName.get()
            )
            put(
                "disturbStatus",
                viewModel.disturbStatus.get()
            )
        }
    }

    /**
     * Mention data is added only when there are mentions: type 2 when everyone was mentioned, else
     * 1. Example: {"u1":"Tom"} gives 1; a map that also holds the "atAll" key gives 2. The map
     * itself goes in as JSON.
     */
    private fun getTxtAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> =
        getAttachment(model).apply {
            if (mAtUserMaps.size > 0) {
                put(
                    "isAtMessageEnable",
                    if (mAtUserMaps.containsKey("atAll")) 2 else 1
                )
                put("atMemberData", Gson().toJson(mAtUserMaps))
            }
        }

    /**
     * 获取视频附加参数
     */
    fun getVideoAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> =
        getAttachment(model).apply {
            // The cover is the remote URL when known, otherwise the local thumbnail path.
            val url =
                if (model.picUrl.get().isNullOrEmpty()) model.videoThumbFilePath.get() else model.picUrl.get()
            put(
                "thumbnail_url", url
            )
            put(
                "failureVideo",
                model.videoFilePath.get()
            )
            put("duration", model.videoDuration)
        }

    /**
     * 获取位置消息附加参数
     */
    private fun getAddressAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> =
        getAttachment(model).apply {
            put(
                "locationDetail", Gson().toJson(model.addressModel.get())
            )
        }

    /**
     * 获取发送图片附加
     */
    fun getImageAttachment(model: ChatMsgItemViewModel): MutableMap<String, Any?> =
        getAttachment(model).apply {
            put(
                "thumbnail_url",
                model.thumbImageUrl.get()
            )
            put(
                "useAsOrigin",
                model.useAsOrigin.get()
            )
            put(
                "remote_file_size",
                model.remoteFileSize.get()
            )
        }

    /**
     * These casts hold because getAttachment builds its map with hashMapOf, which returns a
     * HashMap.
     */
    private fun getImageUrlAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["failurePic"] = model.picUrl.get()
        return m
    }

    private fun getCardAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["userDetailModel"] = Gson().toJson(model.cardModel.get())
        return m
    }

    private fun getRedPocketAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["redPocketDetail"] = Gson().toJson(model.redPocketModel.get())
        return m
    }

    private fun getTransferAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["transferDetail"] = Gson().toJson(model.transferModel.get())
        return m
    }

    private fun getRecallAttachment(messageId: String, model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["messageId"] = messageId
        return m
    }

    private fun getGifAttachment(gifUrl: String, model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["stickerUrl"] = gifUrl
        return m
    }

    private fun getChatRecordAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["chatRecordsData"] = Gson().toJson(model.recordForwardModel.get())
        return m
    }

    private fun getScreenShortAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["screenShortStatus"] = model.screenStatus.get()
        return m
    }

    private fun getGroupMemberAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["editMemberData"] = Gson().toJson(model.groupMemberModel.get())
        return m
    }

    private fun getApplyToGroupStateAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["groupId"] = mReceiveId
        m["messageId"] = model.messageId
        m["handleState"] = model.applyToGroupStatus.get()
        return m
    }

    private fun getForwardAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = HashMap<String, Any?>()
        m["isMessageClearEnable"] = viewModel.timeClearStatus.get()
        m["messageClearTimePeriod"] = viewModel.timeClearType.get()
        m["useAsOrigin"] = model.useAsOrigin.get()
        m["remote_file_size"] = model.remoteFileSize.get()
        return m
    }

    /**
     * 检测是否为好友
     */
    fun verifyChatRelation(model: ChatMsgItemViewModel): Boolean {
        var isContinue = true
        if (mChatType == 0) {
            LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId, object : LCChatProfilesCallBack {
                override fun done(im: IMUser?, e: Exception?) {
                    if (im != null) {
                        when (im.friendAndSelfRelation) {
                            0 -> {//您不是好友关系
                                isContinue = false
                                model.chatStatus.set(ChatState.ERROR)
                                publishSystem("对方已将您从好友列表中删除")
                                LCChatConversationHelp.getInstance(this@ChatActivity).updateMessageStatus(mConversationId, model.messageUUID, AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode)//更新消息为失败状态
                            }
                            1 -> {//好友关系，不处理
                            }
                            2 -> {//已将您屏蔽
                                isContinue = false
                                model.chatStatus.set(ChatState.ERROR)
                                publishSystem("对方已屏蔽您的消息")
                                LCChatConversationHelp.getInstance(this@ChatActivity).updateMessageStatus(mConversationId, model.messageUUID, AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode)//更新消息为失败状态
                            }
                        }
                    }
                }
            })
        }
        return isContinue
    }

    /**
     * 检测关系
     */
    private fun verifySystemContinue(model: ChatMsgItemViewModel): Boolean {
        // Same lookup for system notices. When the user has been removed or blocked, the notice is
        // kept locally instead: a system message with the base attributes, the item's text, the
        // current time and a random UUID as id is cached without sending.
        var isContinue = true
        if (mChatType == 0) {
            LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId, object : LCChatProfilesCallBack {
                override fun done(im: IMUser?, e: Exception?) {
                    if (im != null) {
                        when (im.friendAndSelfRelation) {
                            0, 2 -> {//您不是好友关系 //已将您屏蔽
                                isContinue = false
                                val message = AVIMSystemMessage()
                                message.setAttrs(getAttachment(model))
                                message.text = model.text.get()
                                message.timestamp = System.currentTimeMillis()
                                message.messageId = UUID.randomUUID().toString()
                                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, message, false)//不发送-加入缓存中
                            }
                            1 -> {//好友关系，不处理
                            }
                        }
                    }
                }
            })
        }
        return isContinue
    }

    /**
     * 获取图片宽高
     */
    private fun setPictureWH(picUrl: String?, model: ChatMsgItemViewModel) {
        if (StringUtil.isNullOrWhiteSpace(picUrl))
            return
        Observable.create(ObservableOnSubscribe<IntArray> { emitter ->
            emitter.onNext(MediaUtils.getImageSizeForUrl(picUrl))
            emitter.onComplete()
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<IntArray> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(imageWh: IntArray) {
                        model.picWidth = imageWh[0]
                        model.picHeight = imageWh[1]
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * 缓存音频文件
     */
    private fun saveAudio(audioPath: String?, model: ChatMsgItemViewModel) {
        // Caches a remote voice file under its URL's file name. An existing copy is used at once.
        // Otherwise an AVFile for the URL is saved in the background, and at 100% the item points
        // at the cache path. Exceptions are only logged, leaving the remote URL in place.
        if (audioPath.isNullOrEmpty())
            return
        try {
            val audioFileName = StringUtil.getAudioFileName(audioPath)
            val mediaDir = File(PictureFileUtils.getAudioDiskCacheDir(this))
            if (mediaDir.mkdirs() || mediaDir.isDirectory) {
                val mediaFile = File(mediaDir, audioFileName)
                if (!FileUtils.fileExists(mediaFile.absolutePath)) {
                    val aVFile = AVFile(audioFileName, audioPath, null)
                    aVFile.saveInBackground(true, object : ProgressCallback() {
                        override fun done(percentDone: Int?) {
                            if (percentDone == 100) {
                                model.voiceFilePath.set(mediaFile.absolutePath)
                            }
                        }
                    })
                } else {
                    model.voiceFilePath.set(mediaFile.absolutePath)
                    LogUtil.e("已存的音频路径====" + mediaFile.absolutePath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 缓存视频
     */
    private fun saveVideo(videoUrl: String?, messageId: String, model: ChatMsgItemViewModel) {
        // Caches a clicked video in the video cache once. When the download reaches 100%, the item
        // points at the local copy.
        if (videoUrl.isNullOrEmpty())
            return
        val videoFileName = StringUtil.getVideoFileName(videoUrl)
        val videoDir = File(PictureFileUtils.getVideoDiskCacheDir(this))
        if (videoDir.mkdirs() || videoDir.isDirectory) {
            var videoFile = File(videoDir, videoFileName)
            if (!FileUtils.fileExists(videoFile.absolutePath)) {
                val aVFile = AVFile(videoFileName, videoUrl, null)
                aVFile.saveInBackground(true, object : ProgressCallback() {
                    override fun done(percentDone: Int?) {
                        if (percentDone == 100) {
                            model.videoFilePath.set(videoFile.absolutePath)
                        }
                    }
                })
            }
        }
    }

    /**
     * 缓存图片
     */
    private fun saveImageAndAddItem(model: ChatMsgItemViewModel, isAddItem: Boolean) {
        // Caches an image's thumbnail, or the full image when there is no thumbnail URL. With
        // isAddItem true the item is added only once the file is local, so incoming images appear
        // after their download. A cached file also refreshes the item's width and height from the
        // file; a fresh download keeps the sizes the item already had.
        var imageUrl = model.thumbImageUrl.get()
        if (imageUrl.isNullOrEmpty())
            imageUrl = model.picUrl.get()
        if (imageUrl.isNullOrEmpty())
            return
        val imageDir = File(PictureFileUtils.getDiskCacheDir(this))
        if (imageDir.mkdirs() || imageDir.isDirectory) {
            val imageFile = File(imageDir, StringUtil.getPictureFileName(imageUrl))
            if (FileUtils.fileExists(imageFile.absolutePath)) {
                val imageWh = MediaUtils.getImageSizeForUrl(imageFile.absolutePath)
                model.picWidth = imageWh[0]
                model.picHeight = imageWh[1]
                //添加至list,因为该消息网络下载属于异步操作，刷新列表会有缝隙
                model.thumbImagePath.set(imageFile.absolutePath)
                if (isAddItem) {
                    checkAddTimeModel(model.releaseTime)
                    mAdapter?.addData(model)
                    smoothToBottom()//自动滚动到底部
                    saveTimeClearStartTime(model)
                }
            } else {
                val imageFileName = StringUtil.getPictureFileName(imageUrl)
                val mediaFile = File(PictureFileUtils.getDiskCacheDir(this), imageFileName)
                val aVFile = AVFile(imageFileName, imageUrl, null)
                aVFile.saveInBackground(true, object : ProgressCallback() {
                    override fun done(percentDone: Int?) {
                        if (percentDone == 100) {
                            model.thumbImagePath.set(mediaFile.absolutePath)
                            if (isAddItem) {
                                checkAddTimeModel(model.releaseTime)
                                mAdapter?.addData(model)
                                smoothToBottom()
                                saveTimeClearStartTime(model)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 缓存视频缩略图
     */
    private fun saveVideoThumbImg(picUrl: String, model: ChatMsgItemViewModel) {
        // Loads the cover with Glide after the storage permission request, then saves a scaled
        // copy through saveBitmap as the item's video thumbnail.
        val check = constructPermissionsRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onShowRationale = { request ->
                    request.proceed()
                },
                onPermissionDenied = {
                    PermissionSettingUtil.jumpToAppDetailSetting(this@ChatActivity)
                },
                onNeverAskAgain = {
                    ToastHelper.show(getString(R.string.txt_permission_never))
                }
        ) {
            Glide.with(this@ChatActivity).asBitmap().load(picUrl).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap(resource, picUrl, model, "VIDEO")
                }
            })
        }
        check.launch()
    }

    /**
     * 缓存图片缩略图
     */
    fun saveBitmap(resource: Bitmap, url: String, target: ChatMsgItemViewModel, type: String) {
        // Scales a bitmap into the cache within a 200 dp box. Images whose integer side ratio is
        // above 2 (at least three times) get the fixed half-size short side; others keep their
        // ratio with the long side at the maximum. Example with a 400 px box: 300×900 gives
        // 200×400, and 600×400 gives 400×266. The result path becomes the video thumbnail or the
        // item's picUrl and is cached with the item's details.
        val maxHW = DisplayUtil.dpToPixel(this, 200.0f)
        val targetW: Int
        val targetH: Int
        if (resource.height / resource.width > 2) {//h>w*2
            targetW = maxHW / 2
            targetH = maxHW
        } else if (resource.width / resource.height > 2) {//w>h*2
            targetH = maxHW / 2
            targetW = maxHW
        } else if (resource.height > resource.width) {//h>w
            targetH = maxHW
            targetW = resource.width * maxHW / resource.height
        } else {
            targetW = maxHW
            targetH = resource.height * maxHW / resource.width
        }
        val savePath = BitmapUtil.scaleBitmap(this, resource, targetW, targetH, StringUtil.getPictureFileName(url))
        if ("VIDEO".equals(type)) {
            target.videoThumbFilePath.set(savePath)
            LCChatFilePathCacheHelp.getInstance(this).cacheVideoInfo(mConversationId, target.messageId, savePath, target.videoFilePath.get(), target.videoFilePath.get(), target.videoDuration, type, target.id.get(),
                    target.nickName.get(), target.avatar.get())
        } else {
            target.picUrl.set(savePath)
            LCChatFilePathCacheHelp.getInstance(this).cacheImageInfo(mConversationId, target.messageId, savePath, url, target.picWidth, target.picHeight, type, target.id.get(),
                    target.nickName.get(), target.avatar.get())
        }
        LogUtil.e("缓存缩略图路径====" + savePath)
    }

    /**
     * Red packets from the send page arrive on the main thread and get the sender's group nickname
     * before sending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SendRedPocketEvent) {
        event.model?.groupNickName = viewModel.groupInNickName.get() ?: ""
        publishRedPocket(event.model)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TransferEvent) {
        publishForward(event.model)
    }

    // The handler that receives an incoming chat message event, builds the matching chat item for
    // each message type and adds it to the list.

    @Subscribe
    fun onEventReceiver(event: LCIMIMTypeMessageEvent) {
        // The work runs on the UI thread. Messages for other conversations are ignored, and one
        // item is built per type from the message attributes, with the sender id choosing the own
        // or other layout. Own items are marked sent. Most types add a separator, append and
        // scroll, and content types also start the timed-clear countdown. Any exception is logged
        // and the message dropped.
        runOnUiThread {
            try {
                val conversation = event.conversation

                if (conversation.conversationId != mConversation?.conversationId
                        || conversation.conversationId.isNullOrEmpty()
                ) return@runOnUiThread
                // The sender's remark name comes from the event metadata, or is empty when absent.
                val remarkName = event.metaData?.get("reNickName")?.toString() ?: ""

                when (val message = event.message) {
                    is AVIMTextMessage -> {
                        //文本消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.TXT)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        // A missing timed-clear attribute means off (0) or no period (-1). Present
                        // values must be Int, or the cast throws and the catch drops the message.
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        // Text items take the conversation type from this page, not from the
                        // attribute.
                        mMsgItem.conversationType.set(mChatType)
                        mMsgItem.text.set(message.text)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMImageMessage -> {
                        //图片消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.IMG)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)

                        //fileUrl 即图片地址
                        mMsgItem.thumbImageUrl.set(message.attrs["thumbnail_url"]?.toString() ?: "")
                        mMsgItem.picUrl.set(message.fileUrl)
                        mMsgItem.useAsOrigin.set(
                                (message.attrs["useAsOrigin"]
                                        ?: 0) as Int)
                        // remote_file_size is read through its string form, so any numeric type
                        // works; missing means 0.
                        mMsgItem.remoteFileSize.set(message.attrs["remote_file_size"]?.toString()?.toLong() ?: 0)
                        mMsgItem.picWidth = message.width
                        mMsgItem.picHeight = message.height
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_IMG
                        }

                        mMsgItem.releaseTime = message.timestamp
                        // The item is added only after the image is cached locally; releaseTime
                        // feeds the separator check there.
                        saveImageAndAddItem(mMsgItem, true)
                    }
                    is AVIMGifMessage -> {
                        //GIF消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.GIF)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.gifUrl.set(message.attrs["stickerUrl"] as String?)
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_GIF
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_GIF
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMAudioMessage -> {
                        //语音消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.VOICE)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())

                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)

                        // Negative durations are made positive, and those under one second show as
                        // 1.
                        var duration = abs(message.duration)
                        if (duration < 1) duration = 1.0

                        mMsgItem.voiceDuration.set(duration.toInt().toString() + "\"")
                        mMsgItem.voiceLength = duration.toInt()
                        mMsgItem.voiceFilePath.set(message.fileUrl)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_AUDIO
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_AUDIO
                        }
                        // Voice items do not start a timed-clear countdown here.
                        saveAudio(message.fileUrl, mMsgItem)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMVideoMessage -> {
                        //视频消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.VIDEO)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.videoFilePath.set(message.fileUrl)
                        mMsgItem.picUrl.set(message.attrs["thumbnail_url"].toString())
                        // The duration attribute is parsed from its string form; missing means 0.
                        mMsgItem.videoDuration = (message.attrs["duration"]?.toString()
                                ?: "0".toString()).toLong()
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_VIDEO
                        }
                        saveVideoThumbImg(message.attrs["thumbnail_url"].toString(), mMsgItem)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMLocationMessage -> {
                        //位置消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.ADDRESS)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        if (message.attrs["locationDetail"] != null) {
                            mMsgItem.addressModel.set(
                                    Gson().fromJson(message.attrs["locationDetail"].toString(), AddressModel::class.java))
                        }
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_ADDRESS
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_ADDRESS
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMRedPacketMessage -> {
                        //红包消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.RED_POCKET)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        if (message.attrs["redPocketDetail"] != null) {
                            mMsgItem.redPocketModel.set(
                                    Gson().fromJson(message.attrs["redPocketDetail"].toString(), RedPocketModel::class.java))
                        }
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_RED_POCKET
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_RED_POCKET
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMCardMessage -> {
                        //名片
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        if (message.attrs["userDetailModel"] != null) {
                            mMsgItem.cardModel.set(
                                    Gson().fromJson(message.attrs["userDetailModel"].toString(), Contacts::class.java))
                        }
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_CARD
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_CARD
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMReceiveRedPacketMessage -> {
                        //收到的红包消息，
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_RED_POCKET
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        if (message.attrs["redPocketDetail"] != null) {
                            mMsgItem.redPocketModel.set(Gson().fromJson(message.attrs["redPocketDetail"].toString(), RedPocketModel::class.java))
                        }
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMTouchMessage -> {
                        //双击拍一拍消息
                        val mMsgItem = ChatMsgItemViewModel()
                        // A touch adds its notice and makes the phone vibrate.
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_TOUCH
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        startVibrate()
                    }
                    is AVIMRecallMessage -> {
                        //撤回消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_RECALL
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        // The recalled message's item and stored copy are removed before the
                        // recall notice is added.
                        deleteMessage(message.attrs["messageId"]?.toString() ?: "", "")
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMTransferMessage -> {
                        //转账消息，
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.TRANSFER)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        if (message.attrs["transferDetail"] != null) {
                            mMsgItem.transferModel.set(Gson().fromJson(message.attrs["transferDetail"].toString(), RedPocketModel::class.java))
                        }

                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_TRANSFER
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_TRANSFER
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMReceiveTransferMessage -> {
                        //收款消息，
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.TRANSFER)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        if (message.attrs["transferDetail"] != null) {
                            mMsgItem.transferModel.set(Gson().fromJson(message.attrs["transferDetail"].toString(), RedPocketModel::class.java))
                        }

                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_RECEIVE_TRANSFER
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_RECEIVE_TRANSFER
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()

                        //将收款消息状态，回调到转账消息
                        mAdapter?.data?.filter {
                            it.transferModel.get()?.pocketId?.let { str ->
                                str == mMsgItem.transferModel.get()?.pocketId
                            } == true
                        }?.apply {
                            if (this.isNotEmpty()) {
                                this[0].transferStatus.set(1)
                                //保存收款消息状态到数据库
                                LCChatConversationHelp.getInstance(this@ChatActivity)
                                        .updateTransferStatus(mConversationId, this[0].messageId, 1)
                            }
                        }
                    }
                    is AVIMScreenShortMessage -> {
                        //截屏消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_SCREEN_SHORT
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.screenStatus.set(message.attrs["screenShortStatus"] as Int? ?: 0)
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        // The peer's screenshot setting becomes this chat's, which starts or stops
                        // the listener through the callback registered in loadChatConfig.
                        viewModel.screenshotStatus.set(mMsgItem.screenStatus.get())
                    }
                    is AVIMTimerClearMessage -> {
                        //定时清理消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_TIMER_CLEAR
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        val clearEnable: Int = (message.attrs["isMessageClearEnable"]
                                ?: 0) as Int
                        val clearPeriod: Int = (message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.timeClearStatus.set(clearEnable)
                        mMsgItem.timeClearType.set(clearPeriod)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        // Adopts the new timed-clear mode, so later own messages are sent with it.
                        viewModel.timeClearStatus.set(clearEnable)
                        viewModel.timeClearType.set(clearPeriod)
                    }
                    is AVIMSystemMessage -> {
                        //系统通知消息，
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.text.set(message.text)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()

                        // Group state follows the notice text. The phrases for turning all-member
                        // mute and member protection on or off set the matching view-model flags;
                        // other texts change nothing.
                        when {
                            message.text.contains("开启全员禁言") -> viewModel.forbiddenStatus.set(1)
                            message.text.contains("关闭全员禁言") -> viewModel.forbiddenStatus.set(0)
                            message.text.contains("开启群成员保护模式") -> viewModel.memberProtectionStatus.set(1)
                            message.text.contains("关闭群成员保护模式") -> viewModel.memberProtectionStatus.set(0)
                        }
                    }
                    is AVIMInviteToGroupMessage -> {
                        //拉人进群
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_INVITE_TO_GROUP
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        mMsgItem.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
                        mMsgItem.groupMemberModel.set(
                                Gson().fromJson(message.attrs["editMemberData"].toString(), GroupMemberModel::class.java))
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMRemoveFromGroupMessage -> {
                        //踢人出群
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_REMOVE_FROM_GROUP
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        mMsgItem.chatType.set(ChatMsgType.INVITE_OR_REMOVE_MEMBER)
                        mMsgItem.groupMemberModel.set(
                                Gson().fromJson(message.attrs["editMemberData"].toString(), GroupMemberModel::class.java))
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMChatRecordsMessage -> {
                        //聊天记录消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        if (message.attrs["chatRecordsData"] != null) {
                            mMsgItem.recordForwardModel.set(
                                    Gson().fromJson(message.attrs["chatRecordsData"].toString(), RecordForwardItem::class.java))
                        }
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_CHAT_RECORD
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_CHAT_RECORD
                        }
                        mMsgItem.chatType.set(ChatMsgType.CHAT_RECORD)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMApplyToGroupMessage -> {
                        //进群申请消息，仅群主或管理员显示
                        if (viewModel.isLeaderOrManager.get() == 0) return@runOnUiThread

                        // Join requests are shown only to leaders or managers; when
                        // isLeaderOrManager is 0 the message was dropped just above.
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_GROUP
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.text.set(message.text)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        mMsgItem.chatType.set(ChatMsgType.APPLY_TO_GROUP)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMApplyToGroupStateMessage -> {
                        //进群申请操作消息
                        val messageId = message.attrs["messageId"]
                        val handleState = message.attrs["handleState"]

                        // No new item is added; the decision is copied onto the first item
                        // carrying the request's message id.
                        val tempList = mAdapter?.data?.filter {
                            it.messageId ?: "" == messageId
                        }
                        if (!tempList.isNullOrEmpty() && handleState != null) {
                            tempList[0].applyToGroupStatus.set(handleState as Int)
                        }
                    }
                    is AVIMUserBannedStateMessage -> {
                        //禁言与非禁言消息
                        val mMsgItem = ChatMsgItemViewModel()
                        // Like in parseData, mute notices are shown as others' plain text.
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_TEXT
                        mMsgItem.chatType.set(ChatMsgType.TXT)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.conversationType.set(mChatType)
                        mMsgItem.text.set(message.text)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMThirdShareMessage -> {
                        //第三方分享消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.chatType.set(ChatMsgType.THIRD_SHARE)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.remarkNickName.set(remarkName)
                        mMsgItem.groupInNickName.set(message.attrs["groupNickName"]?.toString())
                        if (message.attrs["thirdShareData"] != null) {
                            mMsgItem.thirdShareForwardModel.set(
                                    Gson().fromJson(message.attrs["thirdShareData"].toString(), ThirdShareForwardItem::class.java))
                        }
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.timeClearStatus.set((message.attrs["isMessageClearEnable"]
                                ?: 0) as Int)
                        mMsgItem.timeClearType.set((message.attrs["messageClearTimePeriod"]
                                ?: -1) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)

                        if (mMsgItem.isMineMsg.get()) {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_MINE_THIRD_SHARE
                            mMsgItem.chatStatus.set(ChatState.SUCCESS)
                        } else {
                            mMsgItem.messageType = ChatMsgItemViewModel.TYPE_OTHER_THIRD_SHARE
                        }
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                        saveTimeClearStartTime(mMsgItem)
                    }
                    is AVIMGroupBannedStateMessage -> {
                        //群全员禁言与解禁消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
                        mMsgItem.chatType.set(ChatMsgType.SYSTEM)
                        mMsgItem.text.set(message.text)
                        mMsgItem.id.set(message.attrs["id"].toString())
                        mMsgItem.nickName.set(message.attrs["nickname"].toString())
                        mMsgItem.avatar.set(message.attrs["avatar"].toString())
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMApplyAddFriendMessage -> {
                        //添加好友申请消息
                        val mMsgItem = ChatMsgItemViewModel()
                        mMsgItem.messageType = ChatMsgItemViewModel.TYPE_APPLY_TO_ADD_FRIEND
                        mMsgItem.chatType.set(ChatMsgType.APPLY_ADD_FRIEND)
                        mMsgItem.text.set(message.text)
                        if (message.attrs["applyAddFriendData"] != null) {
                            mMsgItem.applyAddFriendModel.set(
                                    Gson().fromJson(message.attrs["applyAddFriendData"].toString(), NewFriendBean::class.java))
                        }
                        mMsgItem.conversationType.set((message.attrs["conversationType"]
                                ?: 0) as Int)
                        mMsgItem.messageId = message.messageId
                        mMsgItem.isMineMsg.set(message.from == mPublicId)
                        checkAddTimeModel(message.timestamp)

                        mAdapter?.addData(mMsgItem)
                        smoothToBottom()
                    }
                    is AVIMFileMessage -> {
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 保存倒计时开始时间,并显示倒计时
     */
    internal fun saveTimeClearStartTime(model: ChatMsgItemViewModel) {
        // Starts timed clearing for an item with status 1. The start time is set only once. At 0
        // it becomes now and is stored, and the countdown starts in the store's callback. A
        // non-zero start, as from history, goes straight to the countdown, so time already passed
        // counts.
        if (model.timeClearStatus.get() == 1) {
            if (model.timeClearStart == 0L) {
                model.timeClearStart = System.currentTimeMillis()

                LCChatConversationHelp.getInstance(this).updateTimeClearStartTime(
                    mConversationId,
                    model.messageId,
                    model.timeClearStart,
                    object : LCChatConversationHelp.UpdateStatuSuccessCallBack {
                        override fun onCallBack() {
                            startTimeClearCountDown(model)
                        }
                    })

            } else {
                startTimeClearCountDown(model)
            }
        }
    }

    /**
     * 显示倒计时
     */
    private fun startTimeClearCountDown(model: ChatMsgItemViewModel) {
        // Counts down timeClearType seconds from timeClearStart, showing whole seconds left, and
        // deletes the item at the end; if the time is already up it deletes at once. Example: type
        // 30 started 10 s ago counts down from 20,000 ms. A period of 0 or less only shows the
        // label for immediate clearing.
        if (model.timeClearType.get() > 0) {
            val curTime = System.currentTimeMillis() - model.timeClearStart
            if (curTime < model.timeClearType.get().times(1000)) {
                val mTimeClearTimer = object : CountDownTimer(
                    model.timeClearType.get().times(1000) - curTime,
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        model.timeClearSurplusTxt.set((millisUntilFinished / 1000).toString())
                    }

                    override fun onFinish() {
                        deleteMessage(model.messageId, model.messageUUID)
                    }
                }
                mTimeClearTimer.start()
            } else {
                deleteMessage(model.messageId, model.messageUUID)
            }
        } else {
            model.timeClearSurplusTxt.set("即刻")
        }
    }

    /**
     * 添加一条时间数据
     */
    internal fun checkAddTimeModel(releaseTime: Long) {
        // Adds a separator before the next appended item when the list is empty, or when
        // releaseTime is more than defaultInterval after the last item's createTime. Example: last
        // item at 100,000 ms and new at 250,000 ms gives 150,000, so one is added. Callers run
        // this before addData, so the separator comes first.
        if (mAdapter?.data != null && mAdapter!!.data.isNotEmpty()) {
            if (releaseTime - mAdapter!!.data.last().createTime > defaultInterval) {
                addTimeModel(releaseTime)
            }
        } else {
            addTimeModel(releaseTime)
        }
    }

    /**
     * A separator item's createTime is its message's time, so sorting keeps it next to that
     * message. This overload appends to the adapter; the next one appends to a list being built.
     */
    private fun addTimeModel(releaseTime: Long) {
        ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TIME
            chatType.set(ChatMsgType.TIME)
            createTime = releaseTime
            chatTime.set(
                LCIMTimeUtil.getConversationTime(releaseTime)
            )
            mAdapter?.addData(this)
        }
    }

    private fun addTimeModel(releaseTime: Long, list: ArrayList<ChatMsgItemViewModel>) {
        ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TIME
            chatType.set(ChatMsgType.TIME)
            createTime = releaseTime
            chatTime.set(
                LCIMTimeUtil.getConversationTime(releaseTime)
            )
            list.add(this)
        }
    }

    /**
     * 手机振动
     */
    fun startVibrate() {
        // After the vibrate permission request, the page shakes and the phone vibrates. Android
        // reads the pattern as alternating off and on times starting with off, so it waits 300 ms
        // and vibrates 200 ms, three times. Repeat index -1 plays it once.
        val check = constructPermissionsRequest(
            Manifest.permission.VIBRATE,
            onShowRationale = { request -> request.proceed() },
            onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
            onNeverAskAgain = { ToastHelper.show(getString(R.string.txt_permission_never)) }
        ) {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            //震动
            val anim = AnimationUtils.loadAnimation(this, R.anim.shake_anim)
            binding.root.startAnimation(anim)
            //震动节奏
            val mPattern = longArrayOf(300, 200, 300, 200, 300, 200)
            //震动一次
            vibrator?.vibrate(mPattern, -1, null)
        }
        check.launch()
    }

    private fun pausePlayVoice() {
        // Pauses only a voice that is playing and stops the item animation. The same path resumes
        // on the next click.
        if (mPlayer != null && mPlayer!!.isPlaying) {
            mPlayer?.pause()
            mAdapter?.stopVoiceAnim()
        }
    }

    //打开Gif、image图片资源
    private fun goPicturePreview(url: String?) {
        // Opens the full-screen preview over all stickers, images and videos in the list, in list
        // order. Local images show from their file with the remote URL as original; remote ones
        // show from the URL with the thumbnail as preview. The start position is the last entry
        // whose path or original path equals url, else 0. Downloads from the preview go to
        // downloadImageUrl.
        if (mAdapter?.data == null || mAdapter?.data?.isNullOrEmpty() == true) return
        if (url.isNullOrEmpty()) return

        val selectMedias: ArrayList<LocalMedia> = arrayListOf()
        var position = 0
        mAdapter?.data?.forEach {
            when (it.chatType.get()) {
                ChatMsgType.GIF -> {
                    LocalMedia().apply {
                        path = it.gifUrl.get()
                        mimeType = "image/jpeg"
                        selectMedias.add(this)

                    }
                }
                ChatMsgType.IMG -> {
                    LocalMedia().apply {
                        //设置本地图片
                        if (FileUtils.fileExists(it.picPath.get())) {
                            originalPath = it.picUrl.get()
                            path = it.picPath.get()
                        } else {
                            //设置远程加载图片
                            originalPath = it.picUrl.get()
                            path = it.picUrl.get()
                            //设置预览小图(如果有加载小图的加载小图.没有的自动加载其他的)
                            compressPath =
                                if (!it.thumbImageUrl.get().isNullOrEmpty()) it.thumbImageUrl.get() else it.picUrl.get()
                            isOriginal = it.useAsOrigin.get() == 1
                            size = it.remoteFileSize.get()
                            isCompressed = true
                        }
                        mimeType = "image/jpeg"
                        selectMedias.add(this)
                    }
                }
                ChatMsgType.VIDEO -> {
                    LocalMedia().apply {
                        path = it.videoFilePath.get()
                        coverImage = it.videoThumbFilePath.get()
                        mimeType = "video/mp4"
                        selectMedias.add(this)
                    }
                }
                else -> {
                }
            }
        }

        selectMedias.forEachIndexed { index, localMedia ->
            if (localMedia.path == url || localMedia.originalPath == url) {
                position = index
            }
        }

        val selectorStyle = PictureParameterStyle()
        selectorStyle.isShowTitle = false

        PictureSelector.create(this)
            .setPictureStyle(selectorStyle)
            .isNotPreviewDownload(true)
            .isPreviewVideo(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .onPreviewDownloadListener { downloadPath -> downloadImageUrl(downloadPath) }
            .openExternalPreview(position, selectMedias)

    }

    private fun downloadImageUrl(imageUrl: String?) {
        // Saves the first image matching the URL, by full or thumbnail URL, into the image cache.
        // When the download completes it sets the item's picPath, which goPicturePreview then
        // shows as the local file.
        if (imageUrl == null) return

        if (mAdapter?.data != null) {
            var imageList: List<ChatMsgItemViewModel> = mAdapter!!.data.filter {
                it.picUrl.get() == imageUrl || it.thumbImageUrl.get() == imageUrl
            }
            if (imageList.isEmpty()) return
            val url = imageList[0].picUrl.get()
            val suffix = StringUtil.getPictureFileName(url)
            val downloadDir = File(PictureFileUtils.getDiskCacheDir(this))
            if (!downloadDir.mkdirs() && !downloadDir.isDirectory) {
                return
            }
            val downloadFile = File(downloadDir, suffix)

            val AVFile = AVFile(suffix, url, null)
            AVFile.saveInBackground(
                true,
                object : ProgressCallback() {
                    override fun done(percentDone: Int?) {
                        if (percentDone == 100) {
                            imageList[0].picPath.set(downloadFile.absolutePath)
                        }
                    }
                }
            )
        }

    }

    /**
     * Jumps so that the item at position - 1 is at the top, without animation.
     */
    private fun smoothToPosition(position: Int) {
        (binding.recyclerChat.getLayoutManager() as LinearLayoutManager?)!!.scrollToPositionWithOffset(
            position - 1,
            0
        )
    }

    internal fun smoothToTop() {
        (binding.recyclerChat.getLayoutManager() as LinearLayoutManager?)!!.scrollToPositionWithOffset(
            0,
            0
        )
    }

    /**
     * Follows new messages only when the user is near the end: it jumps to the last item when
     * fewer than 4 items lie after the last visible one. Example: with 50 items and 47 last
     * visible the gap is 3, so it scrolls; with 40 visible the gap is 10 and the position stays.
     */
    internal fun smoothToBottom() {
        val layoutManager = binding.recyclerChat.getLayoutManager() as LinearLayoutManager?
        if (mAdapter!!.itemCount - layoutManager!!.findLastVisibleItemPosition() < 4) {
            layoutManager.scrollToPositionWithOffset(
                mAdapter!!.itemCount - 1,
                0
            )
        }
    }

    /**
     * Always jumps to the last item.
     */
    internal fun smoothToBottomPosition() {
        val layoutManager = binding.recyclerChat.getLayoutManager() as LinearLayoutManager?
        layoutManager!!.scrollToPositionWithOffset(
            mAdapter!!.itemCount - 1,
            0
        )
    }

    /**
     * 移动
     */
    fun moveImage(data: ArrayList<ChatAlbumBean>?) {
        // Sends the chosen images and videos to the album. On success it leaves multi-select and
        // restores the list.
        if (data != null) {
            var bean = RequestListImageBean(data)

            viewModel.photoListAdd(bean, object : RequestCallback<Any> {
                override fun onSuccess(data: Any?) {
                    ToastHelper.show("移动成功")
                    viewModel.isMultiChoose.set(false)
                    mAdapter?.restoreDatas()
                }

            })
        }
    }

    /**
     * 收藏: the images (album type 0) and videos (type 2) of the list go to the favourites, each with
     * the sender of the checked message it came from; other entries are skipped.
     */
    private fun collectImage(data: ArrayList<ChatAlbumBean>) {
        val checked = mAdapter?.data?.filter { it.isMultiChecked.get() } ?: emptyList()
        data.filter { it.type == 0 || it.type == 2 }.forEach { bean ->
            val message = checked.firstOrNull { getMoveItem(it).content == bean.content }
            viewModel.collect(
                RequestCollocationBean(
                    bean.content,
                    if (bean.type == 0) 3 else 4,
                    message?.nickName?.get() ?: "",
                    message?.id?.get() ?: "",
                    "${System.currentTimeMillis()}"
                )
            )
        }
        viewModel.isMultiChoose.set(false)
        mAdapter?.restoreDatas()
    }

    /**
     * addAtInfo
     */
    private fun setAtUserContent(userId: String, nickName: String) {
        // Records a mention and writes it into the input; a user already mentioned is ignored. The
        // name is followed by a zero-width space and a blank, and an "@" is added unless the text
        // already ends with one. Example: "hi @" plus "Tom" gives "hi @Tom" + marker + " ", while
        // "hi" gives "hi@Tom" + marker + " ". The cursor then moves to the end.
        if (!mAtUserMaps.containsKey(userId)) {
            mAtUserMaps[userId] = nickName

            if (viewModel.chatContent.get() != null && (viewModel.chatContent.get() as String).endsWith(
                    "@"
                )
            ) {
                findViewById<EditText>(R.id.edit_chat).setText(
                    String.format(
                        "%s%s\u200B ",
                        viewModel.chatContent.get(),
                        nickName
                    )
                )
            } else {
                findViewById<EditText>(R.id.edit_chat).setText(
                    String.format(
                        "%s@%s\u200B ",
                        viewModel.chatContent.get(),
                        nickName
                    )
                )
            }
            findViewById<EditText>(R.id.edit_chat).setSelection(findViewById<EditText>(R.id.edit_chat).text.length)
        }
    }

    // Turns a chat message into a forward item; unsupported types become an "other" item.
    fun getForwardItem(msg: ChatMsgItemViewModel): ForwardItem {
        val item: ForwardItem
        when (msg.chatType.get()) {
            ChatMsgType.TXT -> {
                item = TextForwardItem(msg.text.get().orEmpty())
                item.type = RecordTypeEnum.Text.value
            }

            ChatMsgType.IMG -> {
                item = ImageForwardItem(
                    msg.picUrl.get().orEmpty(), msg.picWidth, msg.picHeight
                )
                item.type = RecordTypeEnum.Image.value
            }

            ChatMsgType.VIDEO -> {
                item = VideoForwardItem(
                    msg.videoFilePath.get().orEmpty(), msg.videoDuration, msg.picUrl.get()
                )
                item.type = RecordTypeEnum.Video.value
            }

            ChatMsgType.ADDRESS -> {
                item = AddressForwardItem(msg.addressModel.get())
                item.type = RecordTypeEnum.Address.value
            }

            ChatMsgType.CHAT_RECORD -> {
                item = msg.recordForwardModel.get() ?: RecordForwardItem("", "", null)
                item.type = RecordTypeEnum.Record.value
            }

            else -> {
                item = OtherForwardItem().also {
                    it.type = RecordTypeEnum.Other.value
                }
            }
        }
        // Every item carries its sender and its send time, taken from releaseTime.
        item.sendId = msg.id.get()
        item.sendName = msg.nickName.get()
        item.sendAvatar = msg.avatar.get()
        item.sendTime = msg.releaseTime

        return item
    }

    // Builds an album entry from an image or video message.
    internal fun getMoveItem(msg: ChatMsgItemViewModel): ChatAlbumBean {
        val chatAlbumBean = ChatAlbumBean()
        when (msg.chatType.get()) {
            ChatMsgType.IMG -> {
                chatAlbumBean.content = msg.picUrl.get().orEmpty()
                chatAlbumBean.type = 0
                chatAlbumBean.videoTime = "0"
            }

            ChatMsgType.VIDEO -> {
                chatAlbumBean.content = msg.videoFilePath.get().orEmpty()
                chatAlbumBean.type = 2
                // videoTime is videoDuration divided by 1000 in whole numbers: 15,500 becomes
                // "15". Types other than image and video leave the bean empty.
                chatAlbumBean.videoTime = (msg.videoDuration / 1000).toString()
            }

            else -> {}
        }
        return chatAlbumBean
    }

    // Reacts to the notifications sent to this page, keyed by message id
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            //接收好友推送 好友申请 已同意
            R.id.notifyApplyAddFriendStatus -> {
                // Marks every item from this applicant's account as accepted ("1").
                val accountId = msg.obj as String?
                mAdapter?.data?.filter {
                    it.applyAddFriendModel.get()?.accountId == accountId
                }?.map {
                    it.applyAddFriendModel.get()?.applyStatus = "1"
                }

            }

            R.id.notifyMessageList -> {
                //刷新消息 展示新消息
                if (mAdapter?.data.isNullOrEmpty()) {
                    return
                }
                val conversationId = mConversation?.conversationId ?: ""
                val bean = mAdapter?.data?.last()
                val createTime =
                        if (mAdapter == null || mAdapter?.data == null || bean == null) {
                            System.currentTimeMillis()
                        } else {
                            bean.createTime
                        }
                // Appends stored messages newer than the newest item, starting 100 ms after it,
                // and jumps to the end.
                queryNextPageMessage(conversationId, createTime + 100, true)
                smoothToBottomPosition()
            }
            //接受好友推送 好友信息更新
            R.id.notifyUserAvatar -> {
                val bundle = msg.obj as Bundle?
                val id = bundle?.getString("id")
                val avatar = bundle?.getString("avatar")

                // Updates the avatar on every item of that user and redraws the list.
                mAdapter?.data?.filter {
                    it.id.get() == id
                }?.map {
                    it.avatar.set(avatar)
                }
                mAdapter?.notifyDataSetChanged()
            }
            //接收推送 更新群内备注
            R.id.notifyGroupInNameModify -> {
                val bundle = msg.obj as Bundle?
                val id = bundle?.getString("id")
                val receiveId = bundle?.getString("receiveId")
                val avatar = bundle?.getString("groupNickName")
                // Only for this group: updates the group nickname on that member's items.
                if (receiveId != null && receiveId.equals(this.mReceiveId)) {
                    mAdapter?.data?.filter {
                        it.id.get() == id
                    }?.map {
                        it.groupInNickName.set(avatar)
                    }
                    mAdapter?.notifyDataSetChanged()
                }
            }

            //接收推送 我更新群内备注
            R.id.notifyMyGroupInNameModify -> {
                val nickName = msg.obj as String?

                viewModel.groupInNickName.set(nickName)
            }

            R.id.notifyGroupState -> {
                val conversationId = msg.obj as String?
                if (mConversationId.equals(conversationId)) {
                    viewModel.getGroupDetail(mReceiveId ?: "")
                }
            }

            R.id.notifyResendRedPocket -> {
                // Resend request: the red packet arrives as JSON and is sent again as a new
                // message.
                val name = msg.obj as String?
                name?.let {
                    val model = Gson().fromJson(name, RedPocketModel::class.java)
                    publishRedPocket(model)
                }
            }

            R.id.notifyApplyToGroupState -> {
                // Reloads the group details and applies the decision to the request message.
                var bundle: Bundle? = msg.obj as Bundle?
                viewModel.getGroupDetail(mReceiveId ?: "")
                publishApplyToGroupState(bundle)
            }

            //接收推送 用户备注更新
            R.id.notifyUserInfo -> {
                val bundle = msg.obj as Bundle?
                if (bundle != null) {
                    var modifyName = bundle.getString("modifyName")
                    if (modifyName == null) {
                        modifyName = ""
                    }
                    val userId = bundle.getString("userId") ?: ""
                    // A single chat shows the new remark name as its title; a group updates the
                    // remark on that user's items.
                    if (mChatType == 0) {
                        viewModel.chatTitle.set(modifyName)
                    } else {
                        mAdapter?.data?.filter {
                            it.id.get().equals(userId)
                        }?.map {
                            it.remarkNickName.set(modifyName)
                        }

                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }

            R.id.notifyGroupOfDelete -> {
                val groupMemberModel = msg.obj as GroupMemberModel?
                publishRemoveFromGroup(groupMemberModel)
                viewModel.getGroupDetail(mReceiveId ?: "")
            }

            R.id.notifyGroupOfAdd -> {
                val groupMemberModel = msg.obj as GroupMemberModel?
                publishInviteToGroup(groupMemberModel)
                viewModel.getGroupDetail(mReceiveId ?: "")
            }

            R.id.notifyDeleteMessagesNotice -> {
                val id = msg.obj as String?
                id?.let {
                    // The notice carries message ids separated by ";". Each listed id is removed
                    // from the list and from the store, and the list is redrawn once at the end.
                    val ids = it.split(";")
                    ids?.let {
                        mAdapter?.data?.iterator()?.let { iterator ->
                            while (iterator.hasNext()) {
                                val chatMessage = iterator.next()
                                ids.forEach { messageId ->
                                    if (chatMessage.messageId.equals(messageId)) {
                                        iterator.remove()
                                        LCChatConversationHelp.getInstance(this)
                                                .deleteByMessageId(messageId)
                                    }
                                }
                            }
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }

            R.id.notifyGroupNotice -> {
                // Group announcements are posted as a system notice quoting the content.
                val content = msg.obj as String?
                val format = String.format("群公告 \"%s\"", content)
                publishSystem(format)
            }

            R.id.notifyMemberProtection -> {
                val bundle = msg.obj as Bundle?
                val isOpen = bundle?.getInt("status") ?: 0
                viewModel.memberProtectionStatus.set(isOpen)

                // The notice names the group leader when isLeaderOrManager is 1, otherwise a
                // manager.
                var content = if (isOpen == 1) {
                    StringBuilder().apply {
                        append(if (viewModel.isLeaderOrManager.get() == 1) "群主" else "管理员")
                        append("开启群成员保护模式\n群成员不是好友不得互看资料")
                    }.toString()
                } else {
                    "${if (viewModel.isLeaderOrManager.get() == 1) "群主" else "管理员"}关闭群成员保护模式"
                }
                publishSystem(content)
            }

            R.id.notifyGroupForbidden -> {
                val bundle = msg.obj as Bundle?
                val isOpen = bundle?.getInt("status") ?: 0
                // The leader (1) keeps their own forbidden flag; everyone else takes the new
                // state.
                if (viewModel.isLeaderOrManager.get() != 1) {
                    viewModel.forbiddenStatus.set(isOpen)
                }

                var content = if (isOpen == 1) {
                    StringBuilder().apply {
                        append(if (viewModel.isLeaderOrManager.get() == 1) "群主" else "管理员")
                        append("开启全员禁言")
                    }.toString()
                } else {
                    "${if (viewModel.isLeaderOrManager.get() == 1) "群主" else "管理员"}关闭全员禁言\n您可以继续发言"
                }
                publishSystem(content)
            }

            //定时清除
            R.id.notifyTimerClear -> {
                val second = msg.obj as Int
                // A period of 0 or more turns timed clearing on and a negative one turns it off;
                // the period is stored and then announced.
                viewModel.timeClearStatus.set(if (second >= 0) {
                    1
                } else {
                    0
                })
                viewModel.timeClearType.set(second)
                publishTimerClear(second)
            }

            //截屏通知
            R.id.notifyScreenShot -> {
                val shortType = msg.obj as Int?
                viewModel.screenshotStatus.set(if (shortType == null) 0 else shortType)
                publishScreenShort(shortType ?: 0)
            }

            //群成员退出
            R.id.notifyMemberQuitGroup -> {
                val conversationId = msg.obj as String?
                if (mConversationId.equals(conversationId)) {
                    viewModel.getGroupDetail(mReceiveId ?: "")
                }
            }

            R.id.notifyQuitGroup -> {
                finish()
            }

            R.id.notifyGroupNameModify -> {
                val bundle = msg.obj as Bundle?
                var modifyName = ""
                bundle?.get("modifyName")?.let {
                    modifyName = it as String
                }
                viewModel.chatTitle.set(modifyName)
            }

            R.id.notifyContactOfDelete -> {
                finish()
            }

            R.id.notifyClearHistoryChat -> {
                // Clears only the list; stored messages are left as they are here.
                mAdapter?.data?.clear()
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    internal fun deleteMessage(messageId: String?, messageUUID: String?) {
        // Removes the first item matching the id or UUID, remembers its type and text for a
        // recall, and removes a separator directly before it. The stored copy is deleted in every
        // case, even when no item matched. Example: in [sep, A, B], removing A also removes sep
        // and leaves [B]; removing B leaves [sep, A].
        val m = mAdapter?.data?.filter { it.messageId?.equals(messageId) == true || it.messageUUID?.equals(messageUUID) == true }
        if (m?.isNotEmpty() == true) {
            mRecallMessageType = m[0].messageType
            mRecallContent = m[0].text.get()
            val index = mAdapter?.data?.indexOf(m[0]) ?: -1
            if (index >= 0) {
                mAdapter?.remove(index)
            }
            if (index > 0 && ChatMsgItemViewModel.TYPE_TIME == mAdapter?.data?.get(index - 1)?.messageType) {
                mAdapter?.remove(index - 1)
            }
        }
        deleteMessageByIdOrUUID(messageId, messageUUID)
    }

    private fun deleteMessageByIdOrUUID(messageId: String?, messageUUID: String?) {
        // Deletes the stored message by id when it has one, also dropping its cached file paths,
        // otherwise by UUID.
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
        // Unsent input is saved as the conversation's draft and announced before closing. Every
        // finish reports RESULT_OK.
        if (!viewModel.chatContent.get().isNullOrEmpty()) {
            val bundle = Bundle()
            bundle.putString("conversation_id", mConversationId)
            bundle.putString("content", viewModel.chatContent.get())
            EventUtils.postMessage(R.id.notifyTxtDraft, bundle)
            LCChatLastConversationHelp.getInstance(this).updateLastDraftMessage(mConversationId, viewModel.chatContent.get())
        }
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    private fun startScreenShotListen() {
        // The flag keeps the listener from being started twice. Each screenshot taken posts a
        // system notice.
        if (!isHasScreenShotListener) {
            if (screenShotListenManager != null) {
                screenShotListenManager?.setListener { s ->
                    Log.e("===", "onShot: 获得截图路径：$s")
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
            // The root's bottom moved up, as happens when the keyboard opens, so the list is laid
            // out again and jumps to the newest item. An oldBottom of -1 is ignored.
            binding.recyclerChat.requestLayout()
            smoothToBottomPosition()
        }
    }

    /////////////////////////////////////////////////////////////////////////
    // ViewModel Listener
    /////////////////////////////////////////////////////////////////////////
    inner class OnKeyBoardClickListener : ChatViewModel.Listener {
        /**
         * Handles the toolbar and input actions bound through the layout.
         */
        val activity: ChatActivity
            get() = this@ChatActivity

        /**
         * Back in multi-select only leaves it; otherwise the page closes and finish saves the
         * draft.
         */
        override fun onBackClick() {
            if (viewModel.isMultiChoose.get()) {
                mAdapter?.restoreDatas()
                viewModel.isMultiChoose.set(false)
            } else {
                finish()
            }
        }

        /**
         * Opens the single-chat or group details page with this chat's ids.
         */
        override fun onChatMore() {
            if (mChatType == 0) {
                ChatP2PDetailsActivity.start(this@ChatActivity, mConversationId
                    ?: "", mReceiveId
                    ?: "", mConversationName, mConversationIcon, mFriendRemarkNickName ?: "")
            } else {
                ChatP2GDetailsActivity.start(this@ChatActivity, mReceiveId
                    ?: "", mConversationId ?: "")
            }
        }

        /**
         * Toggles between text and voice input. Switching to text reopens the keyboard, and
         * switching to voice closes keyboard and panels. The 20 ms delayed scroll runs after the
         * layout has changed.
         */
        override fun onInputTypeClick(type: ChatType) {
            if (type == ChatType.AUDIO) {
                viewModel.inputType.set(ChatType.TXT)
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                KPSwitchConflictUtil.showKeyboard(binding.kpsPanel, binding.editChat)
            } else {
                viewModel.inputType.set(ChatType.AUDIO)
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpsPanel)
                viewModel.isShowPanel.set(false)
            }
            Handler().postDelayed({
                smoothToBottomPosition()
            }, 20)
        }

        override fun onEmojiClick(view: View) {
            // Which sticker view is shown depends on which tab was tapped.
            viewModel.isGifEmoji.set(view.id == R.id.img_gif)
        }

        override fun onSendClick(msg: String) {
            // Empty text is ignored.
            if (TextUtils.isEmpty(msg)) return
            publishTxtMsg(msg)
        }

        override fun onMultiTransmit() {
            // Checked items are forwarded one by one or merged. MultiTransmitItemClickListener
            // receives the checked items and this listener.
            mAdapter?.data?.filter { it.isMultiChecked.get() }?.apply {
                if (isNotEmpty()) {
                    BottomChoiceDialog(this@ChatActivity)
                        .setList(mutableListOf("逐条转发", "合并转发"))
                        // 0 one by one, 1 merged into one record
                        .setOnItemClickListener(MultiTransmitItemClickListener(this@apply, this@OnKeyBoardClickListener))
                        .show()
                } else {
                    ToastHelper.show("请至少选择一项进行转发")
                }
            }
        }

        override fun onMultiMoreAlbum() {
            // Only images and videos can go to the album. If none is supported, a notice is shown.
            // If some are, a dialog's confirm moves the supported ones and its cancel hands all
            // entries to collectImage. If all are, they are moved at once.
            mAdapter?.data?.filter { it.isMultiChecked.get() }?.apply {
                if (isNotEmpty()) {
                    val list = ArrayList<ChatAlbumBean>()
                    mAdapter?.data?.filter { it.isMultiChecked.get() }?.forEach {
                        list.add(getMoveItem(it))
                    }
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
            // Removes the checked items from the list and the store and leaves multi-select. It
            // then reloads the last stored message so the conversation preview shows the new last
            // message.
            val del = mAdapter?.getChooseDatas()
            mAdapter?.data?.apply {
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
            mAdapter?.notifyDataSetChanged()
            mAdapter?.restoreDatas()
            viewModel.isMultiChoose.set(false)
            LCChatConversationHelp.getInstance(this@ChatActivity).queryLastMessage(mConversationId, LCChatConversationHelp.QueryLastMessageCallBack { bean ->
                LCChatLastConversationHelp.getInstance(this@ChatActivity).updateLastMessage(mConversationId, bean)
                EventUtils.postMessage(R.id.cmdUpdateLastContent)
            })
        }
    }

    // The listeners for the at-tip bar, the key bar, the emoji picker and the chat message items.

    inner class VoiceCompletionListener : MediaPlayer.OnCompletionListener {
        /**
         * When playback ends, the item animation is stopped.
         */
        override fun onCompletion(mp: MediaPlayer?) {
            pausePlayVoice()
            mAdapter?.stopVoiceAnim()
        }

    }

    internal object VoicePreparedListener : MediaPlayer.OnPreparedListener {
        /**
         * Needed because playback is prepared with prepareAsync; the player starts only here.
         */
        override fun onPrepared(mp: MediaPlayer?) {
            mp?.start()
        }
    }

    internal class VoiceDoneRunnable constructor(
        private val host: ChatActivity,
        private val model: ChatMsgItemViewModel
    ) : Runnable {
        /**
         * Clears the item's playing flag; it is posted for the voice's length after a click.
         */
        override fun run() {
            model.isVoiceTyping.set(false)
        }
    }

    inner class OnAtTipClickListener:ChatAtTipClickListener {
        val activity: ChatActivity
            get() = this@ChatActivity

        override fun onDelete() {
            viewModel.isShowAtTip.set(false)
        }

        /**
         * Jumps to the message that mentioned the user. When the first item in the list is newer
         * than that message, the messages between the two times are queried and handled by
         * AtMessageQueryCallBack; otherwise the item with the stored message id is scrolled into
         * view. The tip then closes.
         */
        override fun onScrollClick() {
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
                    if (models.size > 0) {
                        val pos = mAdapter?.data?.indexOf(models[0])
                        pos?.let {
                            smoothToPosition(it)
                        }
                    }
                }
                viewModel.isShowAtTip.set(false)
            }
        }
    }

    inner class OnEmojiClickListener : EmojiClickListener {
        override fun onEmojiClick(emotionBean: EmotionBean?) {
            // The delete key is simulated on the input. Normal emoji are inserted at the cursor,
            // or appended when there is no cursor (-1).
            if (emotionBean?.type === EmotionBean.BeanType.TYPE_DEL) {
                val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                binding.editChat.onKeyDown(KeyEvent.KEYCODE_DEL, event)
            } else if (emotionBean != null && emotionBean.type === EmotionBean.BeanType.TYPE_NORMAL) {
                val start = binding.editChat.selectionStart
                val text = binding.editChat.editableText
                if (start < 0) {
                    text.append(emotionBean.content)
                } else {
                    text.insert(start, emotionBean.content)
                }
            }
        }

        override fun onEmojiGifClick(emojiGifBean: EmotionGifBean?) {
            // Sticker clicks send at once; a null bean sends an empty URL.
            publishGif(emojiGifBean?.pics ?: "")
        }

    }

    inner class ChatItemListener : ChatMsgItemViewModel.Listener {
        val activity: ChatActivity
            get() = this@ChatActivity

        /**
         * Profile access: the profile opens when member protection is off (0) or the user is
         * leader or manager (1 or 2). Otherwise AvatarUserQueryCallBack decides after a profile
         * lookup.
         */
        override fun onAvatarClick(model: ChatMsgItemViewModel) {
            if (viewModel.memberProtectionStatus.get() == 0) {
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
            // In multi-select, an item click toggles its check.
            model.isMultiChecked.set(!model.isMultiChecked.get())
        }

        override fun onResendClick(model: ChatMsgItemViewModel) {
            // Resend does nothing for sent items and asks the user to wait while a send is
            // running. Otherwise it sets the resend flag (sent as isReSend) and the sending state,
            // and sends the message again through its type's publish method. Types without one are
            // marked failed. A resent local video extracts its cover again.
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

            // The player is created on first use, together with the completion listener.
            if (mPlayer == null) {
                mPlayer = MediaPlayer()
                mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mPlayer!!.setOnCompletionListener(VoiceCompletionListener())
            }

            // Same file as last time: pause or resume. A new file: reset, set the source and
            // prepare asynchronously.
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
                mPlayer!!.reset()
                mPlayer!!.setDataSource(path)
                mPlayer!!.prepareAsync()
                mPlayer!!.setOnPreparedListener(VoicePreparedListener)
                mCurrentPlayUrl = path
            }
            // The first play of someone else's voice sets the flag and stores voice status 1.
            if (!model.isMineMsg.get() && !model.isVoiceUnread.get()) {
                model.isVoiceUnread.set(true)
                LCChatConversationHelp.getInstance(this@ChatActivity)
                    .updateVoiceStatusByMessageId(
                        mConversationId,
                        model.messageId,
                        1
                    )
            }
            // After the voice's length in seconds the playing flag is cleared, whatever happened
            // to playback in the meantime.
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
            // A click starts caching the video and opens the preview at it.
            if (!StringUtil.isNullOrWhiteSpace(url)) {
                saveVideo(
                    model.videoFilePath.get(),
                    model.messageId.orEmpty(),
                    model
                )
                goPicturePreview(model.videoFilePath.get())
            }
        }

        override fun onRedPacketClick(model: ChatMsgItemViewModel) {
            // Fast repeat clicks are ignored; the packet's details go to RedPocketDetailCallBack.
            if (FastClickHelper.isNotFastClick) {
                model.redPocketModel.get()?.let {
                    val pocketId: String? = it.pocketId
                    pocketId?.let {
                        redPocketViewModel.redDetail(pocketId, RedPocketDetailCallBack(pocketId,this@ChatActivity, model))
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
            // Status 0 tries to take the transfer; any other status means it was already taken.
            model.transferModel.get()?.let {
                it.pocketId?.let { pocketId ->
                    if (model.transferStatus.get() == 0) {
                        transferViewModel.transferReceive(pocketId, TransferReceiveCallBack(this@ChatActivity, model, it))
                    }else {
                        ToastHelper.show("您已领取过转账")
                    }
                }
            }
        }

        override fun onRecallEditClick() {
            // Appends the text of the last recalled item to the input, then forgets it.
            viewModel.chatContent.set(String.format("%s%s", viewModel.chatContent.get(), mRecallContent))
            mRecallContent = ""
        }

        override fun onForwardRecordClick(model: ChatMsgItemViewModel) {
            // Opens the record by id; a missing title falls back to a default.
            val recordId = model.recordForwardModel.get()?.id ?: ""
            val recordTitle = model.recordForwardModel.get()?.forwardTitle ?: "聊天记录"
            ChatRecordDetailActivity.start(this@ChatActivity, recordId, recordTitle)
        }

        override fun onApplyToGroup(model: ChatMsgItemViewModel) {
            // The apply reason is the message text without the applicant's nickname
            val reason = model.text.get()?.replace(model.nickName.get() ?: "", "")
            val groupId = mReceiveId ?: ""
            val messageId = model.messageId ?: ""
            val accountId = model.id.get() ?: ""
            val avatar = model.avatar.get() ?: ""
            val nickname = model.nickName.get() ?: ""
            AddGroupCheckActivity.start(
                this@ChatActivity,
                groupId,
                messageId,
                NewFriendBean(accountId, avatar, nickname, 2, reason)
            )
        }

        override fun onHttpClick(url: String?) {
            if (url != null) {
                BrowserWebActivity.start(this@ChatActivity, BrowerBean().also {
                    it.url = url
                })
            }
        }

        override fun onThirdShareClick(url: String?) {
            if (url != null) {
                BrowserWebActivity.start(this@ChatActivity, BrowerBean().also {
                    it.url = url
                })
            }
        }

        override fun onApplyAddFriend(model: ChatMsgItemViewModel) {
            // applyStatus "1" opens the profile and "0" the review page; other values do nothing.
            if ("1" == model.applyAddFriendModel.get()?.applyStatus) {
                FriendInfoActivity.start(this@ChatActivity, model.applyAddFriendModel.get()?.accountId)
            } else if ("0" == model.applyAddFriendModel.get()?.applyStatus) {
                FriendCheckActivity.start(this@ChatActivity, model.applyAddFriendModel.get())
            }
        }
    }

    inner class OnChatKeyClickListener :
        ChatKeyClickListener {
        /**
         * Each key in the more panel starts one way of sending. Photo and video pause playback
         * first, and red packets open the single or group page by chat type. Transfers open the
         * private transfer page, address opens the map, card the friend picker, touch sends at
         * once, and collection opens the collected items.
         */
        override fun onClickKey(key: Int) {
            when(key) {
                Constant.CHAT_KEY_TYPE_PHOTO->{
                    pausePlayVoice()
                    toPhoto()
                }
                Constant.CHAT_KEY_TYPE_VIDEO->{
                    pausePlayVoice()
                    toVideo()
                }
                Constant.CHAT_KEY_TYPE_RED_POCKET->{
                        if (mChatType == 0) {
                            SendRedPocketP2PActivity.start(this@ChatActivity, mReceiveId ?: "")
                        } else if (mChatType == 1) {
                            SendRedPocketGroupActivity.start(this@ChatActivity, mReceiveId ?: "", viewModel.memberCount.get() ?: 0)
                        }
                }
                Constant.CHAT_KEY_TYPE_RED_TRANSFER->{
                    SendTransferActivity.start(this@ChatActivity, mReceiveId ?: "", 0.0, TransferType.PRIVATE.status)
                }
                Constant.CHAT_KEY_TYPE_ADDRESS->{
                    toMap()
                }
                Constant.CHAT_KEY_TYPE_CARD->{
                    ChooseFriendsListActivity.start(
                        this@ChatActivity,
                        ChooseUserPageType.PAGE_FRIEND_CHOOSE
                    )
                }
                Constant.CHAT_KEY_TYPE_TOUCH->{
                    publishTouch()
                }
                Constant.CHAT_KEY_TYPE_COLLECTION->{
                    CollocationChatActivity.start(this@ChatActivity, mReceiveId, mConversationId, mConversationName, mConversationIcon)
                }
            }
        }
    }

    inner class ChatAdapterLongClickListener : ChatMsgItemViewModel.OnLongMessageListener {
        val activity: ChatActivity
            get() = this@ChatActivity

        /**
         * Shows the long-press menu for the item; PopWindowClickListener handles its actions.
         */
        override fun onLongClick(view: View, model: ChatMsgItemViewModel) {
            val messageLongClickWindow = MessageLongClickWindow(this@ChatActivity).also {
                it.setListener(PopWindowClickListener(this, model))
            }
            messageLongClickWindow.show(view, model)
        }

        override fun onAtLongClick(view: View, model: ChatMsgItemViewModel) {
            // A long press on an avatar mentions that member, by group nickname when set.
            val userName = if (model.groupInNickName.get().isNullOrEmpty()) {
                model.nickName.get() ?: ""
            } else {
                model.groupInNickName.get() ?: ""
            }
            setAtUserContent(model.id.get() ?: "", userName)
        }

    }

}
