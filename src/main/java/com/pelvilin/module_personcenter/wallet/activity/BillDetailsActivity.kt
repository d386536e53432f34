/*
 * Shows the bill details screen as three swipeable tabs: all, income and outgoing. Each tab is a
 * BillFragment built from the matching BillType status. A FragmentAdapter feeds the ViewPager, and
 * SmartTabLayout draws each tab label with a custom TabTextView.
 */
package com.pelvilin.module_personcenter.wallet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.app.uiframework.adapter.FragmentAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.widget.TabTextView
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityBillDetailsBinding
import com.pelvilin.module_personcenter.wallet.bean.BillType
import com.pelvilin.module_personcenter.wallet.fragment.BillFragment
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel
import com.ogaclejapan.smarttablayout.SmartTabLayout

/**
 * 账单明细
 */
class BillDetailsActivity : BaseActivity<WalletViewModel, ActivityBillDetailsBinding>() {

    companion object {
        fun start(c: Context?) {
            c?.startActivity(
                Intent(c, BillDetailsActivity::class.java)
            )
        }
    }

    /**
     * Created on the first initFragment call. Any later call reuses it through setDataSource
     * instead of building a new adapter.
     */
    private var adapter: FragmentAdapter? = null


    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_bill_details

    override fun getToolbarTitle() = "账单明细"

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): WalletViewModel {
        return ViewModelProviders.of(this).get(WalletViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        initFragment()
    }

    /**
     * Fragments and titles are added in the same order, so tab position 0, 1 and 2 pairs each
     * fragment with its label.
     */
    private fun initFragment() {
        var fragments = mutableListOf<Fragment>()
        fragments.add(BillFragment.newInstance(BillType.ALl.status))
        fragments.add(BillFragment.newInstance(BillType.IN.status))
        fragments.add(BillFragment.newInstance(BillType.OUT.status))


        var titles = ArrayList<String>()
        // The apply receiver goes unused, and each line simply appends that type's desc.
        BillType.ALl.desc.apply { titles.add(BillType.ALl.desc) }
        BillType.IN.desc.apply { titles.add(BillType.IN.desc) }
        BillType.OUT.desc.apply { titles.add(BillType.OUT.desc) }

        // Only the first pass installs the adapter and the tab provider. The provider's lambda
        // keeps the titles list from that pass.
        if (adapter == null) {
            adapter =
                FragmentAdapter(supportFragmentManager, fragments, titles)
            binding.vp.adapter = adapter

            binding.st.setCustomTabView(SmartTabLayout.TabProvider { container, position, adapterAdapter ->
                val textView = TabTextView(this)
                textView.setNormalTextColor(ContextCompat.getColor(this, R.color.color_333333))
                textView.setSelectedTextColor(ContextCompat.getColor(this, R.color.color_theme))
                textView.setNormalTextSize(ResUtils.getDimensionPixelSize(R.dimen.dp_14))
                textView.setSelectedTextSize(ResUtils.getDimensionPixelSize(R.dimen.dp_14))
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's pixel size is applied
                // without further scaling.
                textView.setTextSize(0, ResUtils.getDimensionPixelSize(R.dimen.dp_14).toFloat())
                textView.setPadding(
                    resources.getDimensionPixelSize(R.dimen.dp_15),
                    resources.getDimensionPixelSize(R.dimen.dp_10),
                    resources.getDimensionPixelSize(R.dimen.dp_15),
                    resources.getDimensionPixelSize(R.dimen.dp_10)
                )
                textView.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                textView.gravity = Gravity.CENTER
                textView.text = titles[position]
                return@TabProvider textView
            })
        } else {
            adapter?.setDataSource(fragments, titles)
        }
        adapter?.notifyDataSetChanged()
        // With the limit set to 3, all three fragments stay alive, so switching tabs does not
        // recreate them.
        binding.vp.offscreenPageLimit = fragments.size
        // This is called after the adapter is attached, so the strip builds one tab per adapter
        // page using the custom provider.
        binding.st.setViewPager(binding.vp)
    }
}
