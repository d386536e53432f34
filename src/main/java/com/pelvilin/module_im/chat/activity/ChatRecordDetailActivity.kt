/*
 * Shows the messages stored in one forwarded chat record and lets the user send the whole record
 * on to a friend. The launch intent supplies a forward id and a title. initView builds the divided
 * list, and initViewObservable then requests that id's details from the view model. parseData
 * turns each returned model's JSON content into a typed item and gives the whole list to the
 * adapter at once. The toolbar's menu passes the adapter's current items to ChooseChatActivity.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.google.gson.Gson
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.VideoUtil
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.ChatRecordAdapter
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.chat.vm.ChooseChatViewModel
import com.pelvilin.module_im.databinding.ActivityChatRecordDetailBinding
import com.pelvilin.module_im.leancloud.entity.BatchForwardModel

class ChatRecordDetailActivity : BaseActivity<ChooseChatViewModel, ActivityChatRecordDetailBinding>() {

    private var mForwardId = ""
    var mTitle = ""
    var adapter: ChatRecordAdapter? = null

    companion object {
        /**
         * The extras "id" and "title" must keep the same keys that initView reads back.
         */
        fun start(c: Activity, id: String, title: String) = Intent(c, ChatRecordDetailActivity::class.java).run {
            putExtra("id", id)
            putExtra("title", title)
            c.startActivity(this)
        }
    }


    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): ChooseChatViewModel {
        return ViewModelProviders.of(this).get(ChooseChatViewModel::class.java)
    }


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_chat_record_detail
    }

    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
                .rightIconRes(R.mipmap.nav_more_black)
                .leftIconRes(R.mipmap.nav_back)
                .leftIconOnClickListener(View.OnClickListener {
                    finish()
                }).rightIconOnClickListener(View.OnClickListener {
                    // The bottom menu has one entry, so position 0 is the only one this listener
                    // receives and it is not checked.
                    BottomChoiceDialog(this)
                            .setList(mutableListOf("发送好友"))
                            .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                                override fun onItemClick(position: Int) {
                                    // This runs only when the adapter and its data are non-null.
                                    // The list is passed as ArrayList<ForwardItem>, along with 1
                                    // and the current title.
                                    adapter?.data?.apply {
                                        ChooseChatActivity.start(
                                                this@ChatRecordDetailActivity,
                                                adapter?.data as ArrayList<ForwardItem>,
                                                1,
                                                mTitle
                                        )
                                    }
                                }
                            })
                            .show()
                }).title(mTitle)
                .build()
    }

    override fun initView() {
        super.initView()
        // If an extra is missing, the forward id falls back to an empty string and the title falls
        // back to the default record title.
        mForwardId = intent.getStringExtra("id") ?: ""
        mTitle = intent.getStringExtra("title") ?: "聊天记录"
        adapter = ChatRecordAdapter(this)
        binding.rv.layoutManager = LinearLayoutManager(this)
        // The divider is inset by the dp_15 dimension and 0, uses the divider-line color, and is
        // dp_05 thick.
        val divider = RecyclerViewDivider.with(this)
                .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
                .color(ResUtils.getColor(R.color.color_divider_line))
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
                .build()
        divider.addTo(binding.rv)
        binding.rv.adapter = adapter
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // This needs initView to have run first, because mForwardId starts empty. Only the success
        // callback is handled, so if the request fails the list stays as it was.
        viewModel.batchForwardDetail(mForwardId, object : RequestCallback<List<BatchForwardModel>> {
            override fun onSuccess(result: List<BatchForwardModel>?) {
                // This cast changes nothing, because result is already typed as a nullable list.
                parseData(result as List<BatchForwardModel>?)
            }
        })
    }

    /**
     * The output keeps the input order and keeps only models whose content is non-null and whose
     * messageType matches one of the four known values. For example, the types [Text, Video,
     * unknown] give two items.
     */
    private fun parseData(data: List<BatchForwardModel>?) {
        val resultL = mutableListOf<ForwardItem>()
        // map is used only for its side effect of filling resultL; its returned list is thrown
        // away.
        data?.map {
            it.content?.run {
                when (it.messageType) {
                    RecordTypeEnum.Text.value -> {
                        resultL.add(Gson().fromJson(this, TextForwardItem::class.java))
                    }
                    RecordTypeEnum.Image.value -> {
                        resultL.add(Gson().fromJson(this, ImageForwardItem::class.java))
                    }
                    RecordTypeEnum.Video.value -> {
                        // The duration lookup runs synchronously, once per video that has a
                        // duration of 0, while parsing is in progress.
                        Gson().fromJson(this, VideoForwardItem::class.java).apply videoItem@{
                            if (duration == 0L) {
                                // no duration stored: read it from the video url
                                duration = VideoUtil.getVideoLineDuration(url)
                            }
                            // The video item is added after any duration fix, so the adapter
                            // always receives the updated value.
                            resultL.add(this@videoItem)
                        }
                    }
                    RecordTypeEnum.Record.value -> {
                        resultL.add(Gson().fromJson(this, RecordForwardItem::class.java))
                    }
                    else -> {
                    }
                }
            }
        }
        // setNewData replaces everything the adapter held. A null result still reaches this line,
        // with an empty list.
        adapter?.setNewData(resultL)
    }
}
