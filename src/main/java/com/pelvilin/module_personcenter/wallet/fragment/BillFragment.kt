/*
 * Shows a paged list of balance bills for one bill type in a RecyclerView. newInstance stores the
 * type in the fragment arguments. initView builds the adapter, attaches the empty view and
 * registers a paging wrapper whose onPage callback asks WalletViewModel.chargeFlow for each page.
 * Loaded pages come back through billList, which initViewObservable observes and hands to
 * onPageSuccess, so that observer is what carries results into the list.
 */
package com.pelvilin.module_personcenter.wallet.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerFragment
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_personcenter.BR
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.FragmentBillBinding
import com.pelvilin.module_personcenter.wallet.adapter.BillAdapter
import com.pelvilin.module_personcenter.wallet.bean.BillBean
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel

/**
 * 余额账单
 */
class BillFragment :
    BaseRecyclerFragment<BillBean, WalletViewModel, FragmentBillBinding>() {

    private var adapter: BillAdapter? = null
    private var createPage: PageWrapper<BillBean>? = null
    companion object {
        /**
         * Stores the type under the key "type", which onPage reads back on every page request.
         */
        fun newInstance(type: Int): BillFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            val fragment = BillFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bill
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun initViewModel(): WalletViewModel {
        return  ViewModelProviders.of(this).get(WalletViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        adapter = BillAdapter()
        binding.rv?.run { layoutManager = LinearLayoutManager(activity) }
        // Uses the loader's empty view as the adapter's empty view when the list has no rows; this
        // is skipped if loadHelper or its empty view is null.
        loadHelper?.emptyView(null)?.run { adapter?.emptyView = this }
        // Ties the adapter and the refresh layout sm to the page callback, so a refresh or
        // load-more calls onPage with the page number and page size.
        createPage = createPage(adapter as BaseQuickAdapter<BillBean, BaseViewHolder>, binding.sm, object : PageListener {
            override fun onPage(page: Int, pageSize: Int) {
              arguments?.run {
                  // A type of 0 becomes an empty filter string, and any other value becomes its
                  // decimal text, for example 2 becomes "2". If the arguments are missing, no
                  // request is made.
                  getInt("type", 0).apply {
                      viewModel?.chargeFlow(page,pageSize,if(this != 0) this.toString() else "")
                  }
              }
            }

        },true)

        // Draws a divider of dp_05 thickness with no inset between rows; activity!! throws if the
        // fragment has no activity at this point.
        RecyclerViewDivider.Companion.with(activity!!)
            .inset(0, 0)
            .color(ResUtils.getColor(R.color.color_divider_line))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
            .build().addTo(binding.rv)
        binding.rv?.adapter = adapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Tied to this fragment's lifecycle, so pages are only delivered while the fragment is
        // active.
        viewModel?.billList?.observe(this, Observer<PageList<BillBean>> {
            onPageSuccess(it)
        })
    }




}
