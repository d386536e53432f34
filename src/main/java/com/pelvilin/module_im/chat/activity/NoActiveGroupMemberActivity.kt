/*
 * Shows three rows for picking an inactivity window in a group. A tap on a row opens
 * ChooseFriendsListActivity in its inactive-list mode for that group. initView reads the group id
 * and binds this activity as the layout's click listener, so each row click arrives in onViewClick
 * with that row's view id.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivityNoActiveGroupMemberBinding

/**
 * Description : 不活跃群成员
 */
class NoActiveGroupMemberActivity : BaseActivity<GroupManagerViewModel, ActivityNoActiveGroupMemberBinding>(),OnBindClickListener {
    companion object {
        /**
         * Started for a result with request code 7, so the calling activity receives the outcome
         * in onActivityResult under that code.
         */
        fun start(c: Activity, groupId: String) {
            val intent = Intent(c, NoActiveGroupMemberActivity::class.java)
            intent.putExtra("groupId", groupId)
            c.startActivityForResult(intent, 7)
        }
    }

    private var mGroupId = ""

    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_no_active_group_member

    override fun initViewModel(): GroupManagerViewModel {
        return ViewModelProviders.of(this).get(GroupManagerViewModel::class.java)
    }

    override fun getToolbarTitle(): String {
        return ResUtils.getString(R.string.str_no_active_group_member);
    }

    override fun initView() {
        super.initView()
        // A missing extra leaves the group id as an empty string rather than null, and the id is
        // forwarded unchanged to the next page.
        mGroupId = intent.getStringExtra("groupId") ?: ""
        // onViewClick is reached only through this binding listener, so it must be set after
        // super.initView has prepared the binding.
        binding.listener = this
    }

    override fun onViewClick(v: View?) {
        // The three ids pass 3, 7 and 31 as the last argument. A null view or any other id starts
        // nothing.
        when (v?.id) {
            R.id.cll_three_day -> {
                ChooseFriendsListActivity.start(this,ChooseUserPageType.PAGE_INACTION_LIST,mGroupId,3)
            }
            R.id.cll_one_week -> {
                ChooseFriendsListActivity.start(this,ChooseUserPageType.PAGE_INACTION_LIST,mGroupId,7)
            }
            R.id.cll_one_month -> {
                ChooseFriendsListActivity.start(this,ChooseUserPageType.PAGE_INACTION_LIST,mGroupId,31)
            }
        }
    }
}
