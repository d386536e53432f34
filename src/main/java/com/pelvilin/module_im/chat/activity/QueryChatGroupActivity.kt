/*
 * Runs a name search for chat groups from the toolbar's search field. Pressing the keyboard's
 * search action hides the keyboard and passes the typed text to handlerSearch. handlerSearch
 * stores the keyword in the view model and asks it to query. Each returned record is turned into a
 * ChatItemViewModel carrying that keyword, and the list goes to the adapter created in initView.
 * Empty input clears the list without querying.
 */
package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.lifecycle.ViewModelProviders

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.KeyboardUtil
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.QueryChatGroupAdapter
import com.pelvilin.module_im.chat.vm.QueryChatGroupViewModel
import com.pelvilin.module_im.databinding.ActivityQueryCompositeBinding
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class QueryChatGroupActivity : BaseActivity<QueryChatGroupViewModel, ActivityQueryCompositeBinding>() {

    companion object {

        /**
         * With a null context no intent is built and nothing is started.
         */
        fun start(c: Context?) {
            c?.apply { startActivity(Intent(c, QueryChatGroupActivity::class.java)) }
        }

    }

    /**
     * Set in initView and reached only through safe calls, so anything that runs while it is still
     * null does nothing.
     */
    private var mAdapter: QueryChatGroupAdapter? = null

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel(): QueryChatGroupViewModel = ViewModelProviders.of(this).get(QueryChatGroupViewModel::class.java)


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_query_composite
    }

    override fun getToolbarSearchHint(): String {
        return getString(R.string.txt_input_group_name)
    }

    override fun getSearchStype(): CustomToolbar.SearchStype {
        return CustomToolbar.SearchStype.DEF_HINT_LEFT
    }

    override fun initView() {
        super.initView()
        mAdapter = QueryChatGroupAdapter()
        mAdapter?.bindToRecyclerView(findViewById(R.id.recycler))
        // The empty view is attached only when loadHelper exists and returns a view; the adapter
        // shows it whenever its list is empty or null.
        loadHelper?.emptyView(getString(R.string.str_search_empty), R.drawable.def_empty, "", 0, null)?.let {
            mAdapter?.setEmptyView(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // If the toolbar, its content view or the search field is missing, no listener is set and
        // searching never starts.
        customToolbar?.contentView?.findViewById<EditText>(R.id.et_search)?.let { etSearch ->
            etSearch.setOnEditorActionListener { view, i, keyEvent ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideSoftInput(this)
                    handlerSearch(etSearch.text.toString())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    private fun handlerSearch(content: String) {
        // The keyword is stored first because the success callback reads it back from the view
        // model rather than from this parameter.
        viewModel.keywords.set(content)
        // Input such as "" skips the query, and setNewData(null) empties the list.
        if (content.isNotEmpty()) {
            viewModel.queryChatGroup(object : RequestCallback<PageList<GroupInfoBean>> {
                override fun onSuccess(data: PageList<GroupInfoBean>?) {
                    // Only onSuccess is overridden; when data or its records are null the previous
                    // results stay on screen.
                    data?.records?.apply {
                        val list = ArrayList<ChatItemViewModel>()
                        this.map { bean ->
                            list.add(ChatItemViewModel.transform(bean, viewModel.keywords.get() ?: ""))
                        }
                        mAdapter?.setNewData(list)
                    }
                }
            })
        } else {
            mAdapter?.setNewData(null)
        }
    }
}
