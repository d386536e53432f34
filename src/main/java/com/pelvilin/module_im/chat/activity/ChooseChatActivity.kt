/*
 * Lets the user pick a recent conversation and sends content to it, either chat items being
 * forwarded or content shared in from another app. Content arrives in one of two forms. A
 * ThirdIntentBean extra holds an external share, which initView turns into one forward item.
 * Otherwise a serialized list of ForwardItem arrives with a mode: 0 sends each item on its own, 1
 * merges them into one chat-record message. Tapping a row filters the items to the types that mode
 * supports, asks for confirmation in a CardSendDialog, and publishMessage sends each item while
 * counting down its callbacks. When the count reaches zero, the result goes back to the sharing
 * app or the screen simply closes.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leo.messenger.MagicMessenger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.pelvilin.android.bean.ThirdIntentBean
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnPublicSendMessageListener
import com.pelvilin.android.util.UrlUtils
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.widget.SearchFullTitleBarView
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.ChooseChatAdapter
import com.pelvilin.module_im.chat.entity.forward.AddressForwardItem
import com.pelvilin.module_im.chat.entity.forward.CardForwardItem
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.ThirdShareForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.chat.entity.forward.encodedCopy
import com.pelvilin.module_im.chat.vm.ChooseChatViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChooseChatBinding
import com.pelvilin.module_im.databinding.HeaderChooseChatBinding
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.BatchForwardModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import java.util.ArrayList
import org.json.JSONObject

/**
 * The fields are filled in initView before any click can happen. share decides which result path
 * the send and cancel paths take. mForwardItems and mType decide what a row click sends.
 * mOriginData keeps the unfiltered conversation list for the search bar.
 */
class ChooseChatActivity : BaseActivity<ChooseChatViewModel, ActivityChooseChatBinding>() {

    /**
     * Full conversation list as loaded by loadConversation, newest first. It is kept so that
     * clearing the search text can restore it without querying again. It stays null if the load
     * returned nothing.
     */
    private var mOriginData: ArrayList<ChatItemViewModel>? = null

    /**
     * Bound to the recycler in initView. It holds either the full conversation list or the current
     * search matches.
     */
    var mAdapter: ChooseChatAdapter? = null

    /**
     * Items to send. For an external share it holds one item built in initView, or none when the
     * share type is not 1, 2 or 5. Otherwise it is the list passed through start. In per-item mode
     * with one supported item, this very list goes to confirmDialog, which may append the typed
     * note to it.
     */
    var mForwardItems: ArrayList<ForwardItem>? = null

    /**
     * Send mode read from the "type" extra: 0 sends each item on its own, and 1 merges them into
     * one record through addForwards. Any value other than 0 takes the merge branch of the row
     * click, while getCardContent only labels 0 and 1. An external share never sets it, so it
     * stays 0.
     */
    var mType: Int? = 0

    /**
     * Title of the merged record and of its card label. start(c, ForwardItem) passes an empty
     * string, and that empty string is kept. Only a missing extra falls back to the default "chat
     * records" text.
     */
    var mTitle = ""

    /**
     * Non-null only when the screen was opened with a "thirdBean" extra. When set, close, back,
     * failure and success go through the share callbacks instead of a plain finish or toast.
     */
    private var share: ThirdIntentBean? = null

