package com.pelvilin.module_im.chat

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.callback.AVIMClientStatusCallback
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.pelvilin.android.RefreshUnreadMsgAllCountEvent
import com.pelvilin.android.activity.ScanErrorActivity
import com.pelvilin.android.activity.ScannerActivity
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.android.bean.QRCodeType
import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.events.LoginEvent
import com.pelvilin.android.events.RefreshEvent
import com.pelvilin.android.util.AppStateTracker
import com.pelvilin.android.viewmodel.QrCodeViewModel
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.event.NetworkChangeEvent
import com.pelvilin.app.uiframework.base.ui.BaseFragment
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.toolbar.StatusBarCompat
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.AppReflectionMgr
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FastClickHelper
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.NetworkUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.Tools
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.AddGroupApplyActivity
import com.pelvilin.module_im.chat.activity.BrowerListActivity
import com.pelvilin.module_im.chat.activity.ChooseChatActivity
import com.pelvilin.module_im.chat.activity.QueryCompositeActivity
import com.pelvilin.module_im.chat.adapter.ChatAdapter
import com.pelvilin.module_im.chat.entity.BrowerBean
import com.pelvilin.module_im.chat.entity.CheckConversationSyncTimeBean
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.vm.MessageViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.FragmentMessageBinding
import com.pelvilin.module_im.friend.activity.AddFriendsActivity
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.leancloud.help.db.LCChatAtMeCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileModel
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.event.LCIMConnectionChangeEvent
import com.pelvilin.module_im.leancloud.help.event.NewMessageEvent
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import com.pelvilin.module_im.qrcode.activity.QRCodeActivity
import com.pelvilin.module_im.redpocket.activity.SendTransferActivity
import com.pelvilin.module_im.redpocket.bean.TransferType
import com.pelvilin.module_im.utils.RecordJsonUtil
import com.pelvilin.module_im.utils.service.CountDownTimeService
import com.luck.picture.lib.event.DiscernQrCodeEvent
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.AppFloatDefaultAnimator
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.OnInvokeView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_message.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class MessageFragment : BaseFragment<MessageViewModel, FragmentMessageBinding>() {

    internal var mAdapter: ChatAdapter? = null
    private val qrCodeViewModel by lazy {
        ViewModelProviders.of(this).get(QrCodeViewModel::class.java)
    }
    internal var allUnReadCount = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_message
    }

    override fun initVariableId(): Int {
        return BR.messageViewModel
    }

    override fun initViewModel(): MessageViewModel {
        return ViewModelProviders.of(this).get(MessageViewModel::class.java)
    }

    override fun initView() {


        // 监听返回桌面的事件（常驻服务）
        AppStateTracker.track(Tools.getApplication(), object : AppStateTracker.AppStateChangeListener{

            // The tracker is registered on the application, so these callbacks follow the whole
            // app going to background and foreground.
            override fun appTurnIntoForeground() {
                appStateTrackerForeground = true
                // The back-press flag is reset on return so the next trip to background starts the
                // countdown service again unless back is pressed first.
                isBackPressed = false
                //如果是从后台切换到前台，那么就将service停掉
                LogUtil.i("应用回到前台")

                // The countdown service runs only while the app sits in the background; returning
                // to the foreground stops it.
                context?.stopService(Intent(context, CountDownTimeService::class.java))
                // Clipboard clearing and the reconnect check run only for a logged-in user.
                if (SharedpreferenceManager.getInstance().isLogin){
                    copydata()
                    verifyAVIMClientConnect()
                }
            }

            override fun appTurnIntoBackGround() {
                appStateTrackerForeground = false
                LogUtil.i("应用退到后台")
                // Leaving with back pressed does not start the service; only a switch to the home
                // screen does.
                if (!isBackPressed){
                    // 如果是切换到桌面,那么就启动service
                    context?.startService(Intent(context, CountDownTimeService::class.java))
                }
            }
        })

        initToolbarTitle()

        mAdapter = ChatAdapter()
        recyclerChat.layoutManager = LinearLayoutManager(activity)
        // Change animations are turned off so in-place refreshes from notifyItemChanged redraw
        // without a cross-fade.
        recyclerChat.itemAnimator?.changeDuration = 0
        (recyclerChat.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerChat.adapter = mAdapter
        mAdapter?.addOnItemDeleteListener(OnItemClickListener())
        // The adapter's empty view comes from the base fragment's load helper and is attached only
        // when that helper exists.
        loadHelper?.emptyView(null)?.let { mAdapter?.setEmptyView(it) }
        smartRefreshLayout.setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadConversation()
            }
        })
        loadConversation()


        // The float button appears only when the saved browser list holds at least one page.
        val browerList = getBrowerList()
        //有后台正在运行中的页面
        if (browerList.size > 0){
            // TimerTask runs on the Timer's own thread, so the float window is shown through
            // runOnUiThread.
            val showFloatTask: TimerTask = object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        showFloat()
                    }
                }
            }
            val timer = Timer()
            timer.schedule(showFloatTask, 500)
        }
    }

    internal fun queryUnreadMessages() {
        LCIMOfflineMessageHandler.unreadMessageConversation.map {
            context?.let { it1 ->
                LCIMOfflineMessageHandler.getInstance(it1)?.onUnreadMessagesCountUpdated(
                        LCChatKit.getInstance().client,
                        LCChatKit.getInstance().client?.getConversation(it)
                )
            }
        }
    }

    private fun initToolbarTitle() {
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(activity)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight)
        statusBar.layoutParams = params
        val toolbar: CustomToolbar = CustomToolbar.Builder(context)
                .leftTitle(getString(if (NetworkUtil.isConnected(context)){
                    R.string.txt_message_resume
                } else {
                    R.string.txt_message_offline
                })
                )
                .showLeftIcon(false)
                .rightIconRes(R.mipmap.nav_add_tool)
                .rightIconOnClickListener(View.OnClickListener { view ->
                    //回调接口就可以在这里处理右边按钮的点击了
                    if (verifyAccount()) showPopupWindow(view)
                })
                .leftIconOnClickListener(View.OnClickListener { })
                .build()
        val toolbar2: CustomToolbar = CustomToolbar.Builder(context)
                .searchHint(getString(R.string.txt_search))
                .searchStype(CustomToolbar.SearchStype.FULL_HINT_CENTER)
                .searchIsInput(false)
                .searchJumpOnClickListener(View.OnClickListener {
                    QueryCompositeActivity.start(activity)
                })
                .build()
        // Index order matters: the title toolbar must stay at child 1 of root, because every
        // connection and network handler finds toolbar_leftTitle through getChildAt(1).
        requireView().findViewById<LinearLayout>(R.id.root).addView(toolbar,1)
        requireView().findViewById<LinearLayout>(R.id.root).addView(toolbar2,2)
    }

    private fun showPopupWindow(view: View) {
        val mQuickPopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.layout_home_menu)
                .config(QuickPopupConfig()
                        .gravity(Gravity.BOTTOM)
                        .clipChildren(true)
                        .offsetY(-20)
                        .withShowAnimation(ResUtils.getAnim(R.anim.pop_show_anim))
                        .withDismissAnimation(ResUtils.getAnim(R.anim.pop_hidden_anim))
                        .backgroundColor(ResUtils.getColor(R.color.transparent))
                        .withClick(R.id.tv_menu_friend, View.OnClickListener {
                            AddFriendsActivity.start(activity)
                        }, true)
                        .withClick(R.id.tv_menu_group_chat, {
                            ChooseFriendsListActivity.start(activity, ChooseUserPageType.PAGE_CREATE_GROUP_CHAT)
                        }, true)
                        .withClick(R.id.tv_menu_scan, {
                            // The scanner is started from this fragment so its result comes back
                            // to onActivityResult below.
                            ScannerActivity.start(this@MessageFragment)
                        }, true)
                        .withClick(R.id.tv_menu_gather_code, {
                            QRCodeActivity.start(activity)
                        }, true)
                        .withClick(R.id.tv_menu_help, {
                            ARouterUtils.start(activity,"/personCenter/HelpActivity")
                        }, true)
                )
                .build()

        mQuickPopup.showPopupWindow(view)
    }

    @Subscribe
    fun onEvent(event: NewMessageEvent) {
        if (mAdapter == null) {
            return
        }
        // A reload runs when outside the fast-click window, or always when the message id is
        // already known to the offline handler. The reload is posted to the UI thread because this
        // subscriber has no thread mode and runs on the poster's thread.
        if (FastClickHelper.isNotFastClick || LCIMOfflineMessageHandler.lastMessageHashMap.contains(event.messageId)) {
            activity?.runOnUiThread {
                loadConversation()
            }
        }
    }


    /**
     * Synchronized so overlapping config lookups on this fragment do not interleave their list
     * moves.
     */
    @Synchronized
    internal fun refreshChatConfig(model: ChatItemViewModel) {
        LCChatConfigCacheHelp.getInstance(activity).queryChatConfig(model.receiveId.get(), object : LCChatConfigCallBack {
            override fun onCallBack(userConfig: LCChatConfigModel?) {
                userConfig?.let {
                    try {
                        // Only disturb values 0 and 1 are copied; any other value leaves the row's
                        // current status as it was.
                        when(it.disturbStatus){
                            0-> model.disturbStatus.set(0)
                            1-> model.disturbStatus.set(1)
                        }
                        model.topStatus.set(it.topStatus)
                        model.draftContent.set(it.draftContent)
                        // The index is -1 when the row is not in the adapter; addItemData treats
                        // that as a new row.
                        addItemData(mAdapter?.data?.indexOf(model) ?: -1, model)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * Places a changed row in the list. With pinned rows present, a row sitting right after them
     * is refreshed in place, a row further down is moved to the top if still pinned or to just
     * after the pinned block otherwise, and a new row goes after the pinned block. Without pinned
     * rows the row is moved or inserted at position 0. Example: 2 pinned rows, row at index 5 now
     * unpinned → removed and re-added at index 2.
     */
    internal fun addItemData(index: Int, model: ChatItemViewModel) {
        val listTop = mAdapter?.data?.filter { it.topStatus.get() == 1 }
        if (!listTop.isNullOrEmpty()) {//置顶存在时候
            if (index == listTop.size) {//置顶之后的第一个位置
                val indexItem = mAdapter?.data?.get(index)
                ChatItemViewModel.refreshModel(indexItem, model)
            } else if (index >= 0) {
                mAdapter?.remove(index)
                if (model.topStatus.get() == 1) {//还是置顶状态
                    mAdapter?.addData(0, model)
                    scrollTop()
                }else{
                    mAdapter?.addData(listTop.size, model)//放在所有置顶之后
                }
            } else {
                mAdapter?.addData(listTop.size, model)//放在所有置顶之后
            }
        } else {
            if (index >= 0) {
                mAdapter?.remove(index)
            }
            mAdapter?.addData(0, model)
            scrollTop()
        }
        updateGroupAvatar(model)
    }

    internal fun updateGroupAvatar(chatItemViewModel: ChatItemViewModel) {

        if (chatItemViewModel.chatType.get() == 1){
            // A group (chat type 1) is refetched when it has no icon or when its icon string
            // splits on the full-width comma into 2 or 3 avatars. Example: "a，b" → 2 entries →
            // refetch; four entries → kept.
            if (StringUtil.isNullOrWhiteSpace(chatItemViewModel.conversationIcon.get()) || (chatItemViewModel.conversationIcon.get()?.split("，")?.size?:0 in 2..3)){
                // Asks for the first page of 4 members; their avatars are joined into a composite
                // icon string.
                viewModel?.getMemberList(1, 4, chatItemViewModel.receiveId.get()?:"", "", object: RequestCallback<PageList<MemberInfo>> {
                    override fun onSuccess(data: PageList<MemberInfo>?) {
                        var avatarList = ArrayList<String>()
                        data?.records?.forEach {
                            avatarList.add(it.avatar?:"")
                        }
                        val avatarString = avatarList.joinToString("，")
                        // avatarIsChange is true when the fetched string equals the current icon;
                        // only a differing string is stored, redrawn and persisted.
                        chatItemViewModel.avatarIsChange.set(chatItemViewModel.conversationIcon.get() == avatarString)
                        if (!chatItemViewModel.avatarIsChange.get()){
                            chatItemViewModel.conversationIcon.set(avatarString)
                            updateItemAvatar(chatItemViewModel)
                            LCChatLastConversationHelp.getInstance(activity).updateGroupAvatar(chatItemViewModel.conversationId, avatarString)
                        }
                    }
                })
            }
        }else{
            updateItemAvatar(chatItemViewModel)
        }
    }

    private fun updateItemAvatar(chatItemViewModel: ChatItemViewModel) {
        // The row is redrawn only when avatarIsChange is false.
        if(!chatItemViewModel.avatarIsChange.get()) {
            mAdapter?.data?.indexOf(chatItemViewModel)?.let { mAdapter?.notifyItemChanged(it) }
        }
    }

    internal fun verifyChatRelation(model: IMConversationModel): Boolean {
        // Defaults to true; only a private chat (type 0) whose first cached profile has
        // beingBlackList == 1 turns it false.
        val ref = Ref.BooleanRef()
        ref.element = true
        if (model.chatType == 0) {
            LCChatProfileCacheHelp.getInstance().queryUser(model.receiveId, object : LCChatProfilesCallBack {
                override fun onCallBack(loginUserModel: List<LCChatProfileModel>) {
                    //聊天通过本地判断是否拉黑
                    ref.element = loginUserModel[0].beingBlackList != 1
                }
            })
        }
        return ref.element
    }

    private fun scrollTop() {
        (binding.recyclerChat.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0,0)
    }

    private fun loadConversation() {
        // The total is rebuilt from scratch on every reload so it never double counts.
        allUnReadCount = 0
        LCChatLastConversationHelp.getInstance(activity).queryMessageConversation(object : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack {
            override fun onCallBack(models: List<IMConversationModel>?) {
                val chatItemViewModels = ArrayList<ChatItemViewModel>()
                models?.takeIf { it.isNotEmpty() }?.run {
                    forEach {
                        //非免打扰时累加未读数
                        when(it.disturbStatus) {
                            // Only conversations with disturb status 0 add to the global unread
                            // badge.
                            0 -> {
                                allUnReadCount += it.unreadCount
                            }
                        }

                        chatItemViewModels.add(ChatItemViewModel.transform(it))
                    }

                    //只有一个子项不做排序
                    if (chatItemViewModels.size > 1) {
                        // These three stable sorts run from the weakest key to the strongest, so
                        // the last one decides first. Result: pinned rows first, then newest last
                        // message, then newest creation time. Example: two unpinned rows with
                        // equal lastMessageTime keep their createdAt order. Swapping the sorts
                        // changes the final order.
                        chatItemViewModels.sortWith(compareByDescending<ChatItemViewModel> { it.createdAt })
                    }

                    //只有一个子项不做排序
                    if (chatItemViewModels.size > 1) {
                        chatItemViewModels.sortWith(compareByDescending<ChatItemViewModel> { it.lastMessageTime })
                    }

                    //只有一个子项不做排序
                    if (chatItemViewModels.size > 1) {
                        chatItemViewModels.sortWith(compareByDescending<ChatItemViewModel> { it.topStatus.get() })
                    }

                }
                // An empty or null query still clears the list, posts a zero total and ends the
                // pull-to-refresh.
                mAdapter?.setNewData(chatItemViewModels)
                EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(allUnReadCount))
                requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
            }
        })
    }

    companion object{
        var isBackPressed = false
        var appStateTrackerForeground = true
    }
    inner class OnItemClickListener : ChatAdapter.OnItemDeleteListener {
        val messageFragment: MessageFragment get() = this@MessageFragment

        override fun onDeleteItem(position: Int, item: ChatItemViewModel?) {
            //将未读的消息置为已读
            LCChatKit.getInstance().client?.getConversation(item?.conversationId)?.read()
            LCChatLastConversationHelp.getInstance(activity).deleteByConversationId(item?.conversationId)
            LCChatConversationHelp.getInstance(activity).deleteAllByConversationId(item?.conversationId)
            LCChatFilePathCacheHelp.getInstance(activity).deleteFilePathByConversationId(item?.conversationId)
            LCChatAtMeCacheHelp.getInstance(activity).deleteByConversationId(item?.conversationId)

            item?.run {
                //非免打扰状态时扣减未读数
                if (disturbStatus?.get() == 0) {
                    // Muted conversations never counted toward the total, so only disturb status 0
                    // is subtracted.
                    allUnReadCount -= unreadCount.get()
                    EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(allUnReadCount))
                }
            }
            mAdapter?.remove(position)
        }

        override fun onClickItem(position: Int, item: ChatItemViewModel?) {
            activity?.let { ChatActivity.action(it, item?.receiveId?.get()?:"", item?.conversationId?:"",
                    item?.nickName?.get()?:"",
                    item?.conversationIcon?.get()?:"",
                    item?.chatType?.get()?:0, item?.draftContent?.get()?:"") }
            // The badge is zeroed 100 ms later, so the subtraction below still reads the old
            // count. Example: total 12, row with 5 unread → 7 posted.
            val delayTime: Long = 100
            requireView().findViewById<LinearLayout>(R.id.root).postDelayed({ item?.unreadCount?.set(0) }, delayTime)
            //非免打扰状态时扣减未读数
            item?.run {
                if (disturbStatus?.get() == 0) {
                    allUnReadCount -= unreadCount.get()
                    EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(allUnReadCount))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with the scanner's request code is read; a missing "result"
        // extra becomes an empty string.
        if (resultCode == Activity.RESULT_OK && requestCode == ScannerActivity.REQUEST_CODE_SCAN) {
            onDiscernQrcode(data?.getStringExtra("result")?:"")
        }
    }

    private fun onDiscernQrcode(result: String) {
        try {
            // Gson returns null for an empty string, which falls to the error screen; text that is
            // not JSON throws and is tried as a payment link instead.
            val qrCodeBean = Gson().fromJson(result, QRCodeBean::class.java)

            when (qrCodeBean?.type) {
                QRCodeType.Add_FRIEND.status -> {
                    FriendInfoActivity.start(activity, qrCodeBean.info.id)
                }

                QRCodeType.Add_GROUP.status -> {
                    loadHelper?.showProgress()
                    qrCodeViewModel.detailTwoCode(qrCodeBean.info.id, object : RequestCallback<QrResultGroupBean> {
                        override fun onSuccess(data: QrResultGroupBean?) {
                            loadHelper?.hideProgress()
                            AddGroupApplyActivity.start(activity, qrCodeBean.info.id, 3, data?.status)
                        }
                    })
                }

                QRCodeType.RECEVIE_MONEY.status -> {
                    qrCodeBean?.info?.let { SendTransferActivity.start(activity, it.id, it.money, TransferType.QRCODE.status) }
                }

                else -> {
                    activity?.let { ScanErrorActivity.start(it, result) }
                }
            }
        } catch (e: JsonSyntaxException) {
            verifyIsAlipayOrWxCode(result)
        } catch (e: JsonParseException) {
            verifyIsAlipayOrWxCode(result)
        }

    }

    private fun verifyIsAlipayOrWxCode(result: String?) {
        try {
            val uri = result?.let { Uri.parse(it.trim()) }
            // Only text containing "alipay" whose URI passes isAlipayUri is opened externally;
            // every other value, and any parse failure, opens the scan error screen.
            if (result?.contains("alipay") == true && uri != null && isAlipayUri(uri)) {
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            } else {
                activity?.let { ScanErrorActivity.start(it, result?:"") }
            }
        } catch (e: Exception) {
            activity?.let { ScanErrorActivity.start(it, result?:"") }
        }

    }

    /**
     * A URI without a scheme is rejected. For http and https a dot-separated host label must equal
     * "alipay", e.g. "qr.alipay.com" passes and "notalipay.com" fails. Any other scheme must begin
     * with "alipay", e.g. "alipays".
     */
    private fun isAlipayUri(uri: Uri): Boolean {
        val scheme = uri.scheme?.toLowerCase(Locale.ROOT) ?: return false
        val host = uri.host?.toLowerCase(Locale.ROOT) ?: ""
        return when (scheme) {
            "http", "https" -> host.split(".").contains("alipay")
            else -> scheme.startsWith("alipay")
        }
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        // Each branch casts msg.obj to the type it expects; a wrong type throws and is swallowed
        // by the catch at the end.
        try {
            when (msg?.what) {
                // Only the first conversation matching the group id is removed from the list and
                // from both local stores.
                R.id.notifyRemoveGroup ->{
                    //将该会话干掉
                    msg?.obj?.let {
                        mAdapter?.data?.filter { it.receiveId.get()?.equals(msg?.obj) == true
                        }?.run {
                            if (isNotEmpty()){
                                val conversationId = get(0).conversationId

                                mAdapter?.data?.indexOf(get(0))?.let { mAdapter?.remove(it) }
                                LCChatConversationHelp.getInstance(activity).deleteAllByConversationId(conversationId)
                                LCChatLastConversationHelp.getInstance(activity).deleteByConversationId(conversationId)
                            }
                        }
                    }
                }
                R.id.notifyMemberQuitGroup -> {
                    //: 群成员退出群聊
                    val data = msg.obj as String?
                    mAdapter?.data?.filter { it.conversationId == data
                    }?.run {
                        forEach {item->
                            updateGroupAvatar(item)
                        }
                    }
                }
                R.id.notifyQuitGroup -> {
                    //群组解散就清除会话列表
                    val data = msg.obj as String?
                    mAdapter?.data?.filter { it.conversationId == data
                    }?.run {
                        // Unread is subtracted before the row is removed, and only for non-muted
                        // rows.
                        forEach {item->
                            if (item.disturbStatus.get() == 0) {
                                allUnReadCount -= item.unreadCount.get()
                                EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(allUnReadCount))
                            }
                            item.apply {
                                mAdapter?.data?.indexOf(this)?.let { mAdapter?.remove(it) }
                            }
                        }
                    }
                }
                R.id.notifyGroupNameModify -> {
                    //: 群名称修改
                    val bundle = msg.obj as Bundle?
                    val groupId = bundle?.get("groupId")?: ""
                    val name = bundle?.get("modifyName")?: ""
                    // Only the first row whose receiveId matches is renamed.
                    mAdapter?.data?.filter { it.receiveId.get() == groupId
                    }?.run {
                        if (isNotEmpty()) {
                            get(0).conversationName.set(name as String)
                        }
                    }
                }
                R.id.notifyGroupAvatarModify -> {
                    //: 群头像修改
                    val bundle = msg.obj as Bundle?
                    val groupId = bundle?.get("groupId")?: ""
                    val avatar = bundle?.get("groupAvatar")?: ""
                    mAdapter?.data?.filter { it.receiveId.get() == groupId
                    }?.run {
                        if (isNotEmpty()) {
                            get(0).conversationIcon.set(avatar as String)
                        }
                    }
                }
                R.id.notifyContactOfDelete ->{
                    //: 联系人被删除
                    msg.obj?.let {
                        mAdapter?.data?.filter { it.receiveId.get() == msg.obj
                        }?.run {
                            if (isNotEmpty()){
                                val conversationId = get(0).conversationId

                                mAdapter?.data?.indexOf(get(0))?.let { mAdapter?.remove(it) }
                                LCChatConversationHelp.getInstance(activity).deleteAllByConversationId(conversationId)
                                LCChatLastConversationHelp.getInstance(activity).deleteByConversationId(conversationId)
                            }
                        }
                    }
                }
                R.id.notifyUserInfo -> {
                    //: 设置联系人别名(数据库修改)
                    val bundle = msg.obj as Bundle?
                    val userId = bundle?.get("userId")?: ""
                    val modifyName = bundle?.get("modifyName")?: ""
                    mAdapter?.data?.filter { it.receiveId.get() == userId || it.sendUserId.get() == userId
                    }?.run {
                        forEach {item->
                            if (item.chatType.get() == 0) {
                                //首页显示逻辑 ：1、如果没有修改别名显示 联系人的名称   2、如果设置了别名显示为别名
                                if ((modifyName as String).isNullOrEmpty()) {
                                    item.conversationName.set(item.nickName.get())
                                } else {
                                    item.conversationName.set(modifyName)
                                }
                                LCChatLastConversationHelp.getInstance(activity).updateFriendRemarkNickName(userId as String, modifyName)
                            } else {
                                if ((modifyName as String).isNullOrEmpty()) {
                                    item.sendReNickName.set("")
                                } else {
                                    //群聊如果没有群名则不显示
                                    item.sendReNickName.set(modifyName)
                                }
                                item.preContent.set(item.lastMessageContent)
                                LCChatLastConversationHelp.getInstance(activity).updateFriendRemarkNickName(item.receiveId.get(), userId as String, modifyName)
                            }
                        }
                    }

                    // Rows are filtered by receiveId or sendUserId, so one alias change can touch
                    // several conversations; the whole list is redrawn.
                    mAdapter?.notifyDataSetChanged()

                }
                R.id.checkIfNeedConversationSyncTime ->{
                    //: 检查会话是否不存在时间戳(存在) 并更新
                    (msg.obj as CheckConversationSyncTimeBean?)?.let { syncTime->
                        viewModel?.groupChatRepository?.fetchConversationSyncTime(syncTime.conversationId
                                ?:"", SyncTimeResponseCallback(syncTime, this, this))
                    }
                }
                R.id.uploadConversationSyncTime ->{
                    //: 更新会话时间戳
                    (msg.obj as String?)?.let {
                        viewModel?.groupChatRepository?.uploadConversationSyncTime(it, System.currentTimeMillis(), object: RequestCallback<Any>{
                            override fun onSuccess(data: Any?) {
                                //do nothing
                            }
                        })
                    }
                }
                R.id.notifySetTop ->{
                    //: 修改联系人置顶
                    val bundle = msg.obj as Bundle?
                    val conversationId = bundle?.get("conversation_id")?: ""
                    // The status defaults to 0 when absent and must arrive as Int, or the cast
                    // throws.
                    val topStatus = bundle?.get("status")?: 0
                    mAdapter?.data?.filter { it.conversationId == conversationId
                    }?.run {
                        forEach {item->
                            item.topStatus.set(topStatus as Int)
                        }
                    }
                    // The same stable two-pass sort as loadConversation: by last message time,
                    // then by pinned status, so pinning wins. The data is sorted in place, so the
                    // full redraw after it is required.
                    mAdapter?.data?.run {
                        if (size > 1){
                            sortWith(compareByDescending<ChatItemViewModel> { it.lastMessageTime })
                        }
                    }
                    mAdapter?.data?.run {
                        if (size > 1){
                            sortWith(compareByDescending<ChatItemViewModel> { it.topStatus.get() })
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                // Disturb changes only update the field; the row keeps its position and no resort
                // runs.
                R.id.notifyDisturb ->{
                    //: 修改联系人免打扰 不移动位置
                    val bundle = msg.obj as Bundle?
                    val conversationId = bundle?.get("conversation_id")?: ""
                    val status = bundle?.get("status")?: 0
                    mAdapter?.data?.filter { it.conversationId == conversationId
                    }?.run {
                        forEach {item->
                            item.disturbStatus.set(status as Int)
                        }
                    }
                }
                R.id.notifyTxtDraft ->{
                    //: 更新草稿
                    val bundle = msg.obj as Bundle?
                    val conversationId = bundle?.get("conversation_id")?: ""
                    val draftContent = bundle?.get("content")?: ""

                    mAdapter?.data?.filter { it.conversationId == conversationId
                    }?.run {
                        forEach {item->
                            ChatItemViewModel.setDraftPreContent(draftContent as String,item)
                        }
                    }
                    // Setting a draft resorts with the same two passes used for pinning.
                    mAdapter?.data?.run {
                        if (size > 1){
                            sortWith(compareByDescending<ChatItemViewModel> { it.lastMessageTime })
                        }
                    }
                    mAdapter?.data?.run {
                        if (size > 1){
                            sortWith(compareByDescending<ChatItemViewModel> { it.topStatus.get() })
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                R.id.notifyClearHistoryChat->{
                    //: 清除历史记录

                    //清除最后一条会话记录 并 更新会话时间戳

                    val conversationId = msg.obj as String?
                    mAdapter?.data?.filter { it.conversationId == conversationId
                    }?.run {
                        forEach {item->
                            item.preContent.set("")
                        }
                    }

                    // The sync time is uploaded through the uploadConversationSyncTime branch of
                    // this same handler, stamped with the current clock.
                    EventUtils.postMessage(R.id.uploadConversationSyncTime, conversationId)
                }

                R.id.notifyGroupInNameModify->{
                    //: 群昵称修改
                    val bundle = msg.obj as Bundle?
                    val groupId = bundle?.get("id")?: ""
                    val receiveId = bundle?.get("receiveId")?:""
                    val name = bundle?.get("groupNickName")?: ""
                    // Every row for the receiveId gets the new group nickname and a rebuilt
                    // preview, and the change is persisted for each.
                    mAdapter?.data?.filter { it.receiveId.get()?.equals(receiveId) == true }?.run {
                        forEach {item->
                            item.sendReNickName.set(name as String)
                            item.preContent.set(item.lastMessageContent)
                            LCChatLastConversationHelp.getInstance(activity).updateFriendRemarkNickName(item.receiveId.get(), groupId as String, name)
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                R.id.notifyUserAvatar -> {
                    //: 修改用户头像
                    val bundle = msg.obj as Bundle?
                    val id = bundle?.get("id")?: ""
                    val avatar = bundle?.get("avatar")?: ""
                    mAdapter?.data?.filter { it.receiveId.get() == id || it.receiveId.get()?.equals(id) == true
                    }?.run {
                        forEach {item->
                            item.conversationIcon.set(avatar as String?)
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                R.id.notifyFriendBlack -> {
                    //: 拉黑
                    loadConversation()
                }
                R.id.notify_forward_collect ->{
                    // 收藏成功
                    (msg.obj as String?)?.let {
                        val list = RecordJsonUtil.parseForwardJson(it)
                        if (!list.isNullOrEmpty()) ChooseChatActivity.start(activity, list as ArrayList<ForwardItem>, 0, "")
                    }
                }
                R.id.notify_delete_all_conversation ->{
                    //删除所有会话记录
                    ToastHelper.show("清空成功")
                    // The list is emptied before the message, last-conversation and file path
                    // stores are wiped.
                    mAdapter?.setNewData(null)
                    allUnReadCount = 0
                    EventBus.getDefault().post(RefreshUnreadMsgAllCountEvent(allUnReadCount))

                    LCChatConversationHelp.getInstance(activity).deleteAllConversation()
                    LCChatLastConversationHelp.getInstance(activity).deleteAllConversation()
                    LCChatFilePathCacheHelp.getInstance(activity).deleteAllConversation()
                }
                R.id.refreshConnectState ->{
                    verifyAVIMClientConnect()
                }
                R.id.killProgress ->{
                    try {
                        LogUtil.i("进程被杀死")
                        // All activities are finished before the process is killed; any failure is
                        // only logged.
                        ActivityManager.getInstance().finishAllActivity()
                        AppReflectionMgr.killAppProcess(context)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun copydata(){
        // The clipboard is cleared 1 s after returning to the foreground.
        Handler().postDelayed({ clearClipboard() },1000)
    }


    fun clearClipboard(){
        val cmb = this.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        try {
            val clip = cmb.primaryClip
            // The current clip is set back and then the text set to null; an empty clipboard makes
            // clip!! throw, and that is ignored.
            cmb.setPrimaryClip(clip!!)
            cmb.text = null
        } catch (e:Exception){

        }
    }

    private fun verifyAVIMClientConnect() {
        // Throttled by the fast-click helper so repeated foreground and refresh triggers do not
        // stack reconnect attempts.
        if (FastClickHelper.isNotFastClick) {
            val parentView = view?.findViewById<LinearLayout>(R.id.root) ?: return
            val childAt = parentView.getChildAt(1) ?: return
            val toolbar_leftTitle = childAt.findViewById<TextView>(R.id.toolbar_leftTitle) ?: return
            // With no network the title shows offline, but the client status is still queried.
            if (!NetworkUtil.isConnected(activity)){
                toolbar_leftTitle.text = getString(R.string.txt_message_offline)
            }
            if (LCChatKit.getInstance().client != null) {
                LCChatKit.getInstance().client.getClientStatus(object : AVIMClientStatusCallback() {
                    override fun done(status: AVIMClient.AVIMClientStatus?) {
                        if (status == AVIMClient.AVIMClientStatus.AVIMClientStatusOpened) {
                            toolbar_leftTitle.text = getString(R.string.txt_message)
                        } else {
                            // Any status other than opened, and a null client, post a LoginEvent
                            // to reopen the connection.
                            reOpenClient()
                        }
                    }
                })
            } else {
                reOpenClient()
            }
        }
    }

    internal fun reOpenClient(){
        EventBus.getDefault().post(LoginEvent())
    }

    //刷新连接状态显示
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshEvent) {
        val parentView = requireView().findViewById<LinearLayout>(R.id.root) ?: return
        val childAt = parentView.getChildAt(1) ?: return
        val toolbar_leftTitle = childAt.findViewById<TextView>(R.id.toolbar_leftTitle) ?: return

        // This handler only updates the title from the client status; it never reconnects.
        if (LCChatKit.getInstance().client != null) {
            LCChatKit.getInstance().client.getClientStatus(object : AVIMClientStatusCallback() {
                override fun done(status: AVIMClient.AVIMClientStatus?) {
                    if (status == AVIMClient.AVIMClientStatus.AVIMClientStatusOpened) {
                        toolbar_leftTitle.text = getString(R.string.txt_message)
                    } else {
                        toolbar_leftTitle.text = getString(R.string.txt_message_offline)
                    }
                }
            })
        } else {
            toolbar_leftTitle.text = getString(R.string.txt_message_offline)
        }
    }

    //连接状态变化
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LCIMConnectionChangeEvent) {
        val parentView = requireView().findViewById<LinearLayout>(R.id.root) ?: return
        val childAt = parentView.getChildAt(1) ?: return
        val toolbar_leftTitle = childAt.findViewById<TextView>(R.id.toolbar_leftTitle) ?: return

        if (event.isConnect) {
            toolbar_leftTitle.text = getString(R.string.txt_message)
            // A restored connection also posts a LoginEvent.
            EventBus.getDefault().post(LoginEvent())
        } else {
            toolbar_leftTitle.text = getString(R.string.txt_message_offline)
        }
    }

    //网络变化监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetworkChangeEvent) {
        val parentView = requireView().findViewById<LinearLayout>(R.id.root) ?: return
        val childAt = parentView.getChildAt(1) ?: return
        val toolbar_leftTitle = childAt.findViewById<TextView>(R.id.toolbar_leftTitle) ?: return

        //有网的时候
        if (event.status != -1) {
            toolbar_leftTitle.text = getString(R.string.txt_message_resume)
            Handler().postDelayed({
                try {
                    // The data toast shows only if no other event replaced the resume title during
                    // the 500 ms wait; the normal title is then set either way.
                    if (toolbar_leftTitle.text == getString(R.string.txt_message_resume)) {
                        if (event.status == ConnectivityManager.TYPE_MOBILE) {
                            Toast.makeText(this@MessageFragment.context, "当前使用数据流量", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                toolbar_leftTitle.text = getString(R.string.txt_message)
            }, 500)
        } else {
            toolbar_leftTitle.text = getString(R.string.txt_message_offline)
        }
    }

    //接收扫码消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DiscernQrCodeEvent) {
        onDiscernQrcode(event.result)
    }

    /**
     * Defaults to "[]" so an absent key yields an empty list rather than null.
     */
    internal fun getBrowerList(): ArrayList<BrowerBean> = SharedpreferenceManager.getInstance().getString("browserList", "[]").run {
        var gson = Gson()
        val type = object : TypeToken<List<BrowerBean?>?>() {

        }.type
        gson.fromJson<ArrayList<BrowerBean>>(this, type)
    }

    fun showFloat() {
        // 显示悬浮窗
        activity?.let {
            // The window is shown only while the app is in the foreground and hidden on
            // BrowerListActivity.
            EasyFloat.with(it)
                .setLayout(R.layout.float_view, object : OnInvokeView {
                        override fun invoke(view: View) {
                            view.findViewById<ImageView>(R.id.iv).setOnClickListener { v ->
                                // 通过跳转管理类，跳转到对应的点击跳转界面
                                activity?.let { BrowerListActivity.start(it, getBrowerList()) }
                            }
                        }
                    })
                .setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200)
                .setAnimator(DefaultAnimator())
                .setTag("yl")
                .setAppFloatAnimator(AppFloatDefaultAnimator())
                .setFilter(BrowerListActivity::class.java)
                .registerCallback { }
                .show()
        }
        // Shown by the same tag "yl" set on the builder.
        EasyFloat.showAppFloat("yl")
    }

}
