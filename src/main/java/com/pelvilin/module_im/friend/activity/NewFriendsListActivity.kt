/*
 * Shows the signed-in user's friend requests as a paged, searchable list and handles accepting
 * them. Paging and search call the view model's applyList with the current key, and each value of
 * newFriendList is passed to onPageSuccess. When an approval succeeds, or a String account id
 * arrives with a notifyContactOfAdd event, the friend's profile is fetched. Its userInfo observer
 * then fills the receiver fields and conversation, publishes a contacts sync, sends a friend-added
 * text after one second, and caches greeting and system messages when no local conversation exists
 * for that chat id. initUserData must run before the send and cache steps, because they read the
 * fields it sets.
 */
package com.pelvilin.module_im.friend.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.messages.AVIMTextMessage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.KeyboardUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityNewFriendListBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.friend.adapter.NewFriendListAdapter
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

import java.util.UUID

/**
 * 描述：新的朋友
 *
 * */
class NewFriendsListActivity : BaseRecyclerActivity<NewFriendBean, FriendInfoViewModel, ActivityNewFriendListBinding>() {
    /**
     * Created in initView. Item click handlers read rows from it by position.
     */
    private var adapter: NewFriendListAdapter? = null
    /**
     * Pager built in initView. Search, approval and contact-add events all reload it with
     * loadPage(true).
     */
    private var createPage: PageWrapper<NewFriendBean>? = null
    /**
     * Obtained from the chat client by the friend's chatId in initUserData. It stays null if the
     * client is null. The publish and cache calls below receive it as is.
     */
    private var mConversation: AVIMConversation? = null
    private var mChatType: Int = 0
    /**
     * Search term sent with every applyList call. It is empty until the user submits a search, so
     * later pages keep the same filter.
     */
    private var key = ""
    private var mPublicId = ""
    /**
     * The receiver fields below hold the last fetched friend and are only read by getAttachment.
     */
    private var mReceiveId = ""
    private var mConversationName: String? = ""
    private var mConversationIcon: String? = ""

    override fun initVariableId(): Int {
        return BR.friend
    }

