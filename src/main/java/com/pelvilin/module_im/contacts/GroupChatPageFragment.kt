/*
 * Shows a paged list of group chats of one type, with pull-to-refresh and an empty view, and opens
 * a chat when a row is tapped. newInstance stores the type in the arguments, and initView reads it
 * back before it builds the adapter and the page wrapper. Whenever the wrapper needs a page, it
 * calls queryGroupList with the page, the page size and the type as text. The view model's
 * groupList results come back through an observer, which hands them to onPageSuccess and rebuilds
 * a footer showing the item count.
 */
package com.pelvilin.module_im.contacts

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.adapter.GroupChatPageAdapter
import com.pelvilin.module_im.contacts.vm.GroupChatPageViewModel
import com.pelvilin.module_im.databinding.FooterGroupChatPageBinding
import com.pelvilin.module_im.databinding.FragmentGroupChatPageBinding
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class GroupChatPageFragment :
    BaseRecyclerFragment<GroupInfoBean, GroupChatPageViewModel, FragmentGroupChatPageBinding>() {

    /**
     * Holds the group type from the arguments, falling back to 0 when the arguments or the key are
     * missing.
     */
    private var mType: Int = 0
    companion object {
        fun newInstance(type:Int): GroupChatPageFragment {
            val fragment = GroupChatPageFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_group_chat_page
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
    override fun initViewModel(): GroupChatPageViewModel {
        return ViewModelProviders.of(this).get(GroupChatPageViewModel::class.java)
    }
    private var mAdapter: GroupChatPageAdapter? = null

    override fun initView() {
        super.initView()
        // Read before the page listener is built, because onPage sends this value with every
        // query.
        mType = arguments?.getInt("type", 0) ?: 0
        // view!! requires the fragment's view to exist when initView runs, or it throws.
        mAdapter = GroupChatPageAdapter().apply { bindToRecyclerView(view!!.findViewById(R.id.recyclerView)) }
        loadHelper?.emptyView(
            getString(R.string.str_empty_chat_group),
            R.drawable.def_groupchat,
            "",
            0,
            null
        )?.let { mAdapter?.setEmptyView(it) }
        pageWrapper =
            this.createPage(mAdapter as BaseQuickAdapter<GroupInfoBean, BaseViewHolder>,
                smartRefreshLayout = view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout),
                pageListener = object : PageListener {
                    override fun onPage(page: Int, pageSize: Int) {
                        // The type goes out as text, so type 2 is sent as "2".
                        viewModel?.queryGroupList(page, pageSize, "$mType")
                    }
                },autoRequest = true
            )
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter?.data?.get(position)
            // Without a group avatar, the first (up to four) member avatars are joined instead
            val avatarStr = if (bean?.groupAvatar.isNullOrEmpty()) {
                val avatars = mutableListOf<String>()
                // The end index is the smaller of memberCount and 4, so 7 members take indices 0
                // to 3 and 2 members take 0 to 1. memberList must hold at least that many entries
                // for subList to succeed.
                bean?.memberList?.subList(
                    0, if (bean.memberCount < 4) {
                        bean.memberCount
                    } else {
                        4
                    }
                )?.forEach {
                    // A null avatar becomes an empty string, so each member keeps its own slot in
                    // the joined text.
                    avatars.add(it.avatar ?: "")
                }
                // Joins with a full-width comma, so three avatars a, b and c give "a，b，c".
                avatars.joinToString("，")
            } else {
                bean?.groupAvatar ?: ""
            }
            // The chat opens only while the fragment is attached to an activity.
            activity?.let {
                ChatActivity.action(
                    it,
                    bean?.id,
                    bean?.groupChatId,
                    bean?.groupName,
                    avatarStr,
                    1
                )
            }
        }
    }

    private var pageWrapper: PageWrapper<GroupInfoBean>? = null

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.groupList?.observe(this, Observer {
            // Clears the old footer first so that footers don't pile up on each emission.
            mAdapter?.removeAllFooterView()
            mAdapter?.notifyDataSetChanged()
            this.onPageSuccess(it)
            // Counts the adapter's data after onPageSuccess, so the footer total includes the page
            // just loaded.
            addFooterView(mAdapter?.data?.size ?: 0)
        })
    }

    fun addFooterView(count: Int) {
        // An empty list gets no footer, which leaves only the empty view showing.
        if (count > 0) {
            val footerView = DataBindingUtil.inflate<FooterGroupChatPageBinding>(
                LayoutInflater.from(activity),
                R.layout.footer_group_chat_page,
                null,
                false
            )
            // Puts the count into the footer text, so 5 items read "5个群聊".
            footerView.tvFooter.setText(String.format("%d个群聊",count))
            mAdapter?.addFooterView(footerView.root)
        }
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
        }

    }


}
