/*
 * Shows one red packet's details and the paged list of members who received it. start passes the
 * packet id and chat type as extras, and initView reads them back. initView also wires a
 * PageWrapper whose onPage asks RedPocketViewModel.receiveList for each page, then requests the
 * detail once. Two LiveData observers handle the replies: one feeds pages to onPageSuccess, the
 * other fills the sender header and a status line whose wording depends on chat type.
 */
package com.pelvilin.module_im.redpocket.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityRedpocketDetailsBinding
import com.pelvilin.module_im.redpocket.adapter.RedPacketAdapter
import com.pelvilin.module_im.redpocket.bean.ReceiveMemberListBean
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel

class RedPocketDetailsActivity :
    BaseRecyclerActivity<ReceiveMemberListBean, RedPocketViewModel, ActivityRedpocketDetailsBinding>() {


    private var adapter: RedPacketAdapter? = null
    private var createPage: PageWrapper<ReceiveMemberListBean>? = null
    /**
     * Chat type from the launching extra. 0 selects the single-packet wording in the header; any
     * other value selects the multi-packet wording.
     */
    private var mChatType = 0

    companion object {
        /**
         * A null context makes this a no-op. Both extras are read back in initView.
         */
        fun start(c: Context?, redId: String, chatType: Int) {
            c?.startActivity(
                Intent(c, RedPocketDetailsActivity::class.java)
                    .putExtra("redId", redId)
                    .putExtra(
                        "chatType", chatType
                    )
            )
        }
    }

    override fun initViewModel(): RedPocketViewModel {
        return ViewModelProviders.of(this).get(RedPocketViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_redpocket_details
    }


    override fun initView() {
        super.initView()
        // Only action 2 from the title bar closes the screen; every other action is ignored.
        binding.title.setListener { _, action, _ ->
            if (action == 2) {
                finish()
            }
        }
        adapter = RedPacketAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(this)
        createPage = createPage(adapter as BaseQuickAdapter<ReceiveMemberListBean, BaseViewHolder>, binding.sm,
            object : PageListener {
                override fun onPage(pageNum: Int, pageSize: Int) {
                    // Each page request re-reads redId from the intent, and the !! throws if that
                    // extra is absent.
                    viewModel?.receiveList(pageNum, pageSize, intent.getStringExtra("redId")!!)
                }
            }, true)

        RecyclerViewDivider.with(this)
            .inset(0, 0)
            .color(ResUtils.getColor(R.color.color_divider_line))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
            .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
            .build()
            .addTo(binding.rv)
        binding.rv?.adapter = adapter

        // Read before redDetail is requested, so the header observer has the chat type when the
        // detail is delivered.
        mChatType = intent.getIntExtra("chatType", 0)
        viewModel.redDetail(intent.getStringExtra("redId")!!)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.redpocketList?.observe(this, Observer {
            // Each emitted page goes to the base class, which adds it to the adapter that
            // createPage was given.
            onPageSuccess(it)
        })

        viewModel?.redDetailsBean?.observe(this, Observer {
            ImageLoadUtil.loadCircleImg(
                this@RedPocketDetailsActivity,
                it.sendAccountAvatar,
                binding.ivHeadPic,
                R.drawable.head_def
            )
            binding.tvSenderName.text = "${it.nickname}的红包"
            binding.tvRemark.text = it.remark
            // Chat type 0 always shows a count of 1. It reads 已领取 only when redCount equals
            // receiveRedCount: 1 of 1 gives 已领取, while 0 of 1 gives 待领取.
            if (mChatType == 0) {
                if (it.redCount== it.receiveRedCount) {
                    binding.tvRedCount.text = "1个红包共${it.amount}元，已领取"
                } else {
                    binding.tvRedCount.text = "1个红包共${it.amount}元，待领取"
                }
            }else{
                // Other chat types check nothing received first, then all received, then show the
                // received count. For example, 5 packets with 2 received gives 已领2个, and 5 of 5
                // gives 已领完.
                if (it.receiveRedCount==0) {
                    binding.tvRedCount.text = "${it.redCount}个红包共${it.amount}元，待领取"
                }else if(it.redCount == it.receiveRedCount){
                    binding.tvRedCount.text = "${it.redCount}个红包共${it.amount}元，已领完"
                }else{
                    binding.tvRedCount.text = "${it.redCount}个红包共${it.amount}元，已领${it.receiveRedCount}个"
                }
            }
        })
    }

    override fun initVariableId(): Int {
        return 0
    }
}
