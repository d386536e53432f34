/*
 * Shows and edits the settings of one group chat, identified by a group id and a conversation id
 * passed in the launch intent. Initialization reads both ids, attaches listeners to the data-bound
 * layout, then loads the member list, the group detail and the cached timer-clear text; the server
 * results fill observable fields on ChatP2GDetailViewModel and refresh the local chat config
 * cache. Switch toggles, dialogs and the avatar upload each change the view model, the local
 * caches and the server, then broadcast an event through EventUtils. onResponse listens for those
 * broadcasts to keep the page in step with edits made on other pages.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import ch.ielse.view.SwitchView

import com.pelvilin.android.bean.UploadBean
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.enums.ModifyNamePageType
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.android.viewmodel.UploadViewModel
import com.pelvilin.android.widght.AvatarGridView
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FileUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityChatP2gDetailsBinding
import com.pelvilin.module_im.dialog.TimerClearDialog
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.qrcode.activity.GroupQRCodeActivity
import com.pelvilin.module_im.utils.TimerClearUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import java.io.File

/**
 * Description: 群聊详情页面
 *
 */
class ChatP2GDetailsActivity : BaseActivity<ChatP2GDetailViewModel, ActivityChatP2gDetailsBinding>() {

    /**
     * Created in initView and observed in initViewObservable; it uploads the compressed avatar
     * picked in onActivityResult.
     */
    private var uploadViewModel: UploadViewModel? = null

    /**
     * Holds "" until initView reads the intent; the clear, quit, history and picture actions all
     * key local storage by this id, while server calls use the group id.
     */
    private var mConversationId = ""

    companion object {
        /**
         * Returns without starting anything when the context is null. The group id travels under
         * "conversation_receive_id" and the conversation id under "conversation_id", which are the
         * keys initView reads back.
         */
        fun start(c: Context?, groupId: String, conversationId: String) {
            val intent = Intent(c ?: return, ChatP2GDetailsActivity::class.java)
            intent.putExtra("conversation_receive_id", groupId)
            intent.putExtra("conversation_id", conversationId)
            c?.startActivity(intent)
        }
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): ChatP2GDetailViewModel? {
        return ViewModelProviders.of(this).get(ChatP2GDetailViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat_p2g_details
    }

    override fun getToolbarTitle(): String {
        return "聊天详情"
    }

    override fun initView() {
        // orEmpty turns a missing extra into "", so both ids are non-null from here on even if the
        // caller left them out.
        mConversationId = intent.getStringExtra("conversation_id").orEmpty()
        viewModel.groupId.set(intent.getStringExtra("conversation_receive_id").orEmpty())
        binding.listener = ItemClickListener()
        binding.avatarListener = OnAvatarClickListener()
        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel::class.java)
        // One listener instance serves all three switches; switchStatus tells them apart by view
        // id.
        val stateChangedListener = OnStateChangedListener()
        binding.svTopChat.setOnStateChangedListener(stateChangedListener)
        binding.svDisturb.setOnStateChangedListener(stateChangedListener)
        binding.svScreenshot.setOnStateChangedListener(stateChangedListener)
        // Filled from the local cache here, while the other settings wait for the server response
        // in getGroupDetail.
        setTimerClearTxt()
    }

    private fun setTimerClearTxt() {
        // Asynchronous: the text stays unset until the callback runs, and stays unset if no config
        // is cached for this group.
        LCChatConfigCacheHelp.getInstance(this)
            .queryChatConfig(viewModel.groupId.get(), object : LCChatConfigCallBack {
                override fun done(imChatConfig: IMChatConfig?, exception: Exception?) {
                    imChatConfig?.let {
                        // timerClearStatus is turned into the same display text that onTimeClear
                        // compares against the timer_clear_tab array.
                        viewModel.timerClear.set(TimerClearUtil.getCountDownTxt(it.timerClearStatus))
                    }
                }
            })
    }


