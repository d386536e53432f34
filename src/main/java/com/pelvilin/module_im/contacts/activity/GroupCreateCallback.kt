/*
 * After the server creates a group, this sends the group an invite message that lists the chosen
 * friends' ids and names, then acts on the page type. Once the invite is sent, the conversation is
 * cached locally. On the plain create page, it opens the new group chat and closes the screen. On
 * create-and-forward, it points the activity's receiver fields at the new group and publishes the
 * pending forward there.
 */
package com.pelvilin.module_im.contacts.activity

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnPublicSendMessageListener
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.entity.GroupMemberModel
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.ui.ChatActivity

class GroupCreateCallback(private val activity: ChooseFriendsListActivity) : RequestCallback<GroupModel> {

    override fun onSuccess(data: GroupModel?) {
        // The group model may be null here and is passed on as it is.
        LCIMPublicPublishHelper.publishInviteToGroupMsg(data, GroupMemberModel(activity.getFriendIds(), activity.getFriendNames()),
                object : OnPublicSendMessageListener{
                    override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) {
                        // Caching happens before either branch, so it runs for every page type,
                        // including types that do nothing more.
                        LCChatConversationHelp.getInstance(activity).cacheConversation(conversation, imMsg, false)

                        if (activity.pageType == ChooseUserPageType.PAGE_CREATE_GROUP_CHAT) {
                            ToastHelper.show(R.string.str_create_success)
                            ChatActivity.action(activity, data?.id, data?.groupChatId, data?.groupName, data?.groupAvatar, 1)
                            activity.finish()
                        } else if (activity.pageType == ChooseUserPageType.PAGE_CREATE_GROUP_CHAT_AND_FORWARD) {
                            activity.apply {
                                // A null id falls back to an empty string, while the receiver name
                                // may stay null.
                                currentChatId = data?.groupChatId ?: ""
                                currentReceiveId = data?.groupId ?: ""
                                currentReceiveName = data?.groupName
                                // These assignments come before publishMessage, so it runs with
                                // the new group as the current receiver.
                                publishMessage()
                            }
                        }
                    }

                    // Failures are shown in a toast, and the activity stays open.
                    override fun onErrorListener(errorMsg: String?, msgId: String?) {
                        ToastHelper.show(errorMsg.orEmpty())
                    }

                })
    }
}
