package com.pelvilin.module_im.leancloud.ui

import android.os.Bundle
import android.os.Message
import android.view.View
import cn.leancloud.im.v2.AVIMConversation
import com.google.gson.Gson
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatViewModel

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(),
        View.OnLayoutChangeListener {

    @JvmField
    var mChatType: Int = 0

    @JvmField
    var mConversationId: String? = null

    @JvmField
    var mReceiveId: String? = null

    private var mConversation: AVIMConversation? = null

    private var mAdapter: ChatMultiMsgAdapter? = null

    // Reacts to the notifications sent to this page, keyed by message id
    override fun onResponse(msg: Message?) {
        // The base class sees every message first, then this page handles the ids it knows.
        super.onResponse(msg)
        when (msg?.what) {
            //接收好友推送 好友申请 已同意
            R.id.notifyApplyAddFriendStatus -> {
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
                // The new page is queried from the last shown message's createTime plus 100 (a
                // message at 5000 queries from 5100), so the query starts just after the newest
                // message already listed.
                queryNextPageMessage(conversationId, createTime + 100, true)
                smoothToBottomPosition()
            }
            //接受好友推送 好友信息更新
            R.id.notifyUserAvatar -> {
                val bundle = msg.obj as Bundle?
                val id = bundle?.getString("id")
                val avatar = bundle?.getString("avatar")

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
                // Only applies when the push belongs to this chat's mReceiveId; other groups'
                // nickname changes are ignored.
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
                val name = msg.obj as String?
                name?.let {
                    // The red pocket arrives as JSON and is parsed into a RedPocketModel before it
                    // is published again.
                    val model = Gson().fromJson(name, RedPocketModel::class.java)
                    publishRedPocket(model)
                }
            }

            R.id.notifyApplyToGroupState -> {
                // Group details are fetched again first, then the state change is published with
                // the raw bundle, which may be null.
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
                    // Chat type 0 shows the remark as the page title; any other type updates the
                    // remark on every message from that user.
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
                    // Several message ids arrive joined by ";", e.g. "a;b" gives ["a", "b"]; each
                    // match leaves the list and the local store.
                    val ids = it.split(";")
                    ids?.let {
                        // Removal goes through the iterator so the list can shrink while it is
                        // walked without a ConcurrentModificationException.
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
                val content = msg.obj as String?
                val format = String.format("群公告 \"%s\"", content)
                publishSystem(format)
            }

            R.id.notifyMemberProtection -> {
                val bundle = msg.obj as Bundle?
                val isOpen = bundle?.getInt("status") ?: 0
                viewModel.memberProtectionStatus.set(isOpen)

                var content = if (isOpen == 1) {
                    StringBuilder().apply {
                        // The announcement names 群主 when isLeaderOrManager is 1 and 管理员 otherwise.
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
                // The forbidden flag is only updated when isLeaderOrManager is not 1; the
                // announcement below is published either way.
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
                // This cast requires a non-null Int; a negative value switches timed clearing off,
                // 0 and above switch it on (-1 gives status 0, 30 gives 1).
                val second = msg.obj as Int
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
                // A missing screenshot type is treated as 0 for both the status and the published
                // notice.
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
                // A missing key leaves the title empty; a value that is not a String fails the
                // cast.
                bundle?.get("modifyName")?.let {
                    modifyName = it as String
                }
                viewModel.chatTitle.set(modifyName)
            }

            R.id.notifyContactOfDelete -> {
                finish()
            }

            R.id.notifyClearHistoryChat -> {
                // Only the shown list is cleared; the local store is left as it is.
                mAdapter?.data?.clear()
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

}
