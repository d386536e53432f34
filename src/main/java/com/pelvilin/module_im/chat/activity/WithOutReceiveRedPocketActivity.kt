package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.WithoutReceiveRedPocketAdapter
import com.pelvilin.module_im.databinding.ActivityWithoutReceiveRedpocketBinding
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.redpocket.activity.RedPocketDetailsActivity
import com.pelvilin.module_im.redpocket.bean.NoFinishRedBean
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel

/**
 * The group (avatar, name) and its red packets that are not yet fully claimed, page by page.
 * Tapping one opens its details; "resend" sends it into the group chat again.
 */
class WithOutReceiveRedPocketActivity :
    BaseRecyclerActivity<NoFinishRedBean, RedPocketViewModel, ActivityWithoutReceiveRedpocketBinding>() {

    private var adapter: WithoutReceiveRedPocketAdapter? = null
    private var pageWrapper: PageWrapper<NoFinishRedBean>? = null

    private var groupId = ""
    private var groupName = ""
    private var groupAvatar = ""

    companion object {
        /**
         * Group chats are chat type 1.
         */
        private const val CHAT_TYPE_GROUP = 1

        fun start(c: Context?, groupId: String, groupName: String, groupAvatar: String, conversationId: String?) {
            c?.startActivity(
                Intent(c, WithOutReceiveRedPocketActivity::class.java)
                    .putExtra("groupId", groupId)
                    .putExtra("groupName", groupName)
                    .putExtra("groupAvatar", groupAvatar)
                    .putExtra("conversationId", conversationId)
            )
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_without_receive_redpocket

    override fun initVariableId(): Int = 0

    override fun initViewModel(): RedPocketViewModel {
        return ViewModelProviders.of(this).get(RedPocketViewModel::class.java)
    }

    override fun getToolbarTitle(): String? = "未领完的红包"

    override fun initView() {
        super.initView()
        groupId = intent.getStringExtra("groupId") ?: ""
        groupName = intent.getStringExtra("groupName") ?: ""
        groupAvatar = intent.getStringExtra("groupAvatar") ?: ""

        binding.tvGroupName.text = groupName
        ImageLoadUtil.loadCircleImg(this, groupAvatar, binding.ivHeadPic, R.drawable.head_def)

        adapter = WithoutReceiveRedPocketAdapter()
        binding.rv.layoutManager = LinearLayoutManager(this)
        loadHelper?.emptyView(null)?.let {
            adapter?.emptyView = it
        }
        binding.rv.adapter = adapter
        adapter?.setOnResendListener(object : WithoutReceiveRedPocketAdapter.OnResendListener {
            override fun onResend(item: NoFinishRedBean?) {
                item?.let { resend(it) }
            }

            override fun onItem(item: NoFinishRedBean?) {
                item?.let { RedPocketDetailsActivity.start(this@WithOutReceiveRedPocketActivity, it.id, CHAT_TYPE_GROUP) }
            }
        })
        // The holder type is only a view holder to the page wrapper.
        @Suppress("UNCHECKED_CAST")
        pageWrapper = createPage(adapter as BaseQuickAdapter<NoFinishRedBean, BaseViewHolder>, binding.sm,
            object : PageListener {
                override fun onPage(page: Int, size: Int) {
                    viewModel.noFinishRed(page, size, groupId)
                }
            }, true)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.noFinishList.observe(this, Observer<PageList<NoFinishRedBean>> {
            it?.let { page -> onPageSuccess(page) }
        })
    }

    /**
     * Hands the packet to the group chat screen below (ChatActivity publishes it on
     * notifyResendRedPocket), with the current user as sender, and closes this list.
     */
    private fun resend(item: NoFinishRedBean) {
        val model = RedPocketModel(
            item.id,
            UserInfoUtils.getUserId(),
            UserInfoUtils.getUserNickName(),
            if (TextUtils.isEmpty(item.remark)) "恭喜发财，大吉大利" else item.remark,
            item.amount,
            item.groupNickName ?: ""
        )
        EventUtils.postMessage(R.id.notifyResendRedPocket, Gson().toJson(model))
        finish()
    }
}
