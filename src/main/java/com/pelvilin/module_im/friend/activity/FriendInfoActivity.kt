/*
 * Shows another user's profile, loaded by account id, and drives the friend actions on it: sending
 * a card, toggling the blacklist, deleting, adding as friend, opening chat, setting a remark and
 * viewing the album. initView wires the controls and asks the view model for the profile. The
 * userInfo observer copies each result into the userInfo field, sets the views by status and
 * refreshes the local profile and conversation caches. Blacklist, delete and add requests report
 * through RequestCallback, and on success the local relation caches are updated, a contacts sync
 * message is published and app events are posted. Card sending runs through onActivityResult,
 * which sets contact and mConversation; publishCard and publishTxtMessage then both read those two
 * fields.
 */
package com.pelvilin.module_im.friend.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMTypedMessage
import com.google.gson.Gson
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.android.util.getSexIcon
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.dialog.InputDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.activity.SeeFriendAlbumActivity
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityFriendInfoBinding
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.friend.dialog.DeleteContactBottomDialog
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import java.util.HashMap
import java.util.UUID

class FriendInfoActivity : BaseActivity<FriendInfoViewModel, ActivityFriendInfoBinding>() {
    /**
     * Kept as a plain Java field so the generated injector can assign it directly. initView also
     * reads the same extra.
     */
    @JvmField
    var accountId: String? = null
    /**
     * Latest profile from the view model observer. It is null until the first result, so before
     * that the click handlers fall through their null-safe calls.
     */
    private var userInfo: UserInfo? = null

    /**
     * Recipient for card sending. It is set from the chooser result in onActivityResult or built
     * in saveMessage, and its id and p feed the attachment maps.
     */
    private var contact: Contacts? = null

    /**
     * Conversation that every publish and cache call uses. It is set after a successful addBuddy
     * or a chooser result, and is null before either.
     */
    private var mConversation: AVIMConversation? = null

    override fun initVariableId(): Int {
        return BR.info
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_info
    }

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
     * survives configuration changes.
     */
    override fun initViewModel(): FriendInfoViewModel {
        return ViewModelProviders.of(this).get(FriendInfoViewModel::class.java)
    }