    /**
     * status is 1 for on and 0 for off. The string keys "0", "1" and "2" passed to
     * updateChatStatus match the keys updateChatConfig uses for top, disturb and screenshot, so
     * the cache entries written here and those written after a detail load are the same entries. A
     * null view, or any other id, matches no branch and changes nothing.
     */
    fun switchStatus(view: View?, status: Int) {
        when (view?.id) {
            R.id.sv_top_chat -> {
                viewModel.topStatus.set(status)
                val bundle = Bundle()
                bundle.putString("conversation_id", mConversationId)
                bundle.putInt("status", status)
                // Top and disturb send a Bundle with the conversation id, so listeners can tell
                // which conversation changed.
                EventUtils.postMessage(R.id.notifySetTop, bundle)
                LCChatConfigCacheHelp.getInstance(this)
                    .updateChatStatus(viewModel.groupId.get(), "0", status)
            }
            R.id.sv_disturb -> {
                viewModel.disturbStatus.set(status)
                val bundle = Bundle()
                bundle.putString("conversation_id", mConversationId)
                bundle.putInt("status", status)
                EventUtils.postMessage(R.id.notifyDisturb, bundle)
                LCChatConfigCacheHelp.getInstance(this).updateChatStatus(
                    viewModel.groupId.get(),
                    "1",
                    status
                )
            }
            R.id.sv_screenshot -> {
                viewModel.screenshotStatus.set(status)
                // Screenshot sends the bare status Int with no conversation id, unlike the two
                // branches above.
                EventUtils.postMessage(R.id.notifyScreenShot, status)
                LCChatConfigCacheHelp.getInstance(this).updateChatStatus(
                    viewModel.groupId.get(),
                    "2",
                    status
                )
            }
        }
    }

    /**
     * Each toggle first updates local state, the cache and the event bus through switchStatus,
     * then calls modifyGroupConfig for the server.
     */
    inner class OnStateChangedListener : SwitchView.OnStateChangedListener {
        override fun toggleToOn(switchView: SwitchView?) {
            switchStatus(switchView, 1)
            modifyGroupConfig()
        }

        override fun toggleToOff(switchView: SwitchView?) {
            switchStatus(switchView, 0)
            modifyGroupConfig()
        }
    }

    /**
     * Both requests run at the same time and each may set isLeaderOrManager, so its final value
     * comes from whichever callback finishes last.
     */
    override fun initViewObservable() {
        getMemberList()
        getGroupDetail()
        // Each upload result replaces the shown avatar with the returned URL before
        // modifyGroupAvatar pushes it to the server.
        uploadViewModel?.updateSingleFileLiveData?.observe(
            this,
            Observer<UploadBean> {
                viewModel.groupAvatar.set(it.url)
                modifyGroupAvatar()
            })
    }

    /**
     * Reads the URL that the upload observer just put in groupAvatar. The progress shown in
     * onActivityResult is hidden only inside onSuccess.
     */
    private fun modifyGroupAvatar() {
        viewModel?.let {
            it.modifyAvatar(it.groupId.get() ?: "", object : RequestCallback<Any> {
                override fun onSuccess(data: Any?) {
                    loadHelper.hideProgress()
                    // Keeps the conversation list entry for this group showing the new avatar.
                    LCChatLastConversationHelp.getInstance(this@ChatP2GDetailsActivity)
                        .updateFriendAvatarByReceiveId(
                            it.groupId.get(),
                            it.groupAvatar.get()
                        )
                    val bundle = Bundle()
                    bundle.putString("groupId", it.groupId.get())
                    bundle.putString("groupAvatar", it.groupAvatar.get())
                    // onResponse also handles this id and reads the same "groupAvatar" key from
                    // the bundle.
                    EventUtils.postMessage(R.id.notifyGroupAvatarModify, bundle)
                    ToastHelper.show(ResUtils.getString(R.string.str_modify_success))
                }
            })
        }
    }

    /**
     * 获取群组成员
     */
    private fun getMemberList() {
        // Requests page 1 with page size 20 and an empty fourth argument.
        viewModel?.let {
            it.getMemberList(
                1,
                20,
                it.groupId.get() ?: "",
                "",
                object : RequestCallback<PageList<MemberInfo>> {
                    override fun onSuccess(data: PageList<MemberInfo>?) {
                        setGroupAvatar(data?.records)
                        // The count is the size of the returned page: a page of 12 records shows
                        // 12, and a null page or null records shows 0.
                        it.groupMemeberCount.set(data?.records?.size ?: 0)
                    }
                })
        }
    }

