/*
 * Holds the observable state of a chat screen, one-to-one or group, and fills it from two
 * repositories built with this view model. Each loader sends a request and, in the success
 * callback, copies the response into the fields, using 0 where the response or a field is null.
 * disturbStatus, screenshotStatus and chatTitle are written by both the private-config and the
 * group-detail loaders. The blocked-account suffix is appended to whatever title is already set,
 * so the title should be set before getPrivateConfig answers.
 */
package com.pelvilin.module_im.leancloud.vm

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.album.bean.RequestListImageBean
import com.pelvilin.module_im.enums.ChatType
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean
import com.pelvilin.module_im.repository.GroupChatRepository
import com.pelvilin.module_im.repository.PrivateChatRepository

class ChatViewModel(application: Application) : BaseViewModel(application) {

    //标题
    val chatTitle = ObservableField<String>()

    //聊天消息类型
    var chatType = ObservableInt()

    //输入类型
    val inputType = ObservableField<ChatType>(ChatType.TXT)

    //输入内容
    val chatContent = ObservableField<String>("")

    //群成员数
    val memberCount = ObservableField<Int>(0)

    //是否多选
    val isMultiChoose = ObservableBoolean()

    //禁言
    var forbiddenStatus = ObservableInt(0)

    //保护
    var memberProtectionStatus = ObservableInt()

    //截屏通知
    var screenshotStatus = ObservableInt()

    //阅后即焚
    var timeClearStatus = ObservableInt()

    //阅后即焚时间
    var timeClearType = ObservableInt()

    //消息免打扰状态
    var disturbStatus = ObservableInt()

    //是否负责人或管理员
    var isLeaderOrManager = ObservableInt()

    //用户是否在群组中
    var userInGroupStatus = ObservableInt(1)

    //群组状态
    var groupStatus = ObservableInt()

    //我在群组中的群昵称
    var groupInNickName = ObservableField<String>()

    //表情列表
    var gifLists = ObservableArrayList<EmotionGifBean>()

    //是否显示下拉弹框
    var isShowAtTip = ObservableBoolean()

    //是否显示下面
    var isShowScrollBottom = ObservableBoolean()

    //@消息
    var atMeTip = ObservableField<String>()

    //是否显示选择面板
    val isShowPanel = ObservableBoolean(false)

    //是否显示表情面板
    val isShowEmoji = ObservableBoolean(true)

    //是否显示动态表情面板
    val isGifEmoji = ObservableBoolean()

    val privateChatRepository = PrivateChatRepository(this)
    val groupChatRepository = GroupChatRepository(this)

    fun getPrivateConfig(accountId: String) {
        privateChatRepository.getPrivateConfig(accountId, object : RequestCallback<ChatConfigBean> {
            override fun onSuccess(data: ChatConfigBean?) {
                screenshotStatus.set(data?.screenshotStatus ?: 0)
                disturbStatus.set(data?.disturbStatus ?: 0)
                // Only accountStatus 1 changes the title, e.g. "Chat" becomes "Chat（已封禁）"; if no
                // title was set yet, String.format writes "null" in its place.
                if (data != null && data.accountStatus == 1) {
                    val str =
                        String.format("%s（%s）", chatTitle.get(), "已封禁")
                    chatTitle.set(str)
                }
            }
        })
    }

    fun getGroupDetail(groupId: String) {
        groupChatRepository.groupDetail(groupId, object : RequestCallback<GroupInfoBean> {
            override fun onSuccess(data: GroupInfoBean?) {
                isLeaderOrManager.set(data?.position ?: 0)
                disturbStatus.set(data?.disturbStatus ?: 0)
                // forbiddenStatus is read from the response only when position is not 1; at
                // position 1 it keeps its previous value, which starts at 0.
                if (isLeaderOrManager.get() != 1) {
                    forbiddenStatus.set(data?.forbiddenStatus ?: 0)
                }
                screenshotStatus.set(data?.screenshotStatus ?: 0)
                memberProtectionStatus.set(data?.memberProtectionStatus ?: 0)
                memberCount.set(data?.memberCount ?: 0)
                // A null response drops this from its initial 1 to 0.
                userInGroupStatus.set(data?.status ?: 0)
                groupStatus.set(data?.groupStatus ?: 0)
                groupInNickName.set(data?.groupNickName)
                // Runs last and does nothing for a null response, so chatTitle then keeps its
                // earlier text.
                setGroupTitle(data)
            }

        })
    }

    private fun setGroupTitle(data: GroupInfoBean?) {
        if (data != null) {
            // Names longer than 13 characters are cut to their first 14 and get an ellipsis, and
            // the member count follows in parentheses, e.g. a 20-character name with 8 members
            // gives its first 14 characters plus "…(8)".
            val groupName = if (data.groupName.length > 13) {
                val s = data.groupName.substring(0, 14)
                String.format("%s…", s)
            } else {
                data.groupName
            }
            val str = String.format("%s(%d)", groupName, data.memberCount)
            chatTitle.set(str)
        }
    }

    fun collect(requestCollocationBean: RequestCollocationBean) {
        privateChatRepository.collect(requestCollocationBean, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?) {
                // The toast shows only in the success callback; the bean goes to the repository
                // unchanged.
                ToastHelper.showIconToast("收藏成功")
            }

        })
    }

    fun getPhizList() {
        // Page 1 with a page size of Integer.MAX_VALUE asks for every expression in one page.
        privateChatRepository.getPhizList(
            1,
            Integer.MAX_VALUE,
            object : RequestCallback<PageList<EmotionGifBean>> {
                override fun onSuccess(data: PageList<EmotionGifBean>?) {
                    // The list is replaced, not appended to, and only when records is non-null, so
                    // a null response keeps the current items; clear and addAll each notify
                    // observers.
                    if (data != null && data.records != null) {
                        gifLists.clear()
                        gifLists.addAll(data.records!!)
                    }
                }

            })
    }

    fun photoListAdd(requestListImageBean: RequestListImageBean, callback: RequestCallback<Any>) {
        // The caller's callback is passed straight through, so no field here changes and the
        // caller handles the result.
        groupChatRepository.photoListAdd(requestListImageBean, callback)
    }

    interface Listener {
        fun onInputTypeClick(type: ChatType)
        fun onEmojiClick(v: View)
        fun onChatMore()
        fun onBackClick()
        fun onSendClick(msg: String)
        fun onMultiMoreAlbum()
        fun onMultiTransmit()
        fun onMultiDelete()
    }
}
