/*
 * Shows a paged list of version entries in a RecyclerView. initView builds a VersionAdapter and
 * hands it, the binding's sm view and a PageListener to the inherited createPage. Each page
 * request then goes to SettingViewModel.versionList with its page number and size. Results come
 * back through the view model's versionList LiveData and are passed to onPageSuccess, so the
 * observer registered in initViewObservable is what completes each request sent by the listener.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityUpdataInfoBinding
import com.pelvilin.module_personcenter.setting.adapter.VersionAdapter
import com.pelvilin.module_personcenter.setting.vm.SettingViewModel

class UpdataInfoActivity : BaseRecyclerActivity<VersionInfoBean, SettingViewModel, ActivityUpdataInfoBinding>() {

    companion object {
        fun start(c: Context?) {
            c?.startActivity(Intent(c, UpdataInfoActivity::class.java))
        }
    }

    /**
     * Created in initView, so it stays null until the base class calls that method.
     */
    private var adapter: VersionAdapter? = null
    /**
     * Holds the wrapper that createPage returns for this adapter and the sm view.
     */
    private var createPage: PageWrapper<VersionInfoBean>? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_updata_info

    override fun getToolbarTitle(): String = "更新介绍"

    override fun initVariableId(): Int = 0

    override fun initViewModel(): SettingViewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)

    override fun initView() {
        super.initView()
        adapter = VersionAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(this)
        // The empty view is attached only when loadHelper and its emptyView result are both
        // non-null; otherwise the adapter gets no empty view.
        loadHelper?.emptyView(null)?.let { adapter?.setEmptyView(it) }
        // The listener forwards each requested page and pageSize straight to the view model
        // without changing them, and the trailing true is passed through to createPage as given.
        createPage = createPage(adapter as BaseQuickAdapter<VersionInfoBean, BaseViewHolder>, binding.sm, object : PageListener {
            override fun onPage(page: Int, pageSize: Int) {
                viewModel.versionList(page, pageSize)
            }
        }, true)

        RecyclerViewDivider.with(this)
            .inset(0, 0)
            .color(ResUtils.getColor(R.color.color_divider_line))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
            .build().addTo(binding.rv)
        binding.rv?.adapter = adapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every list emitted here goes to onPageSuccess, pairing each response with the request
        // that the PageListener sent.
        viewModel.versionList.observe(this, Observer {
            onPageSuccess(it)
        })
    }
}