    /**
     * Copies the group detail into the view model; null status fields become 0, so a failed field
     * reads as off.
     */
    private fun getGroupDetail() {
        viewModel?.let {
            it.getGroupDetail(it.groupId.get() ?: "", object : RequestCallback<GroupInfoBean> {
                override fun onSuccess(data: GroupInfoBean?) {
                    it. groupAvatar.set(data?.groupAvatar)
                    it. groupNickName.set(data?.groupName)
                    it. groupInNickName.set(data?.groupNickName)
                    it. topStatus.set(data?.topStatus ?: 0)
                    it. disturbStatus.set(data?.disturbStatus ?: 0)
                    it. screenshotStatus.set(data?.screenshotStatus ?: 0)
                    it. groupBulletin.set(data?.groupBulletin)
                    // position is the current user's role; 0 is the default when absent, and the
                    // avatar click logic treats 1 and 2 as leader or manager.
                    it.isLeaderOrManager.set(data?.position ?: 0)
                    // The whole bean is kept because onItemClick reads memberProtectionStatus from
                    // it.
                    it.model.set(data)
                    // Overwrites the cached switch states with the server values, so the server
                    // wins over any earlier local toggle.
                    updateChatConfig(data)
                }
            })
        }
    }

    /**
     * map is used only for its side effects; the mapped result is thrown away. A null list gives
     * an empty grid.
     */
    private fun setGroupAvatar(data: List<MemberInfo>?) {
        val list = arrayListOf<AvatarGridView.PictureViewModel>()
        data?.map { memberInfo ->
            if (memberInfo.accountId == UserInfoUtils.getUserId()) {
                // Only the current user's record changes the stored role; if the user is not in
                // this page, the previous value stays.
                viewModel.isLeaderOrManager.set(memberInfo.position)
            }
            list.add(
                AvatarGridView.PictureViewModel(
                    AvatarGridView.User(
                        memberInfo.accountId,
                        memberInfo.nickname,
                        memberInfo.avatar,
                        memberInfo.sex,
                        memberInfo.position
                    )
                )
            )
        }
        findViewById<AvatarGridView>(R.id.groupAvatarView).setModels(list)
        // The double negation reduces to hiding the remove entry when isLeaderOrManager is 0, so
        // only a non-zero role sees it.
        findViewById<AvatarGridView>(R.id.groupAvatarView).setHideSub(!(viewModel.isLeaderOrManager.get() != 0))
    }

    /**
     * Keys "0"–"2" mirror switchStatus, and "4"–"6" hold forbidden, member-protection and approve
     * states. Key "3", the timer-clear countdown, is left out, so a detail reload does not change
     * it. With null data every entry is cached as 0.
     */
    private fun updateChatConfig(data: GroupInfoBean?) {
        val hashMap: HashMap<String, Int> = HashMap()
        hashMap["0"] = data?.topStatus ?: 0
        hashMap["1"] = data?.disturbStatus ?: 0
        hashMap["2"] = data?.screenshotStatus ?: 0
        hashMap["4"] = data?.forbiddenStatus ?: 0
        hashMap["5"] = data?.memberProtectionStatus ?: 0
        hashMap["6"] = data?.approveStatus ?: 0
        LCChatConfigCacheHelp.getInstance(this).cacheChatConfig(viewModel.groupId.get(), hashMap)
    }

    /**
     * Only onSuccess is overridden and its body is empty, so nothing here reacts to the outcome of
     * the request.
     */
    fun modifyGroupConfig() {
        viewModel?.let {
            it.setConfig(it.groupId.get() ?: "", object : RequestCallback<Any> {
                override fun onSuccess(data: Any?) {}
            })
        }
    }

