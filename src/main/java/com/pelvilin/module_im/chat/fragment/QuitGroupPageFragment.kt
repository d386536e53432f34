/*
 * Shows a paged list of Contacts loaded through QuitGroupPageViewModel. initView reads the type
 * argument, binds the adapter to the recycler view and wires paging. Each page request then calls
 * outMemberList with the page, size, host group id and type. Results come back through the
 * quitMemberList LiveData and are handed to onPageSuccess.
 */
package com.pelvilin.module_im.chat.fragment

import android.os.Bundle
import android.os.Message

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.QuickGroupMemberActivity
import com.pelvilin.module_im.chat.adapter.QuitGroupPageAdapter
import com.pelvilin.module_im.chat.vm.QuitGroupPageViewModel
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.FragmentGroupChatPageBinding

class QuitGroupPageFragment :
    BaseRecyclerFragment<Contacts, QuitGroupPageViewModel, FragmentGroupChatPageBinding>() {


    /**
     * Passed to every outMemberList request; it is read from the arguments in initView and is 0 if
     * absent.
     */
    private var mType = 0

    private var mAdapter: QuitGroupPageAdapter? = null
    private var pageWrapper: PageWrapper<Contacts>? = null

    override fun getLayoutId(): Int = R.layout.fragment_group_chat_page

    override fun initVariableId(): Int = 0

    /**
     * Scoped to this fragment, so each instance keeps its own view model.
     */
    override fun initViewModel(): QuitGroupPageViewModel {
        return ViewModelProviders.of(this).get(QuitGroupPageViewModel::class.java)
    }

    override fun initView() {
        // Must be set before paging starts, because the page callback reads it.
        mType = arguments?.getInt("type", 0) ?: 0

        mAdapter = QuitGroupPageAdapter()
        mAdapter?.bindToRecyclerView(requireView().findViewById(R.id.recyclerView))

        pageWrapper = createPage(mAdapter as BaseQuickAdapter<Contacts, BaseViewHolder>, requireView().findViewById(R.id.smartRefreshLayout), object :
            PageListener {
            override fun onPage(page: Int, size: Int) {
                // The group id is looked up from the host activity on every call, and the fourth
                // argument is always empty here.
                viewModel?.outMemberList(page, size, getGroupId(), "", mType )
            }
        }, false)

        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.data?.get(position)
        }

        // Starts paging only once the adapter, the listener and mType are all in place.
        pageWrapper?.loadPage(true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emitted page is handed to the base class while the fragment is at least started.
        viewModel?.quitMemberList?.observe(this, Observer<PageList<Contacts>> {
            onPageSuccess(it)
        })
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        msg?.what?.let {
            when (it) {

            }
        }
    }

    private fun getGroupId(): String {
        // Any other host activity, or a null groupId, yields an empty id.
        return if (activity is QuickGroupMemberActivity) {
            (activity as QuickGroupMemberActivity).groupId ?: ""
        } else ""
    }

    companion object {

        /**
         * Stores the type in the arguments, so it survives fragment recreation.
         */
        fun newInstance(type: Int): QuitGroupPageFragment {
            val fragment = QuitGroupPageFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
}
