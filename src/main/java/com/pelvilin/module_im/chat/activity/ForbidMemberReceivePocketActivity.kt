/*
 * Shows the group members who are forbidden to receive pockets as an avatar grid and lets the user
 * open screens that add or remove them. initView reads the group id and binds the listeners.
 * initViewObservable then loads the whole forbidden list in one request and turns each MemberInfo
 * into an AvatarGridView model. The add and remove grid buttons, and any bound view click, open
 * ChooseFriendsListActivity with a matching page type. A message whose what is
 * notifyForbidMemberReceivePocket, arriving at onResponse, reloads the list. Requests use
 * mGroupId, so initView must run before any load.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.widght.AvatarGridView
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityForbidMemberReceivePocketBinding
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.entity.MemberInfo

class ForbidMemberReceivePocketActivity : BaseActivity<GroupManagerViewModel, ActivityForbidMemberReceivePocketBinding>(), OnBindClickListener {
    /**
     * Holds "" until initView runs, and stays "" if the intent has no groupId. It is then sent to
     * the request and the chooser as is.
     */
    private var mGroupId: String = ""
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_forbid_member_receive_pocket
    }

    override fun initViewModel(): GroupManagerViewModel {
        return ViewModelProviders.of(this).get(GroupManagerViewModel::class.java)
    }

    override fun getToolbarTitle(): String? {
        return ResUtils.getString(R.string.str_forbid_group_member_receive_pocket)
    }

    override fun initView() {
        super.initView()
        mGroupId = intent.getStringExtra("groupId") ?: ""
        binding.listener = this
        // Receives the grid's add, remove and avatar taps; see OnAvatarClickListener.
        binding.avatarListener = OnAvatarClickListener()
    }

    override fun initViewObservable() {
        // Called on setup and again from onResponse, so each call replaces the grid contents.
        getForbidGroupMemberList()
    }

    private fun getForbidGroupMemberList() {
        // Load every forbidden member in a single page
        viewModel?.prohibitMemberList(1, Integer.MAX_VALUE, mGroupId, "", object : RequestCallback<PageList<MemberInfo>> {
            override fun onSuccess(data: PageList<MemberInfo>?) {
                val list: MutableList<AvatarGridView.PictureViewModel> = mutableListOf()
                // map is used only for its side effect of filling list. If data or records is
                // null, setModels receives an empty list.
                data?.records?.map { memberInfo ->
                    list.add(AvatarGridView.PictureViewModel(
                            AvatarGridView.User(
                                    memberInfo.accountId,
                                    memberInfo.nickName,
                                    memberInfo.avatar,
                                    memberInfo.sex, memberInfo.position)))
                }
                // The grid is found by id rather than through the binding.
                findViewById<AvatarGridView>(R.id.avatar_grid_view).setModels(list)
            }

        })
    }


    /**
     * Add and remove open the same chooser and differ only in page type. Both forward mGroupId and
     * the position extra, which is 0 when missing.
     */
    inner class OnAvatarClickListener : AvatarGridView.OnIconItemListener {
        override fun onAddClick() {
            ChooseFriendsListActivity.startJORE(this@ForbidMemberReceivePocketActivity, ChooseUserPageType.PAGE_ADD_FORBID_RECEIVE_RED_P, mGroupId, intent.getIntExtra("position", 0))
        }

        override fun onSubClick() {
            ChooseFriendsListActivity.startJORE(this@ForbidMemberReceivePocketActivity, ChooseUserPageType.PAGE_DELETE_FORBID_RECEIVE_RED_P, mGroupId, intent.getIntExtra("position", 0))
        }

        override fun onItemClick(model: AvatarGridView.PictureViewModel?) {
            // A null model passes a null id to FriendInfoActivity.
            FriendInfoActivity.start(this@ForbidMemberReceivePocketActivity, model?.model?.id)
        }

    }

    /**
     * Every view that reports to the bound listener opens the add chooser through start, which
     * passes no position.
     */
    override fun onViewClick(view: View?) {
        ChooseFriendsListActivity.start(this, ChooseUserPageType.PAGE_ADD_FORBID_RECEIVE_RED_P, mGroupId)
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        // A null msg yields a null what, which never matches the id, so the list is left as is.
        msg?.what.let {
            if (it == R.id.notifyForbidMemberReceivePocket) {
                getForbidGroupMemberList()
            }
        }

    }

    companion object {
        /**
         * position is kept in the intent only so the grid's add and remove actions can pass it on
         * to ChooseFriendsListActivity.
         */
        fun start(c: Activity, groupId: String, position: Int) {
            val intent = Intent(c, ForbidMemberReceivePocketActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("position", position)
            c.startActivity(intent)
        }
    }
}
