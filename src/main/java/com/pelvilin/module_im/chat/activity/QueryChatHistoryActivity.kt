/*
 * Searches the messages of one conversation, with extra entries for searching by member or by
 * date. start puts the conversation id, name, icon, receive id and type into the intent. initView
 * copies those extras into the view model, where the click handlers and result handler read them.
 * Every text change in the toolbar search field runs a message query by content and replaces the
 * adapter's list. Results from the member and date pages arrive in onActivityResult, which opens
 * the member search or the chat screen for the picked value.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.lifecycle.ViewModelProviders

import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.ChatSearchAdapter
import com.pelvilin.module_im.chat.vm.QueryChatHistoryViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityQueryChatHistoryBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

/**
 * 描述 : 聊天历史
 */
class QueryChatHistoryActivity : BaseActivity<QueryChatHistoryViewModel, ActivityQueryChatHistoryBinding>(), OnBindClickListener {


    companion object {

        /**
         * The extra keys written here must match the ones initView reads; a null context returns
         * before any intent is built.
         */
        fun start(c: Context?, conversationId: String, receiveId: String, conversationName: String, conversationIcon: String, chatType: Int) {
            val intent = Intent(c ?: return, QueryChatHistoryActivity::class.java).apply {
                putExtra("conversation_id", conversationId)
                putExtra("conversation_name", conversationName)
                putExtra("conversation_icon", conversationIcon)
                putExtra("conversation_receive_id", receiveId)
                putExtra("conversation_type", chatType)
            }
            c?.apply {
                startActivity(intent)
            }
        }

    }

    private var mAdapter: ChatSearchAdapter? = null

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewModel(): QueryChatHistoryViewModel = ViewModelProviders.of(this).get(QueryChatHistoryViewModel::class.java)


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_query_chat_history
    }


    override fun getSearchStype(): CustomToolbar.SearchStype {
        return CustomToolbar.SearchStype.DEF_HINT_LEFT
    }

    override fun getToolbarSearchHint(): String = "输入关键词查找聊天内容"

    override fun initView() {
        super.initView()
        // A missing extra becomes 0 or an empty string, so the view model's conversation fields
        // are never null.
        viewModel.chatType.set(intent.getIntExtra("conversation_type", 0))
        viewModel.conversationIcon = intent.getStringExtra("conversation_icon") ?: ""
        viewModel.conversationName = intent.getStringExtra("conversation_name") ?: ""
        viewModel.conversationId = intent.getStringExtra("conversation_id") ?: ""
        viewModel.receiveId = intent.getStringExtra("conversation_receive_id") ?: ""
        // Routes clicks from the bound layout to onViewClick.
        binding.setListener(this)
        mAdapter = ChatSearchAdapter()
        mAdapter?.bindToRecyclerView(findViewById(R.id.recycler))
        loadHelper?.emptyView(null)?.let {
            mAdapter?.setEmptyView(it)
        }
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.tv_member -> {
                // onActivityResult handles request code 6 by reading a Contacts object from the
                // "chooseFriends" extra.
                ChooseFriendsListActivity.startGroupMember(this, ChooseUserPageType.PAGE_QUERY_CHAT_BY_MEMBER, viewModel.receiveId, viewModel.conversationId)
            }
            R.id.tv_date -> {
                // The conversation's first message supplies the earliest creation time for the
                // date page; when there is no message, 0 is passed instead.
                LCChatConversationHelp.getInstance(this).queryFirstMessage(viewModel.conversationId, object : LCChatConversationHelp.QueryLastMessageCallBack {
                    override fun onCallBack(model: IMMessageModel?) {
                        QueryOfDateActivity.start(this@QueryChatHistoryActivity, model?.createTime ?: 0)
                    }

                })
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        customToolbar?.contentView?.findViewById<EditText>(R.id.et_search)?.let { etSearch ->
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // This fires on every edit, including deletions down to an empty field, so each
                // keystroke starts a new query.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    handlerSearch(s.toString())

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }
    }

    private fun handlerSearch(content: String) {
        viewModel.keywords.set(content)
        queryChatHistory()
    }

    private fun queryChatHistory() {
        // The empty string and 0L are passed through unchanged, and only the keyword varies
        // between calls.
        LCChatConversationHelp.getInstance(this).queryMessageByContent(viewModel.conversationId, "", 0L, viewModel.keywords.get(), object : LCChatConversationHelp.QueryMessageCallBack {
            override fun onCallBack(models: MutableList<IMMessageModel>?) {
                val list = ArrayList<ChatItemViewModel>()
                // A null result leaves the list empty, and setNewData then clears any earlier
                // matches. The keyword is read again here, so the latest stored value is used.
                models?.map { model -> list.add(ChatItemViewModel.transform(model, viewModel.keywords.get() ?: "")) }
                mAdapter?.setNewData(list)
            }

        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancel, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6) {
                (data?.getSerializableExtra("chooseFriends") as? Contacts)?.let {
                    QueryChatHistoryByMemeberActivity.start(this, viewModel.conversationId, it.id)
                }
            } else if (requestCode == QueryOfDateActivity.DATE_SELECT) {
                data?.run {
                    // The date extra is read as text and turned into a Long, so "123" reaches
                    // ChatActivity.action as 123L along with the conversation details stored in
                    // initView.
                    val date = this.getStringExtra("date")
                    date?.let {
                        ChatActivity.action(this@QueryChatHistoryActivity, viewModel.receiveId, viewModel.conversationId, viewModel.conversationName, viewModel.conversationIcon, viewModel.chatType.get(), it.toLong())
                    }
                }
            }
        }
    }
}
