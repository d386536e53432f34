/*
 * Shows a paged help list. createPage ties the adapter, the refresh layout binding.sm and a
 * PageListener together. Each requested page calls helpList(pageNum, pageSize) on the view model,
 * and each value emitted by the helpList LiveData goes to onPageSuccess. Tapping an item whose id
 * is not null opens LocalWebviewActivity with that item's title and content.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.android.activity.LocalWebviewActivity
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityHelpBinding
import com.pelvilin.module_personcenter.setting.adapter.HelpAdapter
import com.pelvilin.module_personcenter.setting.bean.HelpBean
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel

class HelpActivity : BaseRecyclerActivity<HelpBean, SettingViewModel, ActivityHelpBinding>() {
    companion object {
        fun start(c: Context?) {
            c?.startActivity(Intent(c, HelpActivity::class.java))
        }
    }

    /**
     * Created in initView; nullable, so every use goes through safe calls.
     */
    private var adapter: HelpAdapter? = null

    /**
     * Holds the PageWrapper returned by createPage; the field shares the method's name.
     */
    private var createPage: PageWrapper<HelpBean>? = null

    override fun getToolbarTitle(): String {
        return "帮助"
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_help
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): SettingViewModel {
        return ViewModelProviders.of(this).get(SettingViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        adapter = HelpAdapter()
        binding?.rv?.layoutManager = LinearLayoutManager(this)
        // The empty view is set only when both loadHelper and its emptyView result are non-null.
        loadHelper?.emptyView(null)?.let { adapter?.setEmptyView(it) }
        // HelpAdapter is cast to the generic BaseQuickAdapter type that createPage takes; the
        // final argument is passed as true.
        createPage = createPage(adapter as BaseQuickAdapter<HelpBean, BaseViewHolder>, binding.sm, object : PageListener {
            override fun onPage(pageNum: Int, pageSize: Int) {
                viewModel.helpList(pageNum, pageSize)
            }
        }, true)
        binding?.rv?.adapter = adapter
        adapter?.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {

            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // bean and it are the same item looked up twice; a missing title or content is
                // passed as an empty string.
                val bean = this@HelpActivity.adapter?.getItem(position)
                this@HelpActivity.adapter?.getItem(position)?.let {
                    if (it.id != null) {
                        LocalWebviewActivity.start(this@HelpActivity,bean?.title?:"",bean?.content?:"")
                    }
                }

            }

        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.helpList.observe(this, Observer {
            // Each emitted page is handed to the base class's onPageSuccess.
            onPageSuccess(it)
        })
    }
}
