/*
 * Shows a user's red-packet summary above a two-page pager of red-packet lists. initView builds
 * the pager through initFragment, wires the title bar's back action and asks the view model for
 * redFlowDetail. initViewObservable watches redFlowDetailsBean and fills the avatar, name, count
 * and amount header from each value it receives. The tabs are custom TabTextView views whose text
 * comes from the same titles list the adapter gets.
 */
package com.pelvilin.module_personcenter.wallet.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.PagerAdapter
import com.pelvilin.app.uiframework.adapter.FragmentAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.app.uiframework.widget.TabTextView
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityRedPacketBinding
import com.pelvilin.module_personcenter.wallet.fragment.RedPacketFragment
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel
import com.ogaclejapan.smarttablayout.SmartTabLayout
import java.util.ArrayList

class RedPacketActivity : BaseActivity<WalletViewModel, ActivityRedPacketBinding>() {
    /**
     * Created on the first initFragment call and reused after that, so a later call only swaps its
     * data instead of rebuilding the pager and the tab provider.
     */
    private var adapter: FragmentAdapter? = null
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_red_packet
    }

    override fun initVariableId():Int{
        return 0
    }
    override fun initViewModel(): WalletViewModel = ViewModelProviders.of(this).get(WalletViewModel::class.java)

    override fun initView() {
        super.initView()
        initFragment()
        binding.title.setListener(object : CommonTitleBar.OnTitleBarListener {
            override fun onClicked(view: View?, action: Int, extra: String?) {
                // 2: left button of the title bar
                if (action == 2) {
                    finish()
                }
            }
        })
        // Requests the header data; the result arrives through the redFlowDetailsBean observer,
        // not as a return value.
        viewModel.redFlowDetail()
    }

    private fun initFragment() {
        val fragments = ArrayList<Fragment>()
        // Pages 0 and 1 line up with the two titles below: received red packets first, then sent
        // ones.
        fragments.add(RedPacketFragment.newInstance(0))
        fragments.add(RedPacketFragment.newInstance(1))
        val titles = ArrayList<String>()
        titles.add("我收到的红包")
        titles.add("我发出的红包")
        if (null == adapter) {
            adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
            binding.vp.adapter = adapter
            // The provider captures this call's titles list, so each tab's text is
            // titles[position]; it is only installed on the first call, when the adapter is
            // created.
            binding.st.setCustomTabView(object : SmartTabLayout.TabProvider {
                override fun createTabView(container: ViewGroup?, position: Int, adapter: PagerAdapter?): View {
                    val textView = TabTextView(this@RedPacketActivity)
                    textView.setNormalTextColor(ContextCompat.getColor(this@RedPacketActivity, R.color.color_333333))
                    textView.setSelectedTextColor(ContextCompat.getColor(this@RedPacketActivity, R.color.color_FF5745))
                    textView.setNormalTextSize(ResUtils.getDimensionPixelSize(R.dimen.dp_14))
                    textView.setSelectedTextSize(ResUtils.getDimensionPixelSize(R.dimen.dp_14))
                    // Normal and selected sizes are the same 14dp, so selecting a tab changes only
                    // its colour; the starting size is set in pixels to match them.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimensionPixelSize(R.dimen.dp_14).toFloat())
                    textView.setPadding(resources.getDimensionPixelSize(R.dimen.dp_15),
                            resources.getDimensionPixelSize(R.dimen.dp_10), resources.getDimensionPixelSize(R.dimen.dp_15),
                            resources.getDimensionPixelSize(R.dimen.dp_10))
                    textView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    textView.gravity = Gravity.CENTER
                    textView.text = titles[position]
                    return textView
                }
            })
        } else {
            adapter?.setDataSource(fragments, titles)
        }
        adapter?.notifyDataSetChanged()
        // With two pages the limit is 2, so both fragments stay alive while the user switches
        // tabs.
        binding.vp.offscreenPageLimit = fragments.size

        // The tab strip is bound after the adapter is set, so it can create one tab per adapter
        // page.
        binding.st.setViewPager(binding.vp)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.redFlowDetailsBean?.observe(this, Observer {
            // 用户头像
            ImageLoadUtil.loadCircleImg(this, it.avatar, binding.ivHeadPic, R.drawable.head_def)
            // 用户名称
            binding.tvUserName.text = "${it.nickName}的红包"
            // 收到红包总数
            binding.tvCount.text = "收到红包总数${it.receiveCount}个"
            // 收到红包金额
            val spanned = SpannableString("${it.receiveAmount}元")
            // Only the trailing unit character is restyled. For an amount of 12.5 the text is
            // "12.5元", length 5, so both spans cover index 4 to 5. The true flag makes 14 a dp
            // size.
            val sizeSpan = AbsoluteSizeSpan(14, true)
            val styleSpan = StyleSpan(Typeface.NORMAL)
            spanned.setSpan(sizeSpan, spanned.length - 1, spanned.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanned.setSpan(styleSpan, spanned.length - 1, spanned.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvMoney.text = spanned
        })
    }

    companion object {
        /**
         * A null context is ignored and nothing is started.
         */
        fun start(c: Context?) {
            c?.startActivity(Intent(c, RedPacketActivity::class.java))
        }
    }
}
