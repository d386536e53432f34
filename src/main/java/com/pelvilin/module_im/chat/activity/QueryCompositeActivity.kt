/*
 * Runs a combined search screen: each change to the toolbar search text queries contacts, group
 * conversations and message history for that text and shows all three in one scrolling list.
 * Contacts and groups go into two small adapters inside a header view. That header is attached to
 * the main adapter, which holds the message results. Each query callback sets a flag on the view
 * model and then calls setEmptyVisible, which chooses between the empty view and the list. The
 * adapters are built in initView, and the text watcher added in onAttachedToWindow reaches them
 * only through safe calls.
 */
package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.QueryChatAdapter
import com.pelvilin.module_im.chat.adapter.QueryHeaderAdapter
import com.pelvilin.module_im.chat.vm.QueryCompositeViewModel
import com.pelvilin.module_im.databinding.ActivityQueryCompositeBinding
import com.pelvilin.module_im.databinding.HeaderQueryCompositeBinding
import com.pelvilin.module_im.databinding.HeaderQueryCompositeTitleBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import com.pelvilin.module_im.utils.NoScrollRecyclerLayoutManager

class QueryCompositeActivity : BaseActivity<QueryCompositeViewModel, ActivityQueryCompositeBinding>(){


    companion object{


        fun start(c: Context?) {

            // A null context makes start return here without launching, so the safe call on the
            // next line always has a context.
            val intent = Intent(c ?: return, QueryCompositeActivity::class.java)
            c?.startActivity(intent)
        }


    }

    /**
     * Main list adapter: it holds message-history results and carries the contacts/groups header;
     * all four fields stay null until initView runs.
     */
    private var mAdapter: QueryChatAdapter? = null
    private var mContactHeaderAdapter:QueryHeaderAdapter?=null
    private var mGroupHeaderAdapter:QueryHeaderAdapter?=null
    private var mHeaderBinding: HeaderQueryCompositeBinding?=null

    override fun initVariableId(): Int {

        return BR.viewModel
    }

