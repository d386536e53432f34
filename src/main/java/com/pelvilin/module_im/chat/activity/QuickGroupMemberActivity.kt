/*
 * Shows one group on two tabbed pages inside a view pager. The group id comes from the launching
 * intent and is kept behind a read-only accessor for the activity's lifetime. Tab titles come from
 * a string array. Each page is the same fragment type, created with index 0 or 1.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.phoneapp.base.adapter.CommonFragmentAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.fragment.QuitGroupPageFragment
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel
import com.pelvilin.module_im.databinding.ActivityQuickGroupMemberBinding
import kotlinx.android.synthetic.main.activity_quick_group_member.*

/**
 * 快捷群成员
 */
class QuickGroupMemberActivity :BaseActivity<GroupManagerViewModel, ActivityQuickGroupMemberBinding>() {
    private var mAdapter: CommonFragmentAdapter?= null
    private var mGroupId: String = ""

    // Read-only view of the id. It is empty when the intent carried none.
    val groupId:String
        get() = mGroupId

    companion object{
        fun start(c: Activity, groupId:String){
            val intent = Intent(c, QuickGroupMemberActivity::class.java)
            intent.putExtra("groupId", groupId)
            c.startActivity(intent)
        }
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_quick_group_member
    }

    override fun initViewModel(): GroupManagerViewModel {
        return ViewModelProviders.of(this).get(GroupManagerViewModel::class.java)
    }

    override fun getToolbarTitle(): String {
        return ResUtils.getString(R.string.str_quick_group_member)
    }

    override fun initView() {
        super.initView()
        mGroupId = intent.getStringExtra("groupId") ?: ""
        val tabItems = resources.getStringArray(R.array.group_quit_tab)
        // The two pages differ only by the index passed to newInstance, and the titles are taken
        // in array order.
        val fragments = arrayOf<Fragment>(QuitGroupPageFragment.newInstance(0), QuitGroupPageFragment.newInstance(1) )
        mAdapter = CommonFragmentAdapter(supportFragmentManager, fragments)
        mAdapter?.setTitles(tabItems)
        viewPager?.adapter = mAdapter
        tabLayout.setViewPager(viewPager)
        // A limit equal to the number of titles keeps every page alive instead of recreating it
        // when it is swiped out of view.
        viewPager?.offscreenPageLimit = tabItems.size
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        // No message id is handled here, so each message only goes to the base implementation.
        when(msg?.what){
        }
    }
}
