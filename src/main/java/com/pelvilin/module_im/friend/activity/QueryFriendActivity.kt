/*
 * Implements an account search screen. The toolbar search box calls search, which sends a
 * non-empty keyword to the view model's queryAccountList. The view model publishes the results
 * through queryFriendList, and initViewObservable pushes them into the list adapter. Tapping a row
 * opens FriendInfoActivity with that row's id. The observer and the click handler both reach the
 * adapter through a nullable field, so results are skipped until initView has created it.
 */
package com.pelvilin.module_im.friend.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityQueryCompositeBinding
import com.pelvilin.module_im.friend.adapter.QueryFriendAdapter
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel

class QueryFriendActivity : BaseActivity<FriendInfoViewModel, ActivityQueryCompositeBinding>() {

    companion object {
        fun start(c: Context?) {
            // A null context starts nothing.
            if (c == null) return
            val intent = Intent(c, QueryFriendActivity::class.java)
            c?.startActivity(intent)
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): FriendInfoViewModel {
        return ViewModelProviders.of(this).get(FriendInfoViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_query_composite
    }

    override fun getToolbarSearchHint(): String {
        return getString(R.string.search)
    }

    override fun getSearchStype(): CustomToolbar.SearchStype {
        return CustomToolbar.SearchStype.DEF_HINT_LEFT
    }

    private var adapter: QueryFriendAdapter? = null

    override fun initView() {
        super.initView()
        adapter = QueryFriendAdapter()
        binding.recycler.visibility = View.VISIBLE
        binding.recycler.layoutManager = LinearLayoutManager(this@QueryFriendActivity)
        // The empty view is attached only when loadHelper exists and returns a view, so an empty
        // result list shows that view and not a blank screen.
        loadHelper?.emptyView(null)?.let { adapter?.emptyView = it }
        binding.recycler.adapter = adapter
        // The lambda's own adapter parameter hides the field, so the item is read through the
        // activity's adapter; the id passed on is null if no item is found at that position.
        adapter?.setOnItemClickListener { adapter, view, position ->
            FriendInfoActivity.start(
                    this@QueryFriendActivity,
                    this@QueryFriendActivity.adapter?.getItem(position)?.id
            )
        }
    }

    override fun search(keyword: String?) {
        super.search(keyword)
        // TextUtils.isEmpty is true for both null and "", so the query never runs without a
        // keyword. The elvis on the query call only satisfies the type.
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.show("请输入搜索关键字")
            return
        }
        viewModel.queryAccountList(keyword ?: "")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.queryFriendList.observe(this, Observer {
            // setNewData replaces the whole list, so each search shows only its own results.
            adapter?.setNewData(it)
        })
    }
}
