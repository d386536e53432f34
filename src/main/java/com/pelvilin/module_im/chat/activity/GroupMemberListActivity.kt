/*
 * Shows every member of one group as an avatar grid and sends taps to the profile, invite and
 * remove screens. initView takes the group id from the intent extra that start writes and stores
 * it in the view model. It then sends two separate requests. Group detail fills the model and the
 * caller's position. The member list fills the grid, the toolbar count and groupMemeberCount. Both
 * callbacks write isLeaderOrManager, so whichever returns last sets the value the click handlers
 * read.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.android.widght.AvatarGridView
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityGroupMemberListBinding
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser

class GroupMemberListActivity : BaseActivity<ChatP2GDetailViewModel, ActivityGroupMemberListBinding>() {

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel(): ChatP2GDetailViewModel {
        return ViewModelProviders.of(this).get(ChatP2GDetailViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_group_member_list

    override fun initView() {
        super.initView()
        // A missing extra becomes an empty id, and both requests below still go out with it.
        viewModel.groupId.set(intent.getStringExtra("conversation_receive_id") ?: "")
        binding.setAvatarListener(OnAvatarClickListener())
        getGroupDetail()
        getMemberList()
    }

    private fun getGroupDetail() {
        viewModel?.getGroupDetail(viewModel?.groupId?.get() ?: "",
                object : RequestCallback<GroupInfoBean> {
                    override fun onSuccess(data: GroupInfoBean?) {
                        // A null response or position stores 0, which onItemClick treats as
                        // neither 1 nor 2, so it does not grant the leader or manager path.
                        viewModel?.isLeaderOrManager?.set(data?.position ?: 0)
                        viewModel?.model?.set(data)
                    }
                })
    }

    private fun getMemberList() {
        // Page 1 with a page size of Int.MAX_VALUE asks for the whole list in a single page, so
        // records holds every member returned.
        viewModel?.getMemberList(1, Int.MAX_VALUE, viewModel?.groupId?.get() ?: "", "",
                object : RequestCallback<PageList<MemberInfo>> {
                    override fun onSuccess(data: PageList<MemberInfo>?) {
                        setGroupAvatar(data?.records)
                        customToolbar?.updateTitle(String.format("群成员(%d)", data?.records?.size))
                        viewModel?.groupMemeberCount?.set(data?.records?.size ?: 0)
                    }
                })
    }

    /**
     * A null list yields an empty grid. While building it, the entry whose accountId matches the
     * current user overwrites isLeaderOrManager with that member's own position.
     */
    private fun setGroupAvatar(data: List<MemberInfo>?) {
        val pictureViewModelList = arrayListOf<AvatarGridView.PictureViewModel>()
        data?.forEach {
            if (it.accountId == UserInfoUtils.getUserId()) {
                viewModel?.isLeaderOrManager?.set(it.position)
            }
            pictureViewModelList.add(AvatarGridView.PictureViewModel(AvatarGridView.User(it.accountId, it.nickname, it.avatar, it.sex, it.position)))
        }
        findViewById<AvatarGridView>(R.id.groupAvatarView).setAllMemberModels(pictureViewModelList)
    }

    override fun getToolbarTitle(): String = "群成员"

    inner class OnAvatarClickListener : AvatarGridView.OnIconItemListener {
        override fun onSubClick() {
            // Remove and invite open the same chooser with different page types, passing the group
            // id and the caller's current position, defaulting to 0.
            ChooseFriendsListActivity.startJORE(this@GroupMemberListActivity, ChooseUserPageType.PAGE_DELETE_FRIEND, viewModel?.groupId?.get()
                    ?: "", viewModel?.isLeaderOrManager?.get() ?: 0)
        }

        override fun onAddClick() {
            ChooseFriendsListActivity.startJORE(this@GroupMemberListActivity, ChooseUserPageType.PAGE_INVATE_FRIEND, viewModel?.groupId?.get()
                    ?: "", viewModel?.isLeaderOrManager?.get() ?: 0)
        }

        /**
         * For example, with status 0 or a tap on oneself, the profile opens. With status 1 and
         * position 1 or 2, it opens. With status 1 and position 0, a friend lookup decides. For
         * any other status value with position 0, the tap does nothing.
         */
        override fun onItemClick(model: AvatarGridView.PictureViewModel?) {
            // With member protection on, only leaders/managers or friends may open another member's profile
            if (viewModel.model.get()?.memberProtectionStatus == 0 || UserInfoUtils.getUserId() == model?.model?.id) {
                FriendInfoActivity.start(this@GroupMemberListActivity, model?.model?.id)
            } else {
                if (viewModel.isLeaderOrManager.get() == 1 || viewModel.isLeaderOrManager.get() == 2) {
                    FriendInfoActivity.start(this@GroupMemberListActivity, model?.model?.id)
                } else {
                    if (viewModel?.model?.get()?.memberProtectionStatus == 1) {
                        LCChatProfileCacheHelp.getInstance().queryUser(model?.model?.id, object : LCChatProfilesCallBack {
                            override fun done(user: IMUser?, exception: Exception?) {
                                // A null user counts as relation 0, so the tip is shown instead of
                                // the profile. The elvis binds before the comparison.
                                if (user?.selfAndFriendRelation ?: 0 > 0) {
                                    FriendInfoActivity.start(this@GroupMemberListActivity, model?.model?.id)
                                } else {
                                    ToastHelper.show(R.string.str_member_protect_tip)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Writes the id under the same key initView reads, so callers should open this screen
         * through here.
         */
        fun start(c: Activity, groupId: String) {
            val intent = Intent(c, GroupMemberListActivity::class.java)
            intent.putExtra("conversation_receive_id", groupId)
            c.startActivity(intent)
        }
    }
}