    override fun initViewModel(): FriendInfoViewModel {
        return ViewModelProviders.of(this).get(FriendInfoViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_new_friend_list
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
                .rightText("添加好友")
                .rightTextOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        AddFriendsActivity.start(this@NewFriendsListActivity)
                    }

                })
                .title("新的朋友")
                .build()
    }

    override fun initView() {
        super.initView()
        adapter = NewFriendListAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(this)

        // An empty view is attached only if loadHelper returns one. setHeaderAndEmpty(true) lets a
        // header and the empty view show together.
        loadHelper?.emptyView(null)?.let { adapter?.setEmptyView(it) }
        adapter?.setHeaderAndEmpty(true)
        // The page listener reads key at call time, so a changed search term applies to the next
        // load.
        createPage = createPage(adapter as BaseQuickAdapter<NewFriendBean, BaseViewHolder>, binding.sm, object : PageListener {
            override fun onPage(page: Int, pageSize: Int) {
                viewModel?.applyList(page, pageSize, key)
            }
        }, true)
        val deviration = RecyclerViewDivider.with(this)
                .color(ResUtils.getColor(R.color.color_base_bg))
                .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
                .build()
        deviration.addTo(binding.rv)
        binding.rv?.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_status -> {
                    val item = adapter.getItem(position) as NewFriendBean
                    // Only pending requests (status "0") start an approval. A null accountId is
                    // sent as an empty string.
                    if ("0" == item.applyStatus) {
                        viewModel.applyOpt(id = item?.id, accountId = item?.accountId
                                ?: "")
                    }
                }
            }
        }
        adapter?.setOnItemClickListener { _, _, position ->
            val item = this.adapter?.getItem(position)
            // Accepted rows ("1") open the friend's profile, and pending rows ("0") open the
            // review screen. Any other status ignores the tap.
            if ("1" == item?.applyStatus) {
                FriendInfoActivity.start(this, item?.accountId)
            } else if ("0" == item?.applyStatus) {
                FriendCheckActivity.start(this, item)
            }
        }
        binding.tvHint.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trimmed text replaces key before the reload, so the first page and the pages
                // after it use the new term.
                key = binding.tvHint.text.toString().trim()
                createPage?.loadPage(true)
                KeyboardUtil.hideSoftInput(this@NewFriendsListActivity)
                // Returning true consumes the search action. Any other editor action returns false
                // and keeps its default handling.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    companion object {
        fun start(c: Context?) {
            c?.startActivity(Intent(c, NewFriendsListActivity::class.java))
        }
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        if (msg?.what == R.id.notifyContactOfAdd) {
            // The list reloads on every contact-add event, even one whose obj is not a String.
            createPage?.loadPage(true)
            // obj may carry the friend's account id as a String; an event without one stops here.
            val friendAccountId: String = msg.obj as? String ?: return
            viewModel.getFriendInfo(friendAccountId)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.newFriendList.observe(this, Observer {
            onPageSuccess(it)
        })
        viewModel.isApplySuccess.observe(this, Observer {
            // A null or empty value is ignored. A non-empty value is used as the accepted friend's
            // account id: its profile is fetched and its cached request status is set to "1".
            if (!TextUtils.isEmpty(it)) {
                ToastHelper.show("验证通过")
                createPage?.loadPage(true)
                EventUtils.postMessage(R.id.notifyContactOfAdd)
                viewModel.getFriendInfo(it)
                LCChatConversationHelp.getInstance(this@NewFriendsListActivity).updateApplyAddFriendStatus(it, "1")
            }
        })

        viewModel.userInfo.observe(this, Observer {
            // This must come first, because sendMessage and saveMessage depend on mConversation
            // and the receiver fields set here.
            initUserData(it)
            LCIMPublicPublishHelper.publishSyncContactsMsg(it.chatId, it.id, null)
            //初始化结束后进行展示
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    sendMessage(it)
                }
            }, 1000);
            // saveMessage runs only when no conversation is stored locally for this chatId.
            // onError does nothing, so on a failed query no greeting or system message is cached.
            LCChatLastConversationHelp.getInstance(this@NewFriendsListActivity).queryConversation(it.chatId, object : LCChatLastConversationHelp.QueryMessageByConversationIdCallBack {
                override fun onCallBack(conversation: IMConversationModel?) {
                    if (null == conversation) {
                        saveMessage(it)
                    }
                }

                override fun onError() {

                }

            })
        })
    }

    private fun initUserData(it: UserInfo){
        // The friend's id, nickname and avatar become the receiver data that getAttachment adds to
        // outgoing messages.
        mReceiveId = it.id
        mConversationName = it.nickname
        mConversationIcon = it.avatar
        // Fixed to 0 here. getAttachment and saveMessage both copy it into conversationType.
        mChatType = 0
        mConversation = LCChatKit.getInstance().client?.getConversation(it.chatId)
    }

    private fun saveMessage(it: UserInfo) {
        // id and receiveId both hold the friend's id, so the cached greeting appears to come from
        // the friend.
        val attrs: HashMap<String, Any?> = HashMap<String, Any?>()
        attrs.put("nickname", it.nickname)
        attrs.put("avatar", it.avatar)
        attrs.put("id", it.id)
        attrs.put("receiveId", it.id)
        attrs.put("receiveNickName", it.nickname)
        attrs.put("receiveAvatar", it.avatar)
        attrs.put("conversationType", mChatType)
        // This UUID goes into the attributes and is separate from the messageId generated below.
        attrs.put("UUID", UUID.randomUUID().toString())
        val tMessage = AVIMTextMessage()
        tMessage.from = it.id
        tMessage.attrs = attrs
        tMessage.messageId = UUID.randomUUID().toString()
        tMessage.text = "我是" + it.nickname
        tMessage.timestamp = (System.currentTimeMillis())
        // The greeting is cached with the flag true. The system messages that follow pass false
        // and reuse the same attrs map.
        LCChatConversationHelp.getInstance(this@NewFriendsListActivity).cacheConversation(mConversation, tMessage, true)
        publishSystemMsg(it.nickname, attrs)
    }

    /**
     * The fixed text is marked as the user's own message. publishTxtMessage sends it to
     * mConversation with the attachment built from the current user and the stored receiver
     * fields.
     */
    fun sendMessage(userInfo: UserInfo) {
        //添加成功后自动发送一条好友添加成功的消息
        val msg = ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
            chatType.set(ChatMsgType.TXT)
            isMineMsg.set(true)
            text.set("已经添加为好友，现在可以开始聊天了")
        }
        publishTxtMessage(msg)
    }

    /**
     * 描述 ：公私信文本消息
     **/
    private fun publishTxtMessage(msg: ChatMsgItemViewModel) {
       LCIMPublishHelper.publishTxtMsg(mConversation, msg, getAttachment(), null)
    }

    /**
     * 描述 ：系统消息
     **/
    private fun publishSystemMsg(nickname:String,attrs:HashMap<String, Any?>) {
        //缓存两条系统消息，第二条带着name
        val tMessage1 = AVIMSystemMessage()
        // The sender is the signed-in user, but attrs still describes the friend as both sender
        // and receiver.
        tMessage1.from = UserInfoUtils.getUserId()
        tMessage1.attrs = attrs
        tMessage1.timestamp = System.currentTimeMillis()
        tMessage1.messageId = UUID.randomUUID().toString()
        tMessage1.text = "以上是打招呼内容"
        LCChatConversationHelp.getInstance(this).cacheConversation(mConversation, tMessage1, false)
        // The first message object is changed after the first cache call and cached again with a
        // new id, a new timestamp and text that includes the nickname.
        tMessage1.messageId = UUID.randomUUID().toString()
        tMessage1.timestamp = System.currentTimeMillis()
        tMessage1.text = "您已经添加了$nickname,现在可以开始聊天了。"
        LCChatConversationHelp.getInstance(this).cacheConversation(mConversation, tMessage1, false)
    }

    private fun getAttachment(): Map<String, Any?> {
        // Sender fields come from the signed-in user and receiver fields from initUserData. Before
        // any profile is loaded, the receiver fields are still empty strings.
        val attributes: MutableMap<String, Any?> = HashMap()
        attributes["nickname"] = UserInfoUtils.getUserNickName()
        attributes["avatar"] = UserInfoUtils.getUserAvatar()
        attributes["id"] = UserInfoUtils.getUserId()
        attributes["receiveId"] = mReceiveId
        attributes["receiveNickName"] = mConversationName
        attributes["receiveAvatar"] = mConversationIcon
        attributes["conversationType"] = mChatType
        // Always 1 for messages built here. The ones cached in saveMessage and publishSystemMsg do
        // not carry this key.
        attributes["filterMessageStatus"] = 1
        return attributes
    }
}