    companion object {

        /**
         * Opens the screen with no items, so mForwardItems is null and every row click ends in the
         * unsupported-type dialog. The elvis return leaves the function when the context is null,
         * so the later safe call always has a context.
         */
        fun start(c: Context?) {

            val intent = Intent(c ?: return, ChooseChatActivity::class.java)
            c?.startActivity(intent)
        }

        fun start(c: Context?, model: ThirdIntentBean) {

            val intent = Intent(c ?: return, ChooseChatActivity::class.java)
            // The bean is stored as a Parcelable and read back with getParcelableExtra in
            // initView. No type or title extra is added, so mType stays 0 and mTitle takes the
            // default.
            intent.putExtra("thirdBean", model as Parcelable)
            c?.startActivity(intent)
        }

        /**
         * 转发
         * @param c
         * @param model 转发数据
         */
        fun start(c: Context?, model: ForwardItem) {
            // A single item is sent in per-item mode (type 0) with an empty title.
            start(c, arrayListOf(model), 0, "")
        }

        /**
         * 转发
         * @param c
         * @param models 转发数据
         * @param type 转发类型 0：逐条转发 ，1：合并转发
         * @param title 合并转发的标题
         */
        fun start(c: Context?, models: ArrayList<ForwardItem>, type: Int, title: String) {

            // "models" is stored as a Serializable ArrayList and read back with
            // getSerializableExtra. Every item in it must therefore be serializable for the intent
            // to carry it.
            val intent = Intent(c ?: return, ChooseChatActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("models", models)
            intent.putExtra("title", title)
            c?.startActivity(intent)
        }
    }

    override fun initVariableId() = BR.viewModel

    override fun initViewModel() =
        ViewModelProviders.of(this).get(ChooseChatViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_choose_chat

    /**
     * Builds the title bar ("choose a chat") with a text-only "close" button on the left. Pressing
     * it behaves like the back key.
     */
    override fun getToolBar(): CustomToolbar {

        return CustomToolbar.Builder(this)
            .title("选择一个聊天")
            .leftText("关闭")
            .showLeftIcon(false)
            .leftIconOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    // For an external share, closing reports a cancellation through shareCancel,
                    // which also finishes this screen; otherwise the screen just closes.
                    if (share != null)
                        shareCancel("取消分享")
                    else
                        finish()
                }
            })
            .build()
    }

    /**
     * The back key takes the same share-cancel or finish path as the close button, and the event
     * then goes on to the default handling. Other keys go straight to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (share != null)
                shareCancel("取消分享")
            else
                finish()
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Order matters here. The share and forward items are set up first. The adapter must exist
     * before initHeaderView adds its header to it. loadConversation runs last so its callback has
     * an adapter to fill.
     */
    override fun initView() {
        super.initView()

        // Read before anything else, because the item setup below and every later share callback
        // branch on it.
        share = intent.getParcelableExtra<ThirdIntentBean>("thirdBean")

        if (share != null) {

            mForwardItems = ArrayList()
            // Share type 1 becomes one text item. Types 2 and 5 become one third-party share item
            // with title, description, link, thumbnail, icon and app name. Any other type leaves
            // the list empty. Each built item names the current user as sender with the current
            // time, since it is sent as their own message.
            when (share?.type) {
                1 -> {

                    val item = TextForwardItem(share?.text)
                    item.type = RecordTypeEnum.Text.value
                    item.sendId = UserInfoUtils.getUserId()
                    item.sendName = UserInfoUtils.getUserNickName()
                    item.sendAvatar = UserInfoUtils.getUserAvatar()
                    item.sendTime = System.currentTimeMillis()
                    mForwardItems?.add(item)
                }
                2, 5 -> {

                    val item = ThirdShareForwardItem(
                        share?.title,
                        share?.desc,
                        share?.linkUrl,
                        share?.linkThumbImg,
                        share?.thirdIconUrl,
                        share?.thirdAppName
                    )
                    item.type = RecordTypeEnum.ThirdShare.value
                    item.sendId = UserInfoUtils.getUserId()
                    item.sendName = UserInfoUtils.getUserNickName()
                    item.sendAvatar = UserInfoUtils.getUserAvatar()
                    item.sendTime = System.currentTimeMillis()
                    mForwardItems?.add(item)
                }
            }
        } else {

            // Only read when there is no share. For an external share, mType keeps its initial 0,
            // so the single item goes out in per-item mode.
            mType = intent.getIntExtra("type", 0)
            // The cast yields null when the extra is missing, and the click filter then treats
            // that as nothing to send.
            mForwardItems = intent.getSerializableExtra("models") as ArrayList<ForwardItem>?
        }
        // getStringExtra returns null only when the key is absent, so an empty title from start(c,
        // ForwardItem) stays empty.
        mTitle = intent.getStringExtra("title") ?: "聊天记录"

        // The adapter is bound to the recycler before the header and the empty view are attached,
        // so both have a list to attach to.
        mAdapter = ChooseChatAdapter()
        mAdapter?.bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler))
        // Keeps the header visible while the empty view is shown, so the create-group entry stays
        // usable with no conversations.
        mAdapter?.setHeaderAndEmpty(true)
        // The empty view comes from the base class's loadHelper; if that or its view is null, no
        // empty view is set.
        loadHelper?.emptyView(null)?.let{ mAdapter?.setEmptyView(it)}
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

                // The row is read from the adapter's current data, which may be search results
                // rather than the full list.
                val model = mAdapter?.data?.get(position)

                // Filters by each item's type field, not by its class. Per-item mode (mType 0)
                // accepts text, image, video, record, address and third-party share. Any other
                // mode accepts only text, image, video and record. Example: in merge mode, items
                // [Text, Address, Image] give [Text, Image]. A null mForwardItems gives a null
                // list.
                val list = mForwardItems?.filterTo(ArrayList()) {
                    // 本次转发支持的类型
                    val type = it.type
                    // Once set from getIntExtra, mType is never null, so this check only covers
                    // the declared nullable type.
                    if (mType != null && mType == 0) {
                        type == RecordTypeEnum.Text.value
                                || type == RecordTypeEnum.Image.value
                                || type == RecordTypeEnum.Video.value
                                || type == RecordTypeEnum.Record.value
                                || type == RecordTypeEnum.Address.value
                                || type == RecordTypeEnum.ThirdShare.value
                    } else {
                        type == RecordTypeEnum.Text.value
                                || type == RecordTypeEnum.Image.value
                                || type == RecordTypeEnum.Video.value
                                || type == RecordTypeEnum.Record.value
                    }
                }

                // If nothing is left after filtering, or there was nothing to send, a plain notice
                // says the selected forward type is not supported, and nothing is sent.
                if (list.isNullOrEmpty()) {

                    ConfirmDialog(this@ChooseChatActivity)
                        .setTitle("您所选择的转发类型不支持")
                        .setConfirmText(ResUtils.getString(R.string.know), true)
                        .show()
                } else if (mType != null && mType == 0) {

                    // A single item that passes the filter is sent from the original list itself
                    // rather than the filtered copy.
                    if (mForwardItems?.size == 1 && list.size == 1) {
                        confirmDialog(model, mForwardItems!!)
                    } else if (list.size < mForwardItems?.size ?: 0) {
                        // When the filter dropped items, the user must confirm sending only the
                        // kept ones. For example, [Text, Card] becomes [Text], and 1 < 2 triggers
                        // this dialog. Cancelling only dismisses the dialog and sends nothing.
                        ConfirmDialog(this@ChooseChatActivity)
                            .setTitle("过滤不支持消息")
                            .setMessage("你所选择的内容中包含不支持消息类型，系统已自动过滤此类消息")
                            .setConfirmText(ResUtils.getString(R.string.send))
                            .setListener(object : ConfirmDialog.DialogListener {
                                override fun onCancel(dialog: ConfirmDialog?) {

                                    dialog?.dismiss()
                                }

                                override fun onConfirm(dialog: ConfirmDialog?) {

                                    dialog?.dismiss()
                                    // The filter dialog is dismissed first, then the card dialog
                                    // for the kept items opens.
                                    confirmDialog(model, list)
                                }
                            })
                            .show()
                    } else {
                        // Nothing was dropped, so the filtered copy holds the same items in the
                        // same order.
                        confirmDialog(model, list)
                    }
                } else {
                    // Merge mode runs the same drop check, but the kept items go to addForwards,
                    // which uploads them as one batch before any card dialog appears.
                    if (list.size < mForwardItems?.size ?: 0) {
                        ConfirmDialog(this@ChooseChatActivity)
                            .setTitle("过滤不支持消息")
                            .setMessage("你所选择的内容中包含不支持消息类型，系统已自动过滤此类消息")
                            .setConfirmText(ResUtils.getString(R.string.send))
                            .setListener(object : ConfirmDialog.DialogListener {
                                override fun onCancel(dialog: ConfirmDialog?) {

                                    dialog?.dismiss()
                                }

                                override fun onConfirm(dialog: ConfirmDialog?) {

                                    dialog?.dismiss()
                                    addForwards(model, list)
                                }
                            })
                            .show()
                    } else {
                        addForwards(model, list)
                    }
                }
            }
        })

        initHeaderView()
        // The list is filled in loadConversation's callback; until then the adapter holds no rows.
        loadConversation()
    }

    private var mHeaderBinding: HeaderChooseChatBinding? = null

    /**
     * Inflates the header with no parent (null, false) because the adapter places it. It also
     * wires the create-group entry and the search bar.
     */
    private fun initHeaderView() {

        mHeaderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.header_choose_chat,
            null,
            false
        )
        // The header is added before any data arrives, so it stays above both the full list and
        // the search results.
        mAdapter?.addHeaderView(mHeaderBinding?.root)
        // The create-group entry hands the same items, mode and title to
        // ChooseFriendsListActivity.startGroupForward. The share bean is passed as an extra
        // argument only when one is present.
        mHeaderBinding?.tvCreateGroup?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                if (share != null) {
                    val type = ChooseUserPageType.PAGE_CREATE_GROUP_CHAT_AND_FORWARD
                    ChooseFriendsListActivity.startGroupForward(
                        this@ChooseChatActivity,
                        type,
                        mForwardItems,
                        mType,
                        mTitle, share!!
                    )
                } else {
                    ChooseFriendsListActivity.startGroupForward(
                        this@ChooseChatActivity,
                        ChooseUserPageType.PAGE_CREATE_GROUP_CHAT_AND_FORWARD,
                        mForwardItems,
                        mType,
                        mTitle
                    )
                }
            }
        })

        // Each search callback replaces the list contents; onJump does nothing.
        findViewById<SearchFullTitleBarView>(R.id.search_bar).setOnSearchCallBackListener(object : SearchFullTitleBarView.OnSearchCallBackListener {

            override fun onSearch(content: String) {

                handlerSearch(content)
            }

            override fun onJump() {
            }
        })
    }

    private fun handlerSearch(content: String) {

        // The keyword is stored first because queryContactsList reads it back from the view model
        // instead of taking a parameter.
        viewModel.keywords.set(content)

        // A non-empty keyword queries conversations by name. Clearing the text restores the cached
        // full list, which is null if the initial load found nothing.
        if (content.isNotEmpty()) {
            queryContactsList()
        } else {
            mAdapter?.run { setNewData(mOriginData) }
        }
    }

    /**
     * Merged forwarding. Each item becomes one BatchForwardModel with sender id, avatar, name,
     * formatted send time, a numeric type and the item as JSON, and the batch is posted through
     * the view model. On success, the returned id becomes a single RecordForwardItem carrying
     * mTitle and the encoded items. Only that record, plus an optional note, is published to the
     * picked conversation.
     */
    fun addForwards(
        model: ChatItemViewModel?,
        list: ArrayList<ForwardItem>?
    ) {

        // One batch entry per kept item, in the same order as the list.
        val models = ArrayList<BatchForwardModel>()
        // Texts travel URL-encoded in the batch and in the record (RecordForwardItem and
        // ChatRecordAdapter decode them). They are encoded on copies, so the caller's items keep
        // their text and another try after the card dialog is dismissed does not encode it twice.
        val records = list?.mapTo(ArrayList<ForwardItem>()) { if (it is TextForwardItem) it.encodedCopy() else it }

        // Iterates the encoded copies, so the JSON bodies carry the encoded text.
        records?.forEach {

            val type: Int
            val content: String
            // Only the text, image, video and record classes get a type and a JSON body.
            when (it) {
                is TextForwardItem -> {
                    type = RecordTypeEnum.Text.value
                    content = Gson().toJson(it)
                }
                is ImageForwardItem -> {
                    type = RecordTypeEnum.Image.value
                    content = Gson().toJson(it)
                }
                is VideoForwardItem -> {
                    type = RecordTypeEnum.Video.value
                    content = Gson().toJson(it)
                }
                is RecordForwardItem -> {
                    type = RecordTypeEnum.Record.value
                    content = Gson().toJson(it)
                }
                else -> {
                    // Any other class is still added to the batch, with type 0 and empty content,
                    // so the batch keeps one entry per item.
                    type = 0
                    content = ""
                }
            }

            // The send time goes in as a string formatted by DateUtil rather than as milliseconds.
            models.add(
                BatchForwardModel(
                    it.sendId,
                    it.sendAvatar,
                    it.sendName,
                    DateUtil.format(it.sendTime),
                    type,
                    content
                )
            )
        }
        // Only onSuccess is overridden here, so the card dialog opens only after the batch post
        // succeeds.
        viewModel.batchForward(BatchForwardBody(models), object : RequestCallback<BatchForwardBean> {
            override fun onSuccess(data: BatchForwardBean?) {

                // A missing response or id gives an empty record id.
                val id = data?.id ?: ""

                val forwards = arrayListOf<ForwardItem>()
                // The record holds the encoded copies, the same content that went into the batch.
                val recordForwardItem = RecordForwardItem(id, mTitle, records)
                forwards.add(recordForwardItem)

                // The card label is built from the caller's list. One item shows its own short
                // description; several show the merged label with mTitle.
                CardSendDialog(this@ChooseChatActivity)
                    .setNickName(model?.conversationName?.get() ?: "")
                    .setAvatar(model?.conversationIcon?.get() ?: "")
                    .setCardName(getCardContent(list))
                    .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                        // Runs when the user sends from the card dialog; value is the optional
                        // note typed there.
                        override fun onSend(value: String?) {

                            // A non-null note is appended after the record, so it is published as
                            // a separate text message following it.
                            value?.let { forwards.add(TextForwardItem(it)) }
                            publishMessage(model, forwards)
                        }
                    })
                    .show()
            }
        })
    }

    /**
     * Per-item forwarding. Shows the target's name and avatar with the card label, and on send
     * publishes the given items one by one.
     */
    fun confirmDialog(
        model: ChatItemViewModel?,
        list: ArrayList<ForwardItem>?
    ) {
        CardSendDialog(this@ChooseChatActivity)
            .setNickName(model?.conversationName?.get() ?: "")
            .setAvatar(model?.conversationIcon?.get() ?: "")
            .setCardName(getCardContent(list))
            .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                override fun onSend(value: String?) {
                    value?.let {
                        // The note is appended to the passed list itself, so it goes out last.
                        // When that list is mForwardItems, the field now holds the note too.
                        list?.add(TextForwardItem(it))
                    }
                    // Every item, including an appended note, goes through the shared countdown in
                    // publishMessage.
                    publishMessage(model, list)
                }
            })
            .show()
    }

    /**
     * Opens the chat screen of the picked conversation with the items as the last argument.
     * Missing values fall back to empty strings and chat type 0.
     */
    private fun startChatActivity(
        model: ChatItemViewModel?,
        list: ArrayList<ForwardItem>?
    ) {

        val receiverId = model?.receiveId?.get() ?: ""
        val conversationId = model?.conversationId ?: ""
        val name = model?.conversationName?.get() ?: ""
        val avatar = model?.conversationIcon?.get() ?: ""
        val type = model?.chatType?.get() ?: 0
        ChatActivity.action(
            this@ChooseChatActivity,
            receiverId,
            conversationId,
            name,
            avatar,
            type,
            "",
            list
        )
        // Finishing right after starting the chat screen removes this screen from the back stack.
        finish()
    }

    /**
     * Sends each item to the picked conversation as its own message, choosing the publish call by
     * the item's class. All callbacks share one countdown that starts at the list size. Each
     * success or error takes one off, and whichever callback brings it to zero decides the
     * outcome. Example: three items whose results arrive as ok, error, ok count 3→2→1→0. The last
     * (ok) one posts the list refresh and calls shareSusscess; had the error arrived last,
     * shareFail and finish would run instead.
     */
    fun publishMessage(
        model: ChatItemViewModel?,
        list: ArrayList<ForwardItem>?
    ) {

        // 剩余待发送条数，全部回调后再结束
        var index = list?.size ?: 0

        // With a null model or an empty list, nothing is published and no callback runs, so the
        // screen stays open. Inside run, conversationId, receiveId and the other fields refer to
        // the picked conversation.
        model?.run {
            list?.forEach {

                when (it) {
                    is TextForwardItem -> {
                        // The same target fields are passed for every item type: conversation id,
                        // receiver id, name, icon and chat type.
                        LCIMPublicPublishHelper.publishTxtMsg(
                            it.text,
                            conversationId,
                            receiveId.get(),
                            conversationName.get(),
                            conversationIcon.get(),
                            chatType.get(),
                            object : OnPublicSendMessageListener {
                                override fun onErrorListener(errorMsg: String?, msgId: String?) {

                                    // Only the error message of the callback that reaches zero is
                                    // reported; earlier errors are counted but not shown.
                                    index -= 1
                                    if (index == 0) {

                                        shareFail(errorMsg)
                                        finish()
                                    }
                                }

                                override fun onCompleteListener(
                                    converstaion: AVIMConversation,
                                    imMsg: AVIMTypedMessage
                                ) {

                                    // Each success caches the conversation and message and saves
                                    // the message locally before lowering the count. All local
                                    // records are therefore written before the last callback posts
                                    // the conversation-list refresh.
                                    LCChatConversationHelp.getInstance(this@ChooseChatActivity)
                                        .cacheConversation(converstaion, imMsg, false)
                                    // 插入本地数据库，便于查询最后一条数据
                                    LCIMPublicPublishHelper.saveSystemMsg(
                                        converstaion.conversationId,
                                        imMsg
                                    )

                                    index -= 1
                                    if (index == 0) {
                                        // 会话列表
                                        EventUtils.postMessage(R.id.notifyMessageList)
                                        // shareSusscess receives the model from run, which is
                                        // non-null here; without a share it shows a toast and
                                        // closes.
                                        shareSusscess(model)
                                    }
                                }
                            })
                    }
                    is ImageForwardItem -> {

                        // A network URL is sent by reference through publishImgFileMsg; anything
                        // else is treated as a local path and sent through publishImgLocalMsg. On
                        // success, both paths cache the same image info.
                        if (UrlUtils.isNetworkUrl(it.url)) {
                            LCIMPublicPublishHelper.publishImgFileMsg(
                                it.url,
                                conversationId,
                                receiveId.get(),
                                conversationName.get(),
                                conversationIcon.get(),
                                chatType.get(),
                                object : OnPublicSendMessageListener {
                                    override fun onErrorListener(errorMsg: String?, msgId: String?) {

                                        index -= 1
                                        if (index == 0) {

                                            shareFail(errorMsg)
                                            finish()
                                        }
                                    }

                                    override fun onCompleteListener(
                                        converstaion: AVIMConversation,
                                        imMsg: AVIMTypedMessage
                                    ) {

                                        LCChatConversationHelp.getInstance(this@ChooseChatActivity)
                                            .cacheConversation(
                                                converstaion,
                                                imMsg,
                                                false
                                            ) // 插入本地数据库，便于查询最后一条数据

                                        // Stores the image URL, width and height under this
                                        // conversation and the new message id, with the current
                                        // user as sender. Here `it` is the outer forEach item,
                                        // cast back to ImageForwardItem to reach its size.
                                        LCChatFilePathCacheHelp.getInstance(this@ChooseChatActivity)
                                            .cacheImageInfo(
                                                model.conversationId,
                                                imMsg.messageId,
                                                "",
                                                (it as ImageForwardItem).url,
                                                it.width,
                                                it.height,
                                                "IMG",
                                                UserInfoUtils.getUserId()
                                                , UserInfoUtils.getUserNickName(),
                                                UserInfoUtils.getUserAvatar()
                                            )

                                        LCIMPublicPublishHelper.saveSystemMsg(
                                            converstaion.conversationId,
                                            imMsg
                                        )

                                        index -= 1
                                        if (index == 0) {
                                            // 会话列表
                                            EventUtils.postMessage(R.id.notifyMessageList)
                                            shareSusscess(model)

                                        }
                                    }
                                })
                        } else {
                            LCIMPublicPublishHelper.publishImgLocalMsg(
                                it.url,
                                conversationId,
                                receiveId.get(),
                                conversationName.get(),
                                conversationIcon.get(),
                                chatType.get(),
                                object : OnPublicSendMessageListener {
                                    override fun onErrorListener(errorMsg: String?, msgId: String?) {

                                        index -= 1
                                        if (index == 0) {

                                            shareFail(errorMsg)
                                            finish()
                                        }
                                    }

                                    override fun onCompleteListener(
                                        converstaion: AVIMConversation,
                                        imMsg: AVIMTypedMessage
                                    ) {

                                        LCChatConversationHelp.getInstance(this@ChooseChatActivity)
                                            .cacheConversation(
                                                converstaion,
                                                imMsg,
                                                false
                                            ) // 插入本地数据库，便于查询最后一条数据

                                        LCChatFilePathCacheHelp.getInstance(this@ChooseChatActivity)
                                            .cacheImageInfo(
                                                model.conversationId,
                                                imMsg.messageId,
                                                "",
                                                (it as ImageForwardItem).url,
                                                it.width,
                                                it.height,
                                                "IMG",
                                                UserInfoUtils.getUserId()
                                                , UserInfoUtils.getUserNickName(),
                                                UserInfoUtils.getUserAvatar()
                                            )

                                        LCIMPublicPublishHelper.saveSystemMsg(
                                            converstaion.conversationId,
                                            imMsg
                                        )

                                        index -= 1
                                        if (index == 0) {
                                            // 会话列表
                                            EventUtils.postMessage(R.id.notifyMessageList)
                                            shareSusscess(model)

                                        }
                                    }
                                })
                        }
                    }
                    is VideoForwardItem -> {

                        // A missing thumbnail is sent as an empty string.
                        LCIMPublicPublishHelper.publishVideoMsg(
                            it.videoThumbUrl ?: "",
                            it.url,
                            it.duration,
                            conversationId,
                            receiveId.get(),
                            conversationName.get(),
                            conversationIcon.get(),
                            chatType.get(),
                            object : OnPublicSendMessageListener {
                                override fun onErrorListener(errorMsg: String?, msgId: String?) {

                                    index -= 1
                                    if (index == 0) {

                                        shareFail(errorMsg)
                                        finish()
                                    }
                                }

                                override fun onCompleteListener(
                                    converstaion: AVIMConversation,
                                    imMsg: AVIMTypedMessage
                                ) {
                                    LCChatConversationHelp.getInstance(this@ChooseChatActivity)
                                        .cacheConversation(
                                            converstaion,
                                            imMsg,
                                            false
                                        ) // 插入本地数据库，便于查询最后一条数据

                                    // Caches the thumbnail, URL and duration under the new message
                                    // id; `it` is again the forEach item, and its thumbnail URL
                                    // fills two argument slots.
                                    LCChatFilePathCacheHelp.getInstance(this@ChooseChatActivity)
                                        .cacheVideoInfo(
                                            model.conversationId,
                                            imMsg.messageId,
                                            (it as VideoForwardItem).videoThumbUrl,
                                            it.url,
                                            it.videoThumbUrl,
                                            it.duration,
                                            "VIDEO",
                                            UserInfoUtils.getUserId()
                                            , UserInfoUtils.getUserNickName(),
                                            UserInfoUtils.getUserAvatar()
                                        )

                                    LCIMPublicPublishHelper.saveSystemMsg(
                                        converstaion.conversationId,
                                        imMsg
                                    )

                                    index -= 1
                                    if (index == 0) {
                                        // 会话列表
                                        EventUtils.postMessage(R.id.notifyMessageList)
                                        shareSusscess(model)

                                    }

                                }
                            })
                    }
                    is RecordForwardItem -> {

                        // Record, address and third-party share items go out through their own
                        // publish calls. On success they cache the conversation and save the
                        // message, but no file info.
                        LCIMPublicPublishHelper.publishRecordsMsg(
                            it,
                            conversationId,
                            receiveId.get(),
                            conversationName.get(),
                            conversationIcon.get(),
                            chatType.get(),
                            object : OnPublicSendMessageListener {
                                override fun onErrorListener(errorMsg: String?, msgId: String?) {

                                    index -= 1
                                    if (index == 0) {

                                        shareFail(errorMsg)
                                        finish()
                                    }
                                }

                                override fun onCompleteListener(
                                    converstaion: AVIMConversation,
                                    imMsg: AVIMTypedMessage
                                ) {
                                    LCChatConversationHelp.getInstance(this@ChooseChatActivity)
                                        .cacheConversation(
                                            converstaion,
                                            imMsg,
                                            false
                                        ) // 插入本地数据库，便于查询最后一条数据

                                    LCIMPublicPublishHelper.saveSystemMsg(
                                        converstaion.conversationId,
                                        imMsg
                                    )

                                    index -= 1
                                    if (index == 0) {
                                        // 会话列表
                                        EventUtils.postMessage(R.id.notifyMessageList)
                                        shareSusscess(model)

                                    }
                                }
                            })
                    }
                    is AddressForwardItem -> {

                        LCIMPublicPublishHelper.publishAddressMsg(
                            it.address,
                            conversationId,
                            receiveId.get(),
                            conversationName.get(),
                            conversationIcon.get(),
                            chatType.get(),
                            object : OnPublicSendMessageListener {
                                override fun onErrorListener(errorMsg: String?, msgId: String?) {

                                    index -= 1
                                    if (index == 0) {

                                        shareFail(errorMsg)
                                        finish()
                                    }
                                }

                                override fun onCompleteListener(
                                    converstaion: AVIMConversation,
                                    imMsg: AVIMTypedMessage
                                ) {
                                    LCChatConversationHelp.getInstance(this@ChooseChatActivity)
                                        .cacheConversation(
                                            converstaion,
                                            imMsg,
                                            false
                                        ) // 插入本地数据库，便于查询最后一条数据

                                    LCIMPublicPublishHelper.saveSystemMsg(
                                        converstaion.conversationId,
                                        imMsg
                                    )

                                    index -= 1
                                    if (index == 0) {
                                        // 会话列表
                                        EventUtils.postMessage(R.id.notifyMessageList)
                                        shareSusscess(model)

                                    }
                                }
                            })
                    }
                    is ThirdShareForwardItem -> {

                        LCIMPublicPublishHelper.publishThirdShareMsg(
                            it,
                            conversationId,
                            receiveId.get(),
                            conversationName.get(),
                            conversationIcon.get(),
                            chatType.get(),
                            object : OnPublicSendMessageListener {
                                override fun onErrorListener(errorMsg: String?, msgId: String?) {

                                    index -= 1
                                    if (index == 0) {

                                        shareFail(errorMsg)
                                        finish()
                                    }
                                }

                                override fun onCompleteListener(
                                    converstaion: AVIMConversation,
                                    imMsg: AVIMTypedMessage
                                ) {
                                    LCChatConversationHelp.getInstance(this@ChooseChatActivity)
                                        .cacheConversation(converstaion, imMsg, false)
                                    // 插入本地数据库，便于查询最后一条数据
                                    LCIMPublicPublishHelper.saveSystemMsg(
                                        converstaion.conversationId,
                                        imMsg
                                    )

                                    index -= 1
                                    if (index == 0) {
                                        // 会话列表
                                        EventUtils.postMessage(R.id.notifyMessageList)
                                        shareSusscess(model)
                                    }
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Reports a failed send only when a share is present. For plain forwarding it does nothing,
     * and the caller then just finishes.
     */
    fun shareFail(errorMsg: String?) {

        share?.run {
            // Share type 5 is answered with a JSON string on the jsShareCallback event. Every
            // other share type gets a Bundle posted to the "share" channel of MagicMessenger.
            // shareCancel and shareSusscess use the same split.
            if (type == 5) {

                val json = JSONObject()
                json.put("code", 900016)
                json.put("message", errorMsg)
                EventUtils.postMessage(R.id.jsShareCallback, json.toString())
            } else {
                val bundle = Bundle()
                bundle.putInt("code", 900016)
                bundle.putString("message", errorMsg)

                MagicMessenger.post("share", bundle)
            }
        }
    }

    /**
     * Cancel path. Type 5 only posts the JSON event and closes this screen. Other types close
     * every activity tracked by ActivityManager, post the cancel code with the given message, open
     * the home route, and then start a fixed activity class inside the package named by
     * share.packageName.
     */
    private fun shareCancel(errorMsg: String) {

        share?.run {

            if (type == 5) {

                val json = JSONObject()
                json.put("code", 900011)
                // The JSON carries a fixed "share cancelled" text; the errorMsg argument is used
                // only in the Bundle branch.
                json.put("message", "分享取消")
                EventUtils.postMessage(R.id.jsShareCallback, json.toString())
                finish()
            } else {

                ActivityManager.getInstance().finishAllActivity()

                val bundle = Bundle()
                bundle.putInt("code", 900017)
                bundle.putString("message", errorMsg)
                MagicMessenger.post("share", bundle)

                ARouterUtils.start(this@ChooseChatActivity, "/home/HomeActivity")
                val intent = Intent();
                val packageName = share?.packageName ?: ""
                // The package comes from the share bean, with an empty name as fallback. NEW_TASK
                // is set on the intent before it is started.
                intent.setComponent(ComponentName(packageName, "com.pelvilin.yongliaolibrary.BackActivity"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Success path, called by the callback that brings the countdown to zero.
     */
    fun shareSusscess(model: ChatItemViewModel) {

        // Type 5 posts code 200 as JSON and closes. Other types post code 200 to the "share"
        // channel, then show a dialog that lets the user stay or go back.
        share?.run {
            if (type == 5) {

                val json = JSONObject()
                json.put("code", 200)
                json.put("message", "分享成功")
                EventUtils.postMessage(R.id.jsShareCallback, json.toString())
                finish()
            } else {
                val bundle = Bundle()
                bundle.putInt("code", 200)

                MagicMessenger.post("share", bundle)

                // The dialog has no title; confirm means stay, cancel means go back.
                ConfirmDialog(this@ChooseChatActivity)
                    .setMessage("分享成功")
                    .hideTitle()
                    .setConfirmText("留在甬聊")
                    .setCancelText("返回")
                    .setListener(object : ConfirmDialog.DialogListener {
                        // Going back opens home first, then starts the fixed activity class in
                        // share.packageName in a new task, and closes this screen.
                        override fun onCancel(dialog: ConfirmDialog?) {
                            dialog?.run { dismiss() }

                            ARouterUtils.start(this@ChooseChatActivity, "/home/HomeActivity")
                            val intent = Intent();
                            val packageName = share?.packageName ?: ""
                            intent.setComponent(ComponentName(packageName, "com.pelvilin.yongliaolibrary.BackActivity"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }

                        // Staying closes every tracked activity and opens home.
                        override fun onConfirm(dialog: ConfirmDialog?) {

                            dialog?.run { dismiss() }
                            ActivityManager.getInstance().finishAllActivity()
                            ARouterUtils.start(this@ChooseChatActivity, "/home/HomeActivity")
                        }
                    })
                    .show()
            }
        } ?: let {

            // Plain forwarding with no share: confirms with a "forwarded" toast and closes.
            ToastHelper.show("转发成功")
            finish()
        }
    }

    /**
     * Loads recent conversations from the local store and converts each with
     * ChatItemViewModel.transform. It sorts them newest first by releaseTime and shows them. A
     * null or empty result leaves mOriginData and the adapter as they were.
     */
    private fun loadConversation(){

        LCChatLastConversationHelp.getInstance(this)
            .queryMessageConversation(
                object : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack {

                    override fun onCallBack(conversations: MutableList<IMConversationModel>?) {

                        conversations?.apply {
                            if (isNotEmpty()){

                                // A fresh list on each load, so repeated loads do not add
                                // duplicates.
                                mOriginData = ArrayList()

                                this.forEach {

                                    mOriginData?.add(ChatItemViewModel.transform(it))
                                }

                                // Sorting is skipped for a single item. Example: release times 5,
                                // 9, 7 become 9, 7, 5.
                                if (mOriginData?.size ?: 0 > 1) mOriginData?.sortByDescending { it.releaseTime }

                                mAdapter?.setNewData(mOriginData)
                            }
                        }
                    }
                })
    }

    /**
     * Searches conversations by the stored keyword, passing -1 as the second argument. Each match
     * goes through transform together with the keyword, and the matches are shown in the order
     * returned. mOriginData is not touched, so clearing the search restores the full list.
     */
    private fun queryContactsList() {

        LCChatLastConversationHelp.getInstance(this)
            .queryConversationByName(viewModel.keywords.get(), -1, object :
                LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack {

                override fun onCallBack(imConversationModels: List<IMConversationModel>?) {

                    if (imConversationModels != null && imConversationModels.size > 0) {
                        val vms =
                            ArrayList<ChatItemViewModel>()
                        for (imConversationModel in imConversationModels) {

                            vms.add(
                                ChatItemViewModel.transform(
                                    imConversationModel,
                                    (viewModel.keywords.get() ?: "")
                                )
                            )
                        }
                        mAdapter?.setNewData(vms)
                    } else {
                        // No matches clears the rows, leaving the header and the empty view.
                        mAdapter?.setNewData(null)
                    }
                }
            })
    }

    /**
     * 卡片转发标题content
     *
     * @param models
     * @return
     */
    fun getCardContent(models: List<ForwardItem>?): String {

        // Builds the short label shown on the card. A single item is described by its class: its
        // text; a fixed image, video or chat-record label; the address's location description; the
        // card label; or "[share]" plus its title. An unknown class gives "".
        if (models != null && models.size == 1) {          // 单条转发

            val model = models[0]

            // 根据消息类型显示不同的简短描述
            when (model) {
                // 文本消息
                is TextForwardItem -> return model.text ?: ""
                //图片消息
                is ImageForwardItem ->
                    return getString(R.string.lcim_message_shorthand_image)
                //视频消息
                is VideoForwardItem ->
                    return getString(R.string.lcim_message_shorthand_video)
                //聊天记录消息
                is RecordForwardItem ->
                    return getString(R.string.lcim_message_shorthand_chat_records)
                //地址消息
                is AddressForwardItem ->
                    return String.format(getString(R.string.str_address_name), model.address?.locationDesc)
                //名片消息
                is CardForwardItem ->
                    return String.format(getString(R.string.str_card_name), "")

                is ThirdShareForwardItem ->
                    return String.format("[分享]%s", model.title)

                else -> return ""
            }
        }
        // With zero or several items, the label depends on the mode. Mode 0 counts the items, so
        // three give "[forward one by one] 3 messages". Mode 1 shows the merged label with mTitle.
        // Any other mode gives "".
        return when {
            mType == 0 -> {
                String.format("[逐条转发]共%d条消息", models?.size)
            }
            mType == 1 -> {
                String.format("[合并转发]%s", mTitle)
            }
            else -> ""
        }
    }

    /**
     * Closes this screen when a child activity started with request code 6 returns RESULT_OK;
     * other results only reach the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == 6){
            finish()
        }
    }
}