    override fun initViewModel(): QueryCompositeViewModel? {

        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        return ViewModelProviders.of(this).get(QueryCompositeViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {

        return R.layout.activity_query_composite
    }

    override fun getToolbarSearchHint(): String? {

        return getString(R.string.search)
    }

    override fun getSearchStype(): CustomToolbar.SearchStype? {
        return CustomToolbar.SearchStype.DEF_HINT_LEFT
    }

    override fun initView() {
        super.initView()

        // The main adapter must exist before initHeaderView, because the header is added to it at
        // the end of that method.
        mAdapter = QueryChatAdapter()
        mAdapter?.bindToRecyclerView(findViewById(R.id.recycler))
        // Keeps the header row visible even when the adapter shows its empty view.
        mAdapter?.setHeaderAndEmpty(true)
        initHeaderView()
    }


    private fun initHeaderView() {

        // Inflated with no parent and not attached, since the main adapter takes ownership of the
        // root as a header view.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_query_composite, null, false)
        mHeaderBinding?.viewModel =  viewModel
        mHeaderBinding?.recyclerContacts?.layoutManager = NoScrollRecyclerLayoutManager(this)
        mHeaderBinding?.recyclerGroup?.layoutManager = NoScrollRecyclerLayoutManager(this)
        mContactHeaderAdapter = QueryHeaderAdapter()
        mGroupHeaderAdapter = QueryHeaderAdapter()

        mContactHeaderAdapter?.bindToRecyclerView(mHeaderBinding?.recyclerContacts)

        mGroupHeaderAdapter?.bindToRecyclerView(mHeaderBinding?.recyclerGroup)
        // Title rows are added to both inner adapters before the header joins the main list, so it
        // appears complete.
        initHeaderTitle()
        mAdapter?.addHeaderView(mHeaderBinding?.root?:null)

    }

    private fun initHeaderTitle() {

        val contact  = DataBindingUtil.inflate<HeaderQueryCompositeTitleBinding>(LayoutInflater.from(this),R.layout.header_query_composite_title,null,false)
        // The title reads "联系人" (contacts); the group adapter below gets "群聊" (group chats).
        contact.tvTitle.text = "联系人"
        mContactHeaderAdapter?.addHeaderView(contact.root)
        // Starts the section with no data rows, so only the title shows until a search fills it.
        mContactHeaderAdapter?.setNewData(null)


        val group  = DataBindingUtil.inflate<HeaderQueryCompositeTitleBinding>(LayoutInflater.from(this),R.layout.header_query_composite_title,null,false)
        group.tvTitle.text = "群聊"
        mGroupHeaderAdapter?.addHeaderView(group.root)
        mGroupHeaderAdapter?.setNewData(null)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // If the toolbar or its et_search field is missing, no watcher is attached and typing
        // triggers no search.
        val  etSearch = customToolbar?.contentView?.findViewById<EditText>(R.id.et_search)
        etSearch?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every edit, so each keystroke starts a fresh set of queries.
                handlerSearch(s.toString())
            }

        })
    }

    private fun handlerSearch(content: String) {

        // Stored before querying because every query and every callback reads the keyword back
        // from the view model. A callback that arrives late therefore transforms its results with
        // the latest text, not the text it searched for.
        viewModel.keywords.set(content)
        if(content.isNotEmpty()){
            queryContactsList()
            queryGroupList()
            queryChatHistoryList()


        }else{
            // 重置
            viewModel.isShowContacts.set(false)
            viewModel.isShowGroup.set(false)
            viewModel.isShowChatTitle.set(false)

            mAdapter?.setNewData(null)
            mContactHeaderAdapter?.setNewData(null)
            mGroupHeaderAdapter?.setNewData(null)
        }

    }

    private fun queryContactsList() {

        LCChatProfileCacheHelp.getInstance().queryUsersByName(viewModel.keywords.get(), 0, object : LCChatProfileCacheHelp.LCChatProfileListCallBack {
            override fun done(imUsers: MutableList<IMUser>?) {
                // Null and empty results are handled the same way: the contact section is hidden
                // and its data cleared.
                if (imUsers != null && imUsers.size > 0) {


                    val list = arrayListOf<ChatItemViewModel>()
                    // map is used only to walk the list; each user becomes a row built with the
                    // current keyword, or an empty string if the keyword is null.
                    imUsers.map {
                        list.add(ChatItemViewModel.transform(it,viewModel.keywords.get()?:""))
                    }
                    viewModel.isShowContacts.set(true)

                    mContactHeaderAdapter?.setNewData(list)

                } else {
                    viewModel.isShowContacts.set(false)
                    mContactHeaderAdapter?.setNewData(null)

                }

                setEmptyVisible()
            }
        })
    }

    private fun queryPeivateList() {

        // Fills the same contact section and flag as queryContactsList, but from conversations
        // matched by name.
        LCChatLastConversationHelp.getInstance(this).queryConversationByName(viewModel.keywords.get(), 0, object : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack {

            override fun onCallBack(imConversationModels: MutableList<IMConversationModel>?) {

                LogUtil.e("搜索联系人结果=" + imConversationModels?.size)

                if (imConversationModels != null && imConversationModels.size > 0) {


                    val list = arrayListOf<ChatItemViewModel>()
                    imConversationModels.map {
                        list.add(ChatItemViewModel.transform(it,viewModel.keywords.get()?:""))
                    }
                    viewModel.isShowContacts.set(true)

                    mContactHeaderAdapter?.setNewData(list)

                } else {
                    viewModel.isShowContacts.set(false)
                    mContactHeaderAdapter?.setNewData(null)
                }

            }
        })
    }

    private fun queryGroupList() {

        // Group conversations matched by name go only to the group header adapter, under the
        // isShowGroup flag.
        LCChatLastConversationHelp.getInstance(this).queryGroupByName(viewModel.keywords.get(), object : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack {

            override fun onCallBack(imConversationModels: MutableList<IMConversationModel>?) {
                LogUtil.e("搜索群聊结果=" + imConversationModels?.size)
                if (imConversationModels != null && imConversationModels.size > 0) {


                    val list = arrayListOf<ChatItemViewModel>()
                    imConversationModels.map {
                        list.add(ChatItemViewModel.transform(it,viewModel.keywords.get()?:""))
                    }
                    viewModel.isShowGroup.set(true)
                    mGroupHeaderAdapter?.setNewData(list)

                } else {
                    viewModel.isShowGroup.set(false)
                    mGroupHeaderAdapter?.setNewData(null)
                }

                setEmptyVisible()

            }
        })
    }

    private fun queryChatHistoryList() {

        // Messages matched by content against the current keyword fill the main adapter itself,
        // below the header.
        LCChatConversationHelp.getInstance(this).queryMessageByContent("", "", 0, viewModel.keywords.get(), object : LCChatConversationHelp.QueryMessageCallBack {
            override fun onCallBack(models: MutableList<IMMessageModel>?) {
                if (models != null && models.size > 0) {


                    val list = arrayListOf<ChatItemViewModel>()
                    models.map {
                        list.add(ChatItemViewModel.transform(it,viewModel.keywords.get()?:""))
                    }
                    // This flag is one of the three that setEmptyVisible checks.
                    viewModel.isShowChatTitle.set(true)

                    mAdapter?.setNewData(list)
                } else {
                    viewModel.isShowChatTitle.set(false)
                    mAdapter?.setNewData(null)
                }

                setEmptyVisible()
            }
        })

    }

    /**
     *  是否显示空白视图
    * */
    private fun setEmptyVisible() {

        // The empty view replaces the list only when all three flags are false. For example, if
        // contacts return hits but groups and messages return none, the list stays visible,
        // because the contacts sit in its header. Each callback calls this on its own, so the
        // result reflects whichever flags have been set so far, including flags left over from the
        // previous search.
        if (!viewModel.isShowContacts.get() && !viewModel.isShowGroup.get() && !viewModel.isShowChatTitle.get()){
            val  emptyView = findViewById<View>(R.id.empty)
            emptyView.visibility = View.VISIBLE
            val  recyclerView = findViewById<RecyclerView>(R.id.recycler)
            recyclerView.visibility = View.GONE
        }else{
            val  emptyView = findViewById<View>(R.id.empty)
            emptyView.visibility = View.GONE
            val  recyclerView = findViewById<RecyclerView>(R.id.recycler)
            recyclerView.visibility = View.VISIBLE
        }
    }


}
