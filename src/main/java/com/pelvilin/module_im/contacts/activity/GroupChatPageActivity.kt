/*
 * Shows three group-chat list pages in a tabbed pager under a search title bar. initView builds
 * one GroupChatPageFragment for each index 0, 1 and 2. It gives them, with tab titles from a
 * string array, to a CommonFragmentAdapter. That adapter is set on the ViewPager before the
 * SlidingTabLayout is linked to it. Tapping search in the title bar opens a separate query screen
 * rather than filtering here.
 */
package com.pelvilin.module_im.contacts.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.pelvilin.android.phoneapp.base.adapter.CommonFragmentAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.widget.SearchFullTitleBarView
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.QueryChatGroupActivity
import com.pelvilin.module_im.contacts.GroupChatPageFragment
import com.pelvilin.module_im.contacts.vm.ContactsViewModel
import com.pelvilin.module_im.databinding.ActivityGroupChatPageBinding

class GroupChatPageActivity : BaseActivity<ContactsViewModel, ActivityGroupChatPageBinding>(),
    SearchFullTitleBarView.OnSearchCallBackListener {
    companion object {
        fun start(c: Context?) {
            // The safe call means a null context starts nothing.
            c?.startActivity(Intent(c, GroupChatPageActivity::class.java))
        }
    }

    private var mAdapter: CommonFragmentAdapter? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_group_chat_page
    }

    override fun initViewModel(): ContactsViewModel {
        return ViewModelProviders.of(this).get(ContactsViewModel::class.java)
    }

    override fun getToolbarTitle() = getString(R.string.contact_head_group_chat)

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        val titleBar = findViewById<SearchFullTitleBarView>(R.id.titleBar)
        // The activity itself is the search callback, so onJump and onSearch below receive the
        // title bar's events.
        titleBar.setOnSearchCallBackListener(this)
        val mTitles = resources.getStringArray(R.array.group_chat_tab)
        val mFragments = arrayOf<Fragment>(
            GroupChatPageFragment.newInstance(0),
            GroupChatPageFragment.newInstance(1),
            GroupChatPageFragment.newInstance(2)
        )
        mAdapter = CommonFragmentAdapter(supportFragmentManager, mFragments)
        mAdapter?.setTitles(mTitles)

        findViewById<ViewPager>(R.id.viewPager)?.adapter = mAdapter
        // The tab layout reads its pages from the pager's adapter, so it is linked only after the
        // adapter has been set above.
        findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager))
        // The limit equals the number of titles. With three titles, both pages that are not
        // visible stay alive, so switching tabs does not rebuild their fragments.
        findViewById<ViewPager>(R.id.viewPager)?.offscreenPageLimit = mTitles.size
    }


    /**
     * Opens QueryChatGroupActivity instead of handling search input in this screen.
     */
    override fun onJump() {
        QueryChatGroupActivity.start(this)
    }

    override fun onSearch(keyword: String) {

    }
}
