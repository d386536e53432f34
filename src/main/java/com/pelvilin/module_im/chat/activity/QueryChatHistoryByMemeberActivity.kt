/*
 * Shows a conversation's past messages as a paged list, fetched through LCChatConversationHelp by
 * conversation id and receive id. initView copies both ids from the launch intent into the view
 * model, binds a ChatSearchAdapter to the recycler and requests the first page. Each load-more
 * request runs the same query again. Each result is filtered by message type, turned into
 * ChatItemViewModel rows, and either replaces or extends the adapter data depending on mPage.
 * mTimeSample and mPage change only inside the callback, so every query uses whatever cursor and
 * page count the previous callback left.
 */
package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.ChatSearchAdapter
import com.pelvilin.module_im.chat.vm.QueryChatHistoryViewModel
import com.pelvilin.module_im.databinding.ActivityQueryChatHistoryByMemberBinding
import com.pelvilin.module_im.leancloud.common.Constant
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class QueryChatHistoryByMemeberActivity : BaseActivity<QueryChatHistoryViewModel, ActivityQueryChatHistoryByMemberBinding>() {
    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel(): QueryChatHistoryViewModel = ViewModelProviders.of(this).get(QueryChatHistoryViewModel::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_query_chat_history_by_member

    override fun getToolbarTitle(): String = getString(R.string.str_query_by_member)

    private var mAdapter: ChatSearchAdapter? = null
    /**
     * Counts finished callbacks, including empty ones; while it is 0 the next result replaces the
     * list instead of appending to it.
     */
    private var mPage = 0
    /**
     * Cursor passed to queryMessagePage; it starts at the activity's creation time and changes
     * only when a callback brings back at least one model.
     */
    private var mTimeSample: Long = System.currentTimeMillis()
    override fun initView() {
        super.initView()
        // Missing extras become empty strings, and those are sent to the query unchanged.
        viewModel.conversationId = intent.getStringExtra("conversation_id") ?: ""
        viewModel.receiveId = intent.getStringExtra("conversation_receive_id") ?: ""

        mAdapter = ChatSearchAdapter()

        mAdapter?.apply {
            // Each load-more trigger on this recycler calls queryChatHistory, which reads the
            // current mTimeSample.
            bindToRecyclerView(findViewById(R.id.recycler))
            setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    queryChatHistory()
                }

            }, findViewById<RecyclerView>(R.id.recycler))

        }

        // The empty view is set only when loadHelper and the view it returns are both non-null.
        loadHelper?.emptyView(null)?.apply {
            mAdapter?.setEmptyView(this)
        }

        // The first page is requested with mPage 0 and the creation-time cursor.
        queryChatHistory()


    }

    private fun queryChatHistory() {

        LCChatConversationHelp.getInstance(this)
                .queryMessagePage(viewModel.conversationId, viewModel.receiveId, mTimeSample, object : LCChatConversationHelp.QueryMessageCallBack {
                    override fun onCallBack(models: MutableList<IMMessageModel>?) {
                        var list: ArrayList<ChatItemViewModel> = ArrayList()
                        models?.let {
                            // Models of any other type are left out of the list but still count
                            // toward the 20-model check below, so a full page can show fewer rows.
                            it.filter {
                                //过滤消息  只显示正常消息
                                it.messageType == Constant.LCIM_MESSAGE_TYPE_TEXT || it.messageType == Constant.LCIM_MESSAGE_TYPE_IMAGE ||
                                        it.messageType == Constant.LCIM_MESSAGE_TYPE_GIF || it.messageType == Constant.LCIM_MESSAGE_TYPE_AUDIO ||
                                        it.messageType == Constant.LCIM_MESSAGE_TYPE_VIDEO || it.messageType == Constant.LCIM_MESSAGE_TYPE_RED_POCKET ||
                                        it.messageType == Constant.LCIM_MESSAGE_TYPE_ADDRESS || it.messageType == Constant.LCIM_MESSAGE_TYPE_CARD ||
                                        it.messageType == Constant.LCIM_MESSAGE_TYPE_TRANSFER || it.messageType == Constant.LCIM_MESSAGE_TYPE_CHAT_RECORD
                            }.map {
                                // map is used only to add each row to list; its own result is
                                // discarded.
                                list.add(ChatItemViewModel.transform(it, ""))
                            }
                        }

                        // Example: the first callback (mPage 0) replaces the adapter data with its
                        // rows, and the second (mPage 1) appends its rows after them.
                        if (mPage == 0) {
                            mAdapter?.setNewData(list)
                        } else {
                            mAdapter?.addData(list)
                        }
                        // A query page with fewer than 20 models ends load-more, and passing
                        // true hides the end footer.
                        if ((models?.size ?: 0) < 20) {
                            mAdapter?.loadMoreEnd(true)
                        } else {
                            mAdapter?.loadMoreComplete()
                        }
                        // BaseQuickAdapter turns load-more off when the rows shown do not fill the
                        // RecyclerView.
                        mAdapter?.disableLoadMoreIfNotFullPage()

                        models?.takeIf { it.isNotEmpty() }?.let {
                            // Advance the cursor to the timestamp of the oldest unfiltered model (the
                            // page comes oldest first), so neither shown nor filtered-out messages
                            // are fetched again; a null timestamp falls back to the current time.
                            mTimeSample = it[0].timestamp ?: System.currentTimeMillis()

                        }
                        // Incremented even when models is null or empty, so later results always
                        // append.
                        mPage++

                    }

                })
    }

    companion object {
        /**
         * Returns without launching when c is null; groupId becomes the conversation_receive_id
         * extra that initView reads as receiveId.
         */
        fun start(c: Context?, conversationId: String, groupId: String) {
            val intent = Intent(c ?: return, QueryChatHistoryByMemeberActivity::class.java)
            intent.putExtra("conversation_id", conversationId)
            intent.putExtra("conversation_receive_id", groupId)
            c?.startActivity(intent)
        }
    }
}
