/*
 * Hosts two SendRedPacketFragment pages, random and fixed, in a ViewPager with styled tabs, for
 * sending a red packet to a group. start launches it for result with request code 17 and passes
 * the group id and member count, which both fragments receive. onResponse sets a paying flag from
 * a notifyPayingStatus message. While that flag is true, the toolbar back icon, the back key and
 * the parent's onAttachedToWindow are all suppressed.
 */
package com.pelvilin.module_im.redpocket.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.pelvilin.app.uiframework.adapter.FragmentAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.widget.TabTextView
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivitySendRedpocketGroupBinding
import com.pelvilin.module_im.redpocket.bean.RedType
import com.pelvilin.module_im.redpocket.fragment.SendRedPacketFragment
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel

/**
 * 群红包
 *
 */

class SendRedPocketGroupActivity : BaseActivity<RedPocketViewModel, ActivitySendRedpocketGroupBinding>() {
    companion object {
        /**
         * The context is cast to Activity for startActivityForResult. A null context does nothing,
         * but a context that is not an Activity throws ClassCastException.
         */
        fun start(c: Context?, groupId:String,memberCount:Int) {
            (c as Activity?)?.startActivityForResult(
                Intent(c, SendRedPocketGroupActivity::class.java)
                    .putExtra("groupId", groupId)
                    .putExtra("memberCount", memberCount),17
            )
        }
    }

    private var adapter: FragmentAdapter? = null

    override fun initViewModel(): RedPocketViewModel {
        return ViewModelProviders.of(this).get(RedPocketViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_send_redpocket_group
    }

    override fun isLightColor(): Boolean {
        return false
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
            .backGroundColor(ResUtils.getColor(R.color.color_FF5745))
            .leftIconRes(R.mipmap.nav_back_white)
            .leftIconOnClickListener {
                // The back icon is ignored while paying is true, so the page cannot close
                // mid-payment.
                if (!paying)
                finish()
            }
            .title("发送零钱红包")
            .titleColor(ResUtils.getColor(R.color.color_white))
            .build()
    }

    override fun initView() {
        super.initView()
        initFragment()
    }

    /**
     * Fragment order must match title order: index 0 is RANDOM and index 1 is FIXED. This lets
     * each tab position map into both lists.
     */
    private fun initFragment(){
        val fragments = ArrayList<Fragment>()
        //拼手气
        fragments.add(SendRedPacketFragment.newInstance(RedType.RANDOM.status,intent.getStringExtra("groupId"),intent.getIntExtra("memberCount",0)))
        //普通
        fragments.add(SendRedPacketFragment.newInstance(RedType.FIXED.status,intent.getStringExtra("groupId"),intent.getIntExtra("memberCount",0)))

        val titles  = ArrayList<String>()
        titles.add(RedType.RANDOM.desc)
        titles.add(RedType.FIXED.desc)
        // The first call creates the adapter and the custom tab factory. Later calls only replace
        // the adapter's fragments and titles, keeping the existing tab factory.
        if (adapter == null) {
            adapter = FragmentAdapter(
                supportFragmentManager,
                fragments,
                titles
            )
            binding.vp.adapter = adapter
            // Each tab is a TabTextView that uses the same 14dp size when normal and selected, so
            // only its colour changes on selection. Its text is taken from titles by position.
            binding.st.setCustomTabView { container, position, pagerAdapter ->
                val textView = TabTextView(this)
                textView.setNormalTextColor(ContextCompat.getColor(this, R.color.color_333333))
                textView.setSelectedTextColor(ContextCompat.getColor(this, R.color.color_FF5745))
                textView.setNormalTextSize(ResUtils.getDimensionPixelSize(R.dimen.dp_14))
                textView.setSelectedTextSize(ResUtils.getDimensionPixelSize(R.dimen.dp_14))
                // Sets the starting text size in pixels to match the normal and selected sizes.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimensionPixelSize(R.dimen.dp_14).toFloat())
                textView.setPadding(
                    resources.getDimensionPixelSize(R.dimen.dp_15),
                    resources.getDimensionPixelSize(R.dimen.dp_10),
                    resources.getDimensionPixelSize(R.dimen.dp_15),
                    resources.getDimensionPixelSize(R.dimen.dp_10)
                )
                textView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                textView.gravity = Gravity.CENTER
                textView.text = titles[position]
                return@setCustomTabView textView
            }
        } else {
            adapter?.setDataSource(fragments, titles)
        }
        adapter?.notifyDataSetChanged()

        //设置viewPage缓存
        binding.vp.offscreenPageLimit = fragments.size
        // The tab strip is linked to the pager only after the adapter is set. The page limit just
        // above equals the fragment count, 2, so neither page is dropped when tabs switch.
        binding.st.setViewPager(binding.vp)
    }

    /**
     * Payment flag, false until onResponse reports otherwise. It is read by the back icon,
     * onKeyDown and onAttachedToWindow.
     */
    var paying:Boolean =false
    override fun onResponse(msg: Message?) {
        // Messages with any other what value are ignored and leave the flag unchanged.
        if (msg?.what== R.id.notifyPayingStatus){
            // A null obj resets the flag to false. An obj that is not a Boolean throws
            // ClassCastException.
            paying= msg.obj as Boolean? ?: false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The back key is consumed while paying. Back when idle, and every other key, fall
            // through to the default handling.
            KeyEvent.KEYCODE_BACK ->
                //屏蔽
                if (paying) return true
            else -> {
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onAttachedToWindow() {
        /* 支付中不调用父类方法 */
        if (!paying)
        // Skipped entirely while paying, so the base class's attach handling does not run then.
        super.onAttachedToWindow()
    }

}
