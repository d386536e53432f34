/*
 * Shows an incoming friend request and lets the user accept it. The submit button calls the view
 * model's applyOpt. A non-empty result posts contact events, marks the local request as accepted
 * and fetches the friend's profile. The userInfo observer then fills the receiver fields and
 * publishes a contact-sync message. It also schedules a chat text one second later and queries the
 * local conversation. If no local conversation exists, it first caches a greeting and two system
 * notes, then finishes.
 */
package com.pelvilin.module_im.friend.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.messages.AVIMTextMessage
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.android.util.getApplyTypeDes
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityFriendCheckBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import java.util.HashMap
import java.util.UUID

class FriendCheckActivity : BaseActivity<FriendInfoViewModel, ActivityFriendCheckBinding>() {
    private var friendInfo: NewFriendBean? = null
    private var mChatType = 0
    /**
     * Filled only in initUserData from the chat client by chatId; it stays null if the client is
     * null, and every publish or cache call below receives it as is.
     */
    private var mConversation: AVIMConversation? = null
    private var mPublicId = ""
    /**
     * 接收消息者id
     */
    private var mReceiveId = ""
    /**
     * Receiver name and icon from the fetched profile; the attachment getter reads them as
     * receiveNickName and receiveAvatar.
     */
    private var mConversationName: String? = ""
    private var mConversationIcon: String? = ""




    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_check
    }

    override fun initViewModel(): FriendInfoViewModel {
        return ViewModelProviders.of(this).get(FriendInfoViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .leftIconRes(R.mipmap.nav_close)

            .build()
    }
    override fun initView() {
        super.initView()
        // Expects the "friendInfo" extra that start puts; if it is missing, the run block is
        // skipped and the views keep their layout defaults.
        friendInfo = intent.getParcelableExtra("friendInfo")
        friendInfo?.run {
            ImageLoadUtil.loadCircleImg(this@FriendCheckActivity,avatar,binding.ivHeadPic,R.drawable.head_def)
            binding.tvName.text = nickName
            binding.tvSilentNumber.text = "甬聊号："+(silentNumber?:"")
            binding.tvApplyType.text = "来源：${getApplyTypeDes(applyType)}的添加"
            binding.tvRegards.text = regards
        }
        // A null request id or account id is sent as an empty string.
        binding.tvSubmit.click(){
            viewModel.applyOpt(friendInfo?.id?:"",friendInfo?.accountId?:"")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.isApplySuccess.observe(this, Observer{
                // A null or empty result is ignored; a non-empty value is both the event payload
                // and the id passed to getFriendInfo.
                if (!TextUtils.isEmpty(it)) {
                    ToastHelper.show("验证通过")

                    //增加常量联系人
                    EventUtils.postMessage(R.id.notifyContactOfAdd,it)
                    //修改对应状态
                    EventUtils.postMessage(R.id.notifyApplyAddFriendStatus,it)
                    //修改本地的好友请求消息状体
                    LCChatConversationHelp.getInstance(this)
                        .updateApplyAddFriendStatus(friendInfo?.accountId, "1")


                    //同意添加对方为好友后，可以开始聊天
                    viewModel.getFriendInfo(it)
                }
        })

        // Order matters: initUserData must run first, because sendMessage, saveMessage and the
        // attachment getter read mConversation and the receiver fields it sets.
        viewModel.userInfo.observe(this, androidx.lifecycle.Observer<UserInfo> { nUserInfo ->
            initUserData(nUserInfo)
            LCIMPublicPublishHelper.publishSyncContactsMsg(nUserInfo.chatId,nUserInfo.id,null)
            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread for LiveData observers. The text is sent 1000 ms later, after the query below
            // has started.
            val handler = Handler()
            handler.postDelayed({ sendMessage(nUserInfo) }, 1000)

           // Runs at once, not after the delayed send. finish() is called only from onCallBack; if
           // onError fires, the screen stays open and nothing is cached.
           LCChatLastConversationHelp.getInstance(this).queryConversation(
                nUserInfo.chatId,
                object :
                    LCChatLastConversationHelp.QueryMessageByConversationIdCallBack {
                    override fun onCallBack(model: IMConversationModel?) {
                        // The greeting and system notes are cached only when no conversation for
                        // this chatId exists locally.
                        if (null == model) {
                            saveMessage(nUserInfo)
                        }
                        finish()
                    }

                    override fun onError() {

                    }
                })

        })
    }

    /**
     * mChatType is always reset to 0 here; it goes into both attribute maps as conversationType.
     */
    fun initUserData(nUserInfo: UserInfo) {
        mReceiveId = nUserInfo.id
        mConversationName = nUserInfo.nickname
        mConversationIcon = nUserInfo.avatar
        mChatType = 0
        mConversation = LCChatKit.getInstance().client?.getConversation(nUserInfo.chatId)
    }

    /**
     * Sender and receiver in the attributes are both the friend. For a nickname such as Li, the
     * cached text reads "我是Li". The same map is passed on to publishSystemMsg, so all three cached
     * messages share its UUID entry.
     */
    fun saveMessage(nUserInfo: UserInfo) {
        val hashMap = HashMap<String,Any?>()
        hashMap["nickname"] = nUserInfo.nickname
        hashMap["avatar"] = nUserInfo.avatar
        hashMap["id"] = nUserInfo.id
        hashMap["receiveId"] = nUserInfo.id
        hashMap["receiveNickName"] = nUserInfo.nickname
        hashMap["receiveAvatar"] = nUserInfo.avatar
        hashMap["conversationType"] = mChatType
        hashMap["UUID"] = UUID.randomUUID().toString()
        val textMessage = AVIMTextMessage()
        textMessage.from = nUserInfo.id
        textMessage.attrs = hashMap
        textMessage.messageId = UUID.randomUUID().toString()
        textMessage.text =
            "我是" + nUserInfo.nickname
        textMessage.timestamp = System.currentTimeMillis()
        // Cached with the flag true, while both system notes pass false.
        LCChatConversationHelp.getInstance(this)
            .cacheConversation(mConversation, textMessage, true)

        publishSystemMsg(nUserInfo.nickname, hashMap)
    }

    /**
     * Builds a mine-side text item and publishes it with the attachment getter's map, in which the
     * current user is the sender and the friend the receiver.
     */
    fun sendMessage(nUserInfo: UserInfo) {
        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
        model.chatType.set(ChatMsgType.TXT)
        model.isMineMsg.set(true)
        model.text.set("已经添加为好友，现在可以开始聊天了")
        publishTxtMessage(model)
    }

    private fun publishTxtMessage(model: ChatMsgItemViewModel) {
        LCIMPublishHelper.publishTxtMsg(mConversation, model, attachment, null)
    }
    /**
     * 发送系统消息
     */
    private fun publishSystemMsg(name: String?, map: HashMap<String, Any?>) {
        // A single message object is cached twice. The sender is the current user, not the friend.
        val textMessage = AVIMSystemMessage()
        textMessage.from = UserInfoUtils.getUserId()
        textMessage.attrs = map
        textMessage.timestamp = System.currentTimeMillis()
        textMessage.messageId = UUID.randomUUID().toString()
        textMessage.text = "以上是打招呼内容"
        LCChatConversationHelp.getInstance(this)
            .cacheConversation(mConversation, textMessage, false)
        // A fresh id and timestamp are set before the second cache call, so the second note does
        // not reuse the first note's messageId.
        textMessage.messageId = UUID.randomUUID().toString()
        textMessage.timestamp = System.currentTimeMillis()
        textMessage.text = "您已经添加了" + name + ",现在可以开始聊天了。"
        LCChatConversationHelp.getInstance(this)
            .cacheConversation(mConversation, textMessage, false)
    }

    private val attachment: Map<String, Any?>
        /**
         * A new map is built on each access, so it reflects the receiver fields as they are when
         * publishTxtMessage runs. filterMessageStatus is always 1.
         */
        private get() {
            val hashMap = HashMap<String, Any?>()
            hashMap["nickname"] =
                UserInfoUtils.getUserNickName()
            hashMap["avatar"] =
                UserInfoUtils.getUserAvatar()
            hashMap["id"] = UserInfoUtils.getUserId()
            hashMap["receiveId"] = mReceiveId
            hashMap["receiveNickName"] = mConversationName
            hashMap["receiveAvatar"] = mConversationIcon
            hashMap["conversationType"] = mChatType
            hashMap["filterMessageStatus"] = 1
            return hashMap
        }
    
    
   companion object{
     fun start(context: Context?,friendInfo:NewFriendBean?){
          // A null context starts nothing; a null friendInfo is still put as the extra.
          context?.run {
              startActivity(Intent(this, FriendCheckActivity::class.java).putExtra("friendInfo",friendInfo))
          }
         }
   }
}