    inner class OnAvatarClickListener : AvatarGridView.OnIconItemListener {

        /**
         * Opens the member's profile when protection is off (0), when the user tapped their own
         * avatar, or when the user's role is 1 or 2. With protection on (1), the cached profile
         * must show a friend relation (> 0). Before the detail loads, model is null, so
         * memberProtectionStatus is null, matches neither 0 nor 1, and the tap does nothing unless
         * one of the other two conditions holds.
         */
        override fun onItemClick(item: AvatarGridView.PictureViewModel?) {
            if (viewModel.model.get()?.memberProtectionStatus == 0 || UserInfoUtils.getUserId().equals(
                    item?.model?.id
                )||(viewModel.isLeaderOrManager.get() == 1||viewModel.isLeaderOrManager.get() == 2)
            ) {
                FriendInfoActivity.start(this@ChatP2GDetailsActivity, item?.model?.id)
            } else if (viewModel.model.get()?.memberProtectionStatus == 1) {
                // A missing cached profile is treated the same as a non-friend and shows the
                // protection tip.
                LCChatProfileCacheHelp.getInstance()
                    .queryUser(item?.model?.id, object : LCChatProfilesCallBack {
                        override fun done(img: IMUser?, i: Exception?) {
                            if (img != null) {
                                if (img.selfAndFriendRelation > 0) {
                                    FriendInfoActivity.start(
                                        this@ChatP2GDetailsActivity,
                                        item?.model?.id
                                    )
                                } else {
                                    ToastHelper.show(R.string.str_member_protect_tip)
                                }
                            } else {
                                ToastHelper.show(R.string.str_member_protect_tip)
                            }
                        }
                    })
            }
        }

        override fun onAddClick() {
            // The current role is passed along so the chooser can apply it; add and remove differ
            // only in page type.
            ChooseFriendsListActivity.startJORE(
                this@ChatP2GDetailsActivity,
                ChooseUserPageType.PAGE_INVATE_FRIEND,
                viewModel.groupId.get() ?: "",
                viewModel.isLeaderOrManager.get()
            )
        }

        override fun onSubClick() {
            ChooseFriendsListActivity.startJORE(
                this@ChatP2GDetailsActivity,
                ChooseUserPageType.PAGE_DELETE_FRIEND,
                viewModel.groupId.get() ?: "",
                viewModel.isLeaderOrManager.get()
            )
        }

    }

