/*
 * Shows a paged list of red packet records for one type, built the same way as the bill list and
 * reusing its layout and binding. The factory puts the type in the arguments. The page callback
 * passes the page, the page size and the type to WalletViewModel.redFlow. Each page published on
 * redList is forwarded to onPageSuccess, which fills the adapter and handles refresh and load-more
 * state.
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
import com.pelvilin.module_personcenter.wallet.adapter.RedPacketAdapter
import com.pelvilin.module_personcenter.wallet.bean.RedPacketBean
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel

class RedPacketFragment :
    BaseRecyclerFragment<RedPacketBean, WalletViewModel, FragmentBillBinding>() {

    private var adapter: RedPacketAdapter? = null
    private var createPage: PageWrapper<RedPacketBean>? = null

    companion object{
        /**
         * Stores the type under the key "type" so that every page request can read it.
         */
        fun newInstance(type:Int): RedPacketFragment {
            val bundle = Bundle()
            bundle.putInt("type",type)
            val fragment = RedPacketFragment()
            fragment.arguments= bundle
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
        adapter = RedPacketAdapter()
        binding.rv?.run { layoutManager = LinearLayoutManager(activity) }
        // Uses the loader's empty view as the adapter's empty view whenever the list has no rows.
        loadHelper?.emptyView(null)?.run { adapter?.emptyView = this }
        createPage = createPage(adapter as BaseQuickAdapter<RedPacketBean, BaseViewHolder>, binding.sm, object : PageListener {
            override fun onPage(page: Int, pageSize: Int) {
                // Unlike the bill list, the type is always sent as its text, so a type of 0 is
                // sent as "0" rather than as an empty string.
                viewModel?.redFlow(page,pageSize,arguments?.getInt("type", 0).toString())
            }

        },true)

        // Adds the same thin, uninset divider as the bill list; activity!! throws if the fragment
        // has no activity here.
        RecyclerViewDivider.Companion.with(activity!!)
            .inset(0, 0)
            .color(ResUtils.getColor(R.color.color_divider_line))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
            .build().addTo(binding.rv)
        binding.rv?.adapter = adapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Observes with this fragment as the lifecycle owner and passes each loaded page to the
        // base class paging handler.
        viewModel?.redList?.observe(this, Observer<PageList<RedPacketBean>> {
            onPageSuccess(it)
        })
    }




}