    /**
     * Wires the title bar, buttons and long press, then starts the profile load. Actions that
     * depend on userInfo do nothing useful until the observer has received data.
     */
    override fun initView() {
        super.initView()
        accountId = intent?.getStringExtra("accountId")
        // Title event type 2 closes the page and type 4 opens the menu; other types are ignored.
        binding?.title?.setListener { _, type, _ ->
            when (type) {
                2 -> finish()
                4 -> {
                    // The second label depends on whether the loaded status is 2. onItemClick
                    // repeats the same check to choose between unblacklisting and blacklisting, so
                    // the label and the action match.
                    BottomChoiceDialog(this)
                        .setList(
                            mutableListOf(
                                "发送名片", if (viewModel.userInfo.value?.status == 2) "移出黑名单" else "加入黑名单", "删除好友"
                            )
                        ).setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                when (position) {
                                    0 -> {
                                        // Position 0 opens the friend chooser; the picked contact
                                        // comes back through onActivityResult.
                                        ChooseFriendsListActivity.start(
                                            this@FriendInfoActivity,
                                            ChooseUserPageType.PAGE_FRIEND_CHOOSE
                                        )
                                    }
                                    1 -> {
                                        if (viewModel.userInfo.value?.status == 2) {
                                            userInfo?.id?.let {
                                                // On success, relation 1 is written to both the
                                                // profile cache and the last-conversation cache, a
                                                // contacts sync is published on the chat id, and
                                                // status goes back to 1 so the next menu offers
                                                // blacklisting. Only onSuccess is overridden here.
                                                viewModel.moveOutBlack(it, object : RequestCallback<Any> {
                                                    override fun onSuccess(data: Any?) {
                                                        viewModel.isBlackStatus.set(false)
                                                        LCChatProfileCacheHelp.getInstance()
                                                            .updateSelfAndFriendRelation(
                                                                this@FriendInfoActivity,
                                                                it,
                                                                1
                                                            )
                                                        LCChatLastConversationHelp.getInstance(this@FriendInfoActivity)
                                                            .updateSelfAndFriendRelation(it, 1)
                                                        // The sync is sent only when the chat id is known;
                                                        // the chat id is passed as this and the user id as
                                                        // it.
                                                        userInfo?.chatId?.run {
                                                            LCIMPublicPublishHelper.publishSyncContactsMsg(this, it, null)
                                                        }
                                                        // This changes the current LiveData value in place,
                                                        // without setValue, so observers do not run again;
                                                        // only the next menu read sees the change.
                                                        viewModel.userInfo.value?.status = 1
                                                        EventUtils.postMessage(R.id.notifyFriendBlack)
                                                        ToastHelper.show("操作成功")
                                                    }
                                                })
                                            }
                                        } else {
                                            // Blacklisting asks for confirmation first, while
                                            // unblacklisting runs at once.
                                            ConfirmDialog(this@FriendInfoActivity)
                                                .setTitle("加入黑名单你将不会再收到对方的消息")
                                                .setMessage("")
                                                .setListener(object : ConfirmDialog.DialogListener {
                                                    override fun onCancel(dialog: ConfirmDialog?) {
                                                        dialog?.dismiss()
                                                    }

                                                    override fun onConfirm(dialog: ConfirmDialog?) {
                                                        dialog?.dismiss()
                                                        userInfo?.id?.let {
                                                            // Mirrors the unblacklist path, using relation 2 and
                                                            // status 2.
                                                            viewModel.addBack(it, object : RequestCallback<Any> {
                                                                override fun onSuccess(data: Any?) {
                                                                    viewModel.isBlackStatus.set(true)
                                                                    LCChatProfileCacheHelp.getInstance()
                                                                        .updateSelfAndFriendRelation(
                                                                            this@FriendInfoActivity,
                                                                            it,
                                                                            2
                                                                        )
                                                                    LCChatLastConversationHelp.getInstance(this@FriendInfoActivity)
                                                                        .updateSelfAndFriendRelation(it, 2)
                                                                    userInfo?.chatId?.run {
                                                                        LCIMPublicPublishHelper.publishSyncContactsMsg(
                                                                            this,
                                                                            it,
                                                                            null
                                                                        )
                                                                    }
                                                                    viewModel.userInfo.value?.status = 2
                                                                    EventUtils.postMessage(R.id.notifyFriendBlack)
                                                                    ToastHelper.show("操作成功")
                                                                }
                                                            })
                                                        }
                                                    }
                                                })
                                                .show()
                                        }
                                    }
                                    2 -> {
                                        // Deleting shows the nickname in the dialog. On success
                                        // the user is removed from the profile cache, relation 0
                                        // is recorded, a contacts sync is published, and the page
                                        // closes after notifyContactOfDelete is posted with the
                                        // user id.
                                        DeleteContactBottomDialog(this@FriendInfoActivity)
                                            .setTipName(userInfo?.nickname)
                                            .setOnDeleteClickListener(object : DeleteContactBottomDialog.OnDeleteClickListener {
                                                override fun onDeleteClick() {
                                                    userInfo?.id?.let {
                                                        viewModel.delete(
                                                            it,
                                                            object : RequestCallback<Any> {
                                                                override fun onSuccess(data: Any?) {
                                                                    LCChatProfileCacheHelp.getInstance()
                                                                        .deleteByUserId(it)
                                                                    LCChatProfileCacheHelp.getInstance()
                                                                        .updateSelfAndFriendRelation(
                                                                            this@FriendInfoActivity,
                                                                            it,
                                                                            0
                                                                        )
                                                                    userInfo?.chatId?.run {
                                                                        LCIMPublicPublishHelper.publishSyncContactsMsg(
                                                                            this,
                                                                            it,
                                                                            null
                                                                        )
                                                                    }
                                                                    EventUtils.postMessage(R.id.notifyContactOfDelete, it)
                                                                    finish()
                                                                }
                                                            })
                                                    }
                                                }
                                            })
                                            .show()
                                    }
                                }
                            }
                        }).show()
                }
            }
        }
        binding?.tvAddFriend?.click { addFriends() }
        binding.clSetRemark.click { SettingRemarkActivity.start(this, userInfo?.id, userInfo?.nickname) }
        binding.clToAlbum.click { SeeFriendAlbumActivity.start(this, userInfo?.id) }
        // The chat entry acts only for status 1 or 2. With buddyStatus 0 it offers the friend
        // request instead; otherwise it opens ChatActivity with the id, chat id, nickname and
        // avatar. Status 0 or no data does nothing.
        binding.llToChat.click {
            if (userInfo?.status == 2 || userInfo?.status == 1) {
                if (userInfo?.buddyStatus == 0) {
                    addFriends()
                } else {
                    userInfo?.let {
                        ChatActivity.action(this, it.id, it.chatId, it.nickName, it.avatar, 0)
                    }
                }
            }
        }
        // The load is skipped when no accountId was passed, which leaves the page empty.
        accountId?.run { viewModel.getFriendInfo(this) }
        // A long press copies the silent number, or an empty string before it has loaded.
        // Returning true consumes the event.
        binding.tvNo.setOnLongClickListener {
            StringUtil.copyToClip(userInfo?.silentNumber ?: "")
            true
        }
    }

    /**
     * Friend request dialog, prefilled with a greeting built from the user's own nickname, or from
     * the phone number when the nickname is empty.
     */
    private fun addFriends() {
        InputDialog(this)
            .setTitle("问候好友")
            .setMessage("问候好友，让好友更快认出你")
            .setContent("我是${UserInfoUtils.userNickName.ifEmpty { UserInfoUtils.phone.orEmpty() }}")
            .setConfirmText("发送")
            .setListener(object :
                InputDialog.DialogListener {
                override fun onCancel(dialog: InputDialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: InputDialog?, content: String?) {
                    // Sends the request with the typed text and the fixed argument "3". The dialog
                    // is dismissed right after the call, before any reply arrives.
                    viewModel.addBuddy(
                        userInfo?.id,
                        content,
                        "3",
                        object :
                            RequestCallback<Any> {
                            override fun onSuccess(data: Any?) {
                                // Non-null data is cast to String and taken as the chat id, which
                                // throws for any other type. The conversation is then fetched, a
                                // contacts sync is published, notifyContactOfAdd is posted and a
                                // local system message is saved. Null data only shows a toast.
                                if (data != null) {
                                    userInfo?.chatId = data as String
                                    mConversation = LCChatKit.getInstance().client?.getConversation(data as String)
                                    ToastHelper.show("申请通过")
                                    LCIMPublicPublishHelper.publishSyncContactsMsg(data as String, userInfo?.id, null)
                                    EventUtils.postMessage(R.id.notifyContactOfAdd)
                                    // saveMessage caches into mConversation, so it must run after
                                    // mConversation is set on the line above.
                                    saveMessage()
                                    // The two outgoing notices are posted 1000 ms later on this
                                    // thread's looper. finish() runs before them, and the runnable
                                    // reads userInfo and mConversation when it fires.
                                    Handler().postDelayed(object : Runnable {
                                        override fun run() {
                                            LCIMPublicPublishHelper.publishSystemMsg(
                                                "已经添加为好友，现在可以开始聊天了",
                                                mConversation?.conversationId,
                                                userInfo?.id,
                                                userInfo?.nickName,
                                                userInfo?.avatar,
                                                0,
                                                null
                                            )
                                            LCIMPublicPublishHelper.publishApplyFriendMsg(
                                                content, mConversation?.conversationId, userInfo?.id,
                                                userInfo?.nickName, userInfo?.avatar, 0
                                            )
                                        }
                                    }, 1000)
                                } else {
                                    ToastHelper.show("请求已发送")
                                }
                                // The page closes on both branches.
                                finish()
                            }
                        })
                    dialog?.dismiss()
                }

            })
            .show()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The observer runs for every profile the view model emits, including reloads triggered by
        // onResponse.
        viewModel.userInfo.observe(this, Observer {
            userInfo = it
            // Status 0 shows only the add button, and 1 or 2 show the friend block and the more
            // icon. Any other value leaves both unchanged.
            when (userInfo?.status) {
                0 -> {
                    binding.llFriendView.visibility = View.GONE
                    binding.tvAddFriend.visibility = View.VISIBLE
                    binding.llFriendView.visibility = View.GONE
                    binding.tvAddFriend.visibility = View.VISIBLE
                }
                1, 2 -> {
                    binding.llFriendView.visibility = View.VISIBLE
                    binding.tvAddFriend.visibility = View.GONE
                    binding.title.rightImageButton.setImageResource(R.mipmap.nav_more_white)
                    // Status 1 with buddyStatus 0 swaps the chat label for a verification prompt,
                    // hides its icon, shows the tip and sets isBlackStatus true.
                    if (userInfo?.status == 1 && userInfo?.buddyStatus == 0) {
                        binding.tvSendMessageText.text = "发送好友验证"
                        binding.ivSendMessageImg.visibility = View.GONE
                        binding.tvTip.visibility = View.VISIBLE
                        viewModel.isBlackStatus.set(true)
                        binding.tvTip.text = "对方已经把你删除，请先发送朋友验证，对方验证通过后才能聊天"
                    }
                }
            }
            // The display name is the remark when it is non-empty and differs from the nickname;
            // otherwise it is the nickname. For example, nickname "Ann" with remark "Bob" shows
            // "Bob", while remark null, "" or "Ann" shows "Ann".
            val remarkName = if (it.remarkName ?: "" == it.nickName) {
                it.nickName
            } else {
                if (TextUtils.isEmpty(it.remarkName ?: "")) {
                    it.nickName
                } else {
                    it.remarkName ?: ""
                }
            }
            binding.tvNickName.text = remarkName
            binding.tvNi.text = "昵称：${it.nickName}"
            // This is visible exactly when the remark was chosen above, so the nickname line
            // appears only when the title shows something else.
            binding.tvNi.visibility = if (it.remarkName ?: "" != it.nickName && !TextUtils.isEmpty(
                    it.remarkName ?: ""
                )
            ) View.VISIBLE else View.GONE

            binding.tvNo.text = it.silentNumber ?: ""
            this.let { act ->
                binding.ivSex.setImageResource(getSexIcon(it.sex))
                binding.ivHeadPic.visibility = View.VISIBLE
                ImageLoadUtil.loadNormalImg(act, it.avatar ?: "", binding.ivHeadPic, R.drawable.head_def)
            }
            // Pushes the fresh profile into the local profile cache and into the conversation
            // records keyed by accountId.
            LCChatProfileCacheHelp.getInstance().updateUserInfo(it)
            LCChatConversationHelp.getInstance(this).updateUserInfo(accountId, it.nickName, it.remarkName, it.avatar)

            // Compares the current avatar with the one on the first old cached message of this
            // chat. Any difference, including a missing message, posts notifyUserAvatar with the
            // id and avatar. Nothing is posted when the current avatar is null.
            LCChatConversationHelp.getInstance(this).queryFirstOldMessage(userInfo?.chatId,
                object : LCChatConversationHelp.QueryLastMessageCallBack {
                    override fun onCallBack(model: IMMessageModel?) {
                        userInfo?.avatar?.let {
                            if (it != model?.avatar) {
                                val bundle = Bundle()
                                bundle.putString("id", userInfo?.id)
                                bundle.putString("avatar", userInfo?.avatar)
                                EventUtils.postMessage(R.id.notifyUserAvatar, bundle)
                            }
                        }
                    }
                })
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 6 is handled, and mConversation is set from
        // contact before the null check.
        if (resultCode == Activity.RESULT_OK && requestCode == 6) {
            contact = data?.getSerializableExtra("chooseFriends") as Contacts?
            mConversation = LCChatKit.getInstance().client?.getConversation(contact?.chatId)
            if (contact != null) {
                CardSendDialog(this)
                    .setNickName(contact?.nickName ?: "")
                    .setAvatar(contact?.avatar ?: "")
                    .setCardName(String.format(getString(R.string.str_card_name), userInfo?.nickName ?: ""))
                    .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                        // On send, the card goes first, then any text typed in the dialog as a
                        // separate text message in the same conversation.
                        override fun onSend(str: String?) {
                            publishCard()
                            if (str != null) {
                                val model = ChatMsgItemViewModel()
                                model.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
                                model.chatType.set(ChatMsgType.TXT)
                                model.isMineMsg.set(true)
                                model.text.set(str)
                                publishTxtMessage(model)
                            }
                        }
                    })
                    .show()
            }
        }
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            // Reloads the profile when notifyUserInfo arrives, which feeds the observer again.
            R.id.notifyUserInfo -> {
                accountId?.run { viewModel.getFriendInfo(this) }
            }
        }
    }

    /**
     * Caches, and does not send, a system message saying the friend was added. Contact is created
     * if missing and filled with the friend's avatar, id and nickname first, so the receiveId
     * entry that getAttachment builds is the friend's id.
     */
    fun saveMessage() {
        if (contact == null) {
            contact = Contacts()
        }
        contact?.a = userInfo?.avatar ?: ""
        contact?.id = userInfo?.id ?: ""
        contact?.ni = userInfo?.nickName ?: ""

        val systemMessage = AVIMSystemMessage()


        systemMessage.from = UserInfoUtils.userId
        systemMessage.attrs = this.getAttachment()


        systemMessage.timestamp = System.currentTimeMillis()
        // The message gets no id from the server here, so a random UUID fills that role.
        systemMessage.messageId = UUID.randomUUID().toString()
        systemMessage.text = String.format("您已添加了%s，现在可以开始聊天了", userInfo?.nickName)

        // The cache call passes true here, while every other cacheConversation call in this class
        // passes false.
        LCChatConversationHelp.getInstance(this).cacheConversation(mConversation, systemMessage, true)
    }


    /**
     * 发送名片
     */
    private fun publishCard() {
        // Needs contact from the chooser: it returns silently when contact is null and shows a
        // toast when its id is empty. Otherwise it builds a card of this page's user, caches the
        // card message locally, then publishes it.
        if (contact == null) return
        if (!contact?.id.isNullOrEmpty()) {
            val model = ChatMsgItemViewModel()
            model.messageType = ChatMsgItemViewModel.TYPE_MINE_CARD
            model.chatType.set(ChatMsgType.CARD)
            val card = Contacts()

            card.a = userInfo?.avatar ?: ""
            card.id = userInfo?.id ?: ""
            card.ni = userInfo?.nickName ?: ""
            card.chatId = userInfo?.chatId ?: ""
            // contact.p now holds this card's message UUID, and getAttachment later reads it as
            // its UUID entry.
            contact?.p = model.messageUUID

            model.cardModel.set(card)
            model.isMineMsg.set(true)
            LCChatConversationHelp.getInstance(this).cacheConversation(
                mConversation,
                AVIMMessageHelper.getCardMessage(
                    mConversation,
                    model,
                    getCardAttachment(model)
                ), false
            )
            publishCardMessage(model)
        } else {
            ToastHelper.show("名片不存在")
        }
    }

    /**
     * Same map as getAttachment2, plus the card serialized to JSON under "userDetailModel".
     */
    private fun getCardAttachment(model: ChatMsgItemViewModel): HashMap<String, Any?> {
        val map = getAttachment2(model)
        map["userDetailModel"] = Gson().toJson(model.cardModel.get())
        return map
    }

    private fun publishCardMessage(model: ChatMsgItemViewModel) {
        // Returns without publishing when verifyChatRelation gives false; publishCard has already
        // cached the message by then.
        if (!verifyChatRelation(model)) return

        val map = getAttachment2(model)
        map["userDetailModel"] = Gson().toJson(model.cardModel.get())
        LCIMPublishHelper.publishCardMsg(
            mConversation,
            model,
            map,
            object : OnSendMessageListener {
                // Both outcomes store the server message id and the status on the model, then
                // cache the returned message.
                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@FriendInfoActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@FriendInfoActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * Looks up the recipient's cached relation. Relation 2 or 0 marks the model failed, posts a
     * local notice through publishSystem and sets the stored message status to failed. Other
     * relations, a missing user or an error leave the result true. isContinue is returned as soon
     * as queryUser returns, so it is false only if done ran before that.
     */
    private fun verifyChatRelation(model: ChatMsgItemViewModel): Boolean {
        var isContinue = true
        LCChatProfileCacheHelp.getInstance()
            .queryUser(contact?.id,
                object : LCChatProfilesCallBack {
                    override fun done(imUser: IMUser?, exception: java.lang.Exception?) {
                        if (imUser != null) {
                            when (imUser.friendAndSelfRelation) {
                                2 -> {
                                    isContinue = false
                                    model.chatStatus.set(ChatState.ERROR)
                                    publishSystem("对方已屏蔽您的消息")
                                    LCChatConversationHelp.getInstance(this@FriendInfoActivity)
                                        .updateMessageStatus(
                                            mConversation?.conversationId,
                                            model.messageUUID,
                                            AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode
                                        )
                                }
                                0 -> {
                                    isContinue = false
                                    model.chatStatus.set(ChatState.ERROR)
                                    publishSystem("对方已将您从好友列表中删除")
                                    LCChatConversationHelp.getInstance(this@FriendInfoActivity)
                                        .updateMessageStatus(
                                            mConversation?.conversationId,
                                            model.messageUUID,
                                            AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode
                                        )
                                }
                            }
                        }
                    }
                })

        return isContinue
    }

    /**
     * Sends a text message using getAttachment, whose UUID entry is contact.p, the value last set
     * by publishCard or publishSystem. A failure only updates the model, while success also caches
     * the message.
     */
    private fun publishTxtMessage(model: ChatMsgItemViewModel) {
        LCIMPublishHelper.publishTxtMsg(
            mConversation,
            model,
            getAttachment(),
            object : OnSendMessageListener {
                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                }

                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@FriendInfoActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * Holds the user's own nickname, avatar and id, the contact as receiver, and conversation type
     * 0. The UUID comes from contact.p.
     */
    private fun getAttachment(): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["nickname"] = UserInfoUtils.userNickName
        map["avatar"] = UserInfoUtils.userAvatar
        map["id"] = UserInfoUtils.userId
        map["receiveId"] = contact?.id
        map["receiveNickName"] = contact?.nickName
        map["receiveAvatar"] = contact?.avatar
        map["conversationType"] = 0
        map["UUID"] = contact?.p
        return map
    }

    /**
     * Same keys as getAttachment, but the UUID comes from the given model, so each message carries
     * its own UUID.
     */
    private fun getAttachment2(model: ChatMsgItemViewModel): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["nickname"] = UserInfoUtils.userNickName
        map["avatar"] = UserInfoUtils.userAvatar
        map["id"] = UserInfoUtils.userId
        map["receiveId"] = contact?.id
        map["receiveNickName"] = contact?.nickName
        map["receiveAvatar"] = contact?.avatar
        map["conversationType"] = 0
        map["UUID"] = model.messageUUID
        return map
    }

    /**
     * Builds a system notice, points contact.p at its UUID, caches it locally, then tries to
     * publish it.
     */
    private fun publishSystem(content: String) {
        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_SYSTEM
        model.chatType.set(ChatMsgType.SYSTEM)
        model.text.set(content)
        model.isMineMsg.set(true)
        contact?.p = model.messageUUID
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getSystemMessage(
                mConversation,
                model,
                getAttachment2(model)
            ), false
        )
        publishSystemMessage(model)
    }

    private fun publishSystemMessage(model: ChatMsgItemViewModel) {
        // Skips publishing when verifySystemContinue returns false.
        if (!verifySystemContinue(model)) return

        LCIMPublishHelper.publishSystemMsg(
            mConversation,
            model,
            getAttachment2(model),
            object : OnSendMessageListener {
                override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                    model.chatStatus.set(ChatState.ERROR)
                    model.messageId = imMsg.messageId
                    LCChatConversationHelp.getInstance(this@FriendInfoActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }

                override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                    model.messageId = imMsg.messageId
                    model.chatStatus.set(ChatState.SUCCESS)
                    LCChatConversationHelp.getInstance(this@FriendInfoActivity)
                        .cacheConversation(mConversation, imMsg, false)
                }
            })
    }

    /**
     * For relation 0 or 2, caches a separate system message with a random id and the model's text
     * instead of publishing, and returns false. Otherwise it returns true. As with
     * verifyChatRelation, the result reflects done only if done ran before queryUser returned.
     */
    private fun verifySystemContinue(model: ChatMsgItemViewModel): Boolean {
        var isContinue = true
        LCChatProfileCacheHelp.getInstance()
            .queryUser(contact?.id,
                object : LCChatProfilesCallBack {
                    override fun done(imUser: IMUser?, exception: java.lang.Exception?) {
                        if (imUser != null) {
                            when (imUser.friendAndSelfRelation) {
                                0, 2 -> {
                                    isContinue = false
                                    val systemMessage = AVIMSystemMessage()
                                    systemMessage.attrs = getAttachment2(model)
                                    systemMessage.text = model.text.get()
                                    systemMessage.timestamp = System.currentTimeMillis()
                                    systemMessage.messageId = UUID.randomUUID().toString()
                                    LCChatConversationHelp.getInstance(this@FriendInfoActivity)
                                        .cacheConversation(mConversation, systemMessage, false)
                                }
                            }
                        }
                    }
                })
        return isContinue
    }

    companion object {
        /**
         * Starts the page with accountId under the "accountId" extra, the key both the injector
         * and initView read. A null context does nothing.
         */
        fun start(c: Context?, accountId:String?) {
            c?.startActivity(Intent(c, FriendInfoActivity::class.java).putExtra("accountId",accountId))
        }
    }
}