    /**
     * Each handler reads the current view model values when it is tapped, so values that arrive
     * late from the server are still used.
     */
    inner class ItemClickListener : ChatP2GDetailViewModel.ChatP2GDetailClickListener {

        override fun onModifyGroupName() {
            ModifyNameActivity.start(
                this@ChatP2GDetailsActivity,
                ModifyNamePageType.PAGE_MODIFY_GROUP_NAME,
                viewModel.groupId.get() ?: ""
            )
        }

        override fun onModifyGroupInName() {
            ModifyNameActivity.start(
                this@ChatP2GDetailsActivity,
                ModifyNamePageType.PAGE_MODIFY_GROUP_NICKNAME,
                viewModel.groupId.get() ?: ""
            )
        }

        override fun onCheckAllGroupMember() {
            GroupMemberListActivity.start(this@ChatP2GDetailsActivity, viewModel.groupId.get() ?: "")
        }

        override fun onModifyGroupAvatar() {
            // Skipped when the group id is null; the picker page receives the current avatar URL,
            // or "" if there is none.
            viewModel.groupId.get()?.let {
                GroupPicActivity.start(
                    this@ChatP2GDetailsActivity,
                    it,
                    viewModel.groupAvatar.get() ?: ""
                )
            }
        }

        override fun onGroupQrCode() {
            // The bundle keys are groupId, groupName and groupAvatar; groupName comes from
            // groupNickName, which holds the group's name, not the user's in-group nickname.
            val bundle = Bundle()
            bundle.putString("groupId", viewModel.groupId.get())
            bundle.putString("groupName", viewModel.groupNickName.get())
            bundle.putString("groupAvatar", viewModel.groupAvatar.get())
            GroupQRCodeActivity.start(this@ChatP2GDetailsActivity, bundle)
        }

        override fun onGroupInstruct() {
            // The returned text is copied to the clipboard before the dialog opens, so the dialog
            // only tells the user to paste it elsewhere.
            viewModel.generateSqueak(viewModel.groupId.get() ?: "", object : RequestCallback<String> {
                override fun onSuccess(data: String?) {
                    StringUtil.copyToClip(data, false)
                    ConfirmDialog(this@ChatP2GDetailsActivity)
                        .setTitle("群口令已生成")
                        .setMessage("请打开其他聊天工具粘贴发送给好友")
                        .setConfirmText(ResUtils.getString(R.string.know), true)
                        .show()
                }
            })
        }

        override fun onGroupNotice() {
            ModifyNameActivity.start(
                this@ChatP2GDetailsActivity,
                ModifyNamePageType.PAGE_PUBLISH_NOTICE,
                viewModel.groupId.get() ?: ""
            )
        }

        override fun onGroupManager() {
            ChatGroupManagerActivity.start(
                this@ChatP2GDetailsActivity,
                viewModel.groupId.get() ?: "",
                mConversationId,
                viewModel.isLeaderOrManager.get()
            )
        }

        override fun onCheckPicture() {
            QueryImgVideoActivity.start(
                this@ChatP2GDetailsActivity,
                mConversationId,
                viewModel.groupNickName.get() ?: "",
                1
            )
        }

        override fun onFindChatContent() {
            QueryChatHistoryActivity.start(
                this@ChatP2GDetailsActivity,
                mConversationId,
                viewModel.groupId.get() ?: "",
                viewModel.groupNickName.get() ?: "",
                viewModel.groupAvatar.get() ?: "",
                1
            )
        }

        override fun onWithoutReceiveRedPocket() {
            WithOutReceiveRedPocketActivity.start(
                this@ChatP2GDetailsActivity,
                viewModel.groupId.get() ?: "",
                viewModel.groupNickName.get() ?: "",
                viewModel.groupAvatar.get() ?: "",
                mConversationId
            )
        }

        override fun onTimeClear() {
            TimerClearDialog(this@ChatP2GDetailsActivity)
                .setList(ResUtils.getStringArray(R.array.timer_clear_tab).toMutableList())
                .setCurrentItem(ResUtils.getStringArray(R.array.timer_clear_tab).indexOf(viewModel.timerClear.get()))
                .setOnFinishClickListener(object : TimerClearDialog.OnFinishClickListener {
                    override fun onResult(content: String) {
                        // Choosing the option already shown does nothing, which avoids a repeated
                        // event and cache write.
                        if (viewModel.timerClear.get() != content) {
                            viewModel.timerClear.set(content)
                            val countDownSecond = TimerClearUtil.getCountDownSecond(content)
                            EventUtils.postMessage(R.id.notifyTimerClear, countDownSecond)
                            // The countdown is cached under key "3" in seconds, the same unit that
                            // was broadcast on the line above.
                            LCChatConfigCacheHelp.getInstance(this@ChatP2GDetailsActivity).updateChatStatus(
                                viewModel.groupId.get(),
                                "3",
                                countDownSecond
                            )
                            // A non-negative countdown with screenshot off turns screenshot on in
                            // the same way a switch toggle does: state, cache, event, then the
                            // server. A negative countdown, or screenshot already on, skips this.
                            if (countDownSecond >= 0 && viewModel.screenshotStatus.get() == 0) {
                                switchStatus(findViewById<SwitchView>(R.id.sv_screenshot), 1)
                                modifyGroupConfig()
                            }
                        }
                    }
                })
                .show()
        }

        override fun onClearChat() {
            ConfirmDialog(this@ChatP2GDetailsActivity)
                .hideMessage()
                .setTitle("是否清除所有聊天记录？")
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        // Marks the conversation read through the LeanCloud client before its
                        // messages are deleted; a null client or conversation skips the call.
                        LCChatKit.getInstance().client?.getConversation(mConversationId)?.read()
                        // Only local storage is cleared here: the stored messages and the
                        // last-message preview, both keyed by conversation id.
                        LCChatConversationHelp.getInstance(this@ChatP2GDetailsActivity)
                            .deleteAllByConversationId(mConversationId)
                        LCChatLastConversationHelp.getInstance(this@ChatP2GDetailsActivity)
                            .clearLastMessage(mConversationId)
                        // Handler() takes the current thread's looper; the toast appears one
                        // second after the confirm tap.
                        Handler().postDelayed({
                            ToastHelper.show("删除成功")
                        }, 1000)
                        dialog?.dismiss()
                    }
                })
                .show()
        }

        override fun onComplaint() {
            // The null check guards the !! below; "1" is passed as the complaint type.
            if (viewModel.groupId.get() != null) {
                ComplainReasonListActivity.start(
                    this@ChatP2GDetailsActivity,
                    "1",
                    viewModel.groupId.get()!!
                )
            }
        }

        override fun onQuitGroup() {
            ConfirmDialog(this@ChatP2GDetailsActivity)
                .setTitle("确定要退出群聊吗?")
                .setMessage("")
                .setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        // The dialog closes before the request, so a failed request leaves the
                        // user on this page with no change.
                        dialog?.dismiss()
                        viewModel.outGroup(
                            viewModel.groupId.get() ?: "",
                            object : RequestCallback<Any> {
                                override fun onSuccess(data: Any?) {
                                    // Local cleanup runs only after the server accepts the quit:
                                    // messages and the conversation list entry are removed, other
                                    // pages are told, then this page closes.
                                    LCChatConversationHelp.getInstance(this@ChatP2GDetailsActivity)
                                        .deleteAllByConversationId(mConversationId)
                                    LCChatLastConversationHelp.getInstance(this@ChatP2GDetailsActivity)
                                        .deleteByConversationId(mConversationId)
                                    EventUtils.postMessage(R.id.notifyQuitGroup, mConversationId)
                                    finish()
                                }

                            })
                    }
                })
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only request code 8 with RESULT_OK; any other result, or a cancelled pick, is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 8) {
            val selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            if (selectList.isNotEmpty()) {
                loadHelper.showProgress()
                // Only the first selected picture is used; it is compressed before upload, and the
                // upload observer in initViewObservable continues the flow.
                val file = File(selectList[0].path)
                uploadViewModel?.uploadImage(File(FileUtil.compressPicture(this, file)))
            }
        }
    }

    /**
     * Receives events posted through EventUtils, including those posted by this activity.
     */
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            R.id.notifyContactOfDelete -> {
                finish()
            }
            // Any member change reloads page 1, which also refreshes the grid, the member count
            // and the user's role.
            R.id.notifyGroupOfAdd,
            R.id.notifyNewGroupLeader,
            R.id.notifyGroupOfDelete -> {
                //重新查询当前群成员
                getMemberList()
            }
            R.id.notifyGroupNameModify -> {
                // Reads "modifyName" from the Bundle; a missing bundle or key clears the name to
                // "".
                val modifyName = (msg.obj as Bundle?)?.getString("modifyName") ?: ""
                viewModel.groupNickName.set(modifyName)
            }
            R.id.notifyMyGroupInNameModify -> {
                // The in-group nickname arrives as a plain object and is converted with toString;
                // the grid entry for the current user is renamed to match.
                viewModel.groupInNickName.set(msg.obj?.toString())
                findViewById<AvatarGridView>(R.id.groupAvatarView).updateNickName(UserInfoUtils.getUserId(), msg.obj?.toString())
            }
            R.id.notifyGroupNotice -> {
                // A non-String payload would throw here, since the cast is unchecked until it
                // runs.
                viewModel.groupBulletin.set(msg.obj as String?)
            }
            R.id.notifyGroupAvatarModify -> {
                // A missing bundle or key sets the avatar to "".
                viewModel.groupAvatar.set((msg.obj as Bundle?)?.getString("groupAvatar") ?: "")
            }
            R.id.notifyUserInfo -> {
                //更新群成员昵称
                val bundle = msg.obj as Bundle?
                if (bundle != null) {
                    // Renames one member in the grid, identified by "userId"; missing keys become
                    // "".
                    findViewById<AvatarGridView>(R.id.groupAvatarView).updateNickName(
                        bundle.getString("userId") ?: "",
                        bundle.getString("modifyName") ?: ""
                    )
                }
            }
        }
    }
}
