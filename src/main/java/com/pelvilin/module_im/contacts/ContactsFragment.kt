/*
 * Shows the user's contacts in an indexed list, with a header of shortcut entries above them and a
 * footer below them. initView builds the toolbar, the contact adapter and the header, then calls
 * loadData. loadData keeps only some contacts for display, replaces the footer, and writes every
 * returned contact into LCChatProfileCacheHelp. Item and header clicks go through verifyAccount
 * first. The newApplyCount LiveData posts an unread-count event and redraws the header, and
 * onResponse reloads data or renames one contact depending on the message id.
 */
package com.pelvilin.module_im.contacts

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvilin.android.RefreshUnreadContactCountEvent
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseFragment
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.toolbar.StatusBarCompat
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.QueryCompositeActivity
import com.pelvilin.module_im.contacts.activity.GroupChatPageActivity
import com.pelvilin.module_im.contacts.activity.MobileContactsListActivity
import com.pelvilin.module_im.contacts.adapter.ContactFooterAdapter
import com.pelvilin.module_im.contacts.adapter.ContactHeaderAdapter
import com.pelvilin.module_im.contacts.adapter.ContactSelectAdapter
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.contacts.vm.ContactsViewModel
import com.pelvilin.module_im.databinding.FragmentContactsBinding
import com.pelvilin.module_im.friend.activity.AddFriendsActivity
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.friend.activity.NewFriendsListActivity
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.ui.ChatActivity

import kotlinx.android.synthetic.main.fragment_contacts.*

import org.greenrobot.eventbus.EventBus

class ContactsFragment : BaseFragment<ContactsViewModel, FragmentContactsBinding>(),
    ContactSelectAdapter.OnItemClickListener,
    ContactHeaderAdapter.OnItemHeaderChildClickListener {

    /**
     * Built once in initView and reused; loadData replaces its items on each call.
     */
    private var mContactAdapter: ContactSelectAdapter? = null
    /**
     * Set to null and recreated on each successful load, so it always matches the latest contact
     * count.
     */
    private var mContactFooterAdapter: ContactFooterAdapter? = null
    private var mContactHeaderAdapter: ContactHeaderAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_contacts

    override fun initVariableId(): Int = BR.contactsViewModel

    override fun initViewModel(): ContactsViewModel {
        return ViewModelProviders.of(this).get(ContactsViewModel::class.java)
    }

    override fun initView() {
        initToolbarTitle()
        // The layout manager is set before the adapter, and the header is added after it; loadData
        // runs last, once every adapter exists.
        indexableLayout.setLayoutManager(LinearLayoutManager(activity))
        mContactAdapter = ContactSelectAdapter(activity)
        mContactAdapter?.setOnItemClickListener(this)
        indexableLayout.setAdapter(mContactAdapter)
        indexableLayout.setOverlayStyle_MaterialDesign(ResUtils.getColor(R.color.color_C8C8C8))
        initHeaderView()
        loadData()
    }

    private fun loadData() {
        viewModel?.buddyList(object : RequestCallback<List<Contacts>> {
            override fun onSuccess(data: List<Contacts>?) {
                data?.let {
                    // Only contacts with status 1 or 2 are listed
                    val contacts = mutableListOf<Contacts>()
                    it.forEach { all ->
                        if (all.s1 == 1 || all.s1 == 2) {
                            contacts.add(all)
                        }
                    }
                    // The adapter shows only the filtered list. For example, s1 values 1, 2, 3, 0
                    // and 1 leave three contacts.
                    mContactAdapter?.setDatas(contacts)
                    // The previous footer is removed first, so repeated loads do not stack
                    // footers.
                    if (null != mContactFooterAdapter) {
                        indexableLayout.removeFooterAdapter(mContactFooterAdapter)
                        mContactFooterAdapter = null
                    }
                    // A footer is added only when at least one contact passes the filter, and it
                    // receives that count, such as 3 in the example above.
                    if (contacts.isNotEmpty()) {
                        mContactFooterAdapter = ContactFooterAdapter(activity,
                            null,
                            null,
                            viewModel?.footerList,
                            contacts.size)

                        indexableLayout.addFooterAdapter(mContactFooterAdapter)
                    }
                }

                // This receives the unfiltered server list, so contacts hidden by the filter still
                // reach the profile cache. A null list does nothing.
                updateFriendRelation(data)
            }
        })
    }

    private fun updateFriendRelation(data: List<Contacts>?) {
        data?.forEach {
            LCChatProfileCacheHelp.getInstance().updateContactsInfo(it)
        }
    }

    private fun initHeaderView() {
        indexableLayout.setCompareMode(0)
        // The header entries from viewModel.headerList are registered under the "↑" index label.
        mContactHeaderAdapter = ContactHeaderAdapter(activity, "↑", null, viewModel?.headerList)
        mContactHeaderAdapter?.setOnItemHeaderChildClickListener(this)
        indexableLayout.addHeaderAdapter(mContactHeaderAdapter)
    }

    private fun initToolbarTitle() {
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(activity)
        // A width of -1 is MATCH_PARENT, and the height equals the system status bar height.
        val params = LinearLayout.LayoutParams(-1, statusBarHeight)
        statusBar.layoutParams = params

        val toolbar = CustomToolbar.Builder(context)
            .leftTitle(getString(R.string.txt_contacts))
            .showLeftIcon(false)
            .rightIconRes(R.mipmap.nav_add_friends)
            .rightIconOnClickListener(View.OnClickListener {
                if (verifyAccount()) AddFriendsActivity.start(activity)
            })
            .leftIconOnClickListener(View.OnClickListener {
            })
            .build()
        // The toolbar is inserted at child position 1 of root, after the existing first child.
        root.addView(toolbar, 1)
    }

    override fun onItemClick(contacts: Contacts) {
        if (verifyAccount()) {
            // Contacts with id "1" or "2" open a chat directly, and every other contact opens its
            // profile page.
            if ("1" == contacts.id || "2" == contacts.id) {
                activity?.let {
                    ChatActivity.action(it,
                        contacts.id,
                        contacts.chatId,
                        contacts.nickName,
                        contacts.avatar,
                        2)
                }
            } else {
                FriendInfoActivity.start(activity, contacts.id)
            }
        }
    }

    override fun onItemHeaderClick(type: String?) {

        // Every header action, including search, is skipped when verifyAccount fails. A type that
        // matches no branch also does nothing.
        if (!verifyAccount()) return
        when (type) {
            "0" -> {
                // This clears the badge on the first header item. Setting newApplyCount to 0 fires
                // the observer, which posts a count of 0 and redraws the header.
                viewModel!!.headerList[0][0].msgCount = 0
                viewModel?.newApplyCount?.value = 0
                NewFriendsListActivity.start(activity)
            }

            "1" -> {
                activity?.let {
                    val bottomChoiceHorizontalDialog = BottomChoiceHorizontalDialog(it, 2)
                    bottomChoiceHorizontalDialog.setList(viewModel!!.shareIcons)
                        .setOnItemClickListener(object :
                            BottomChoiceHorizontalDialog.OnItemClickListener {
                            override fun onItemClick(type: String) {
                                // Each share choice only shows a fixed toast message.
                                ToastHelper.show("敬请期待")
                            }
                        })
                        .show()
                }
            }

            "2" -> {
                GroupChatPageActivity.start(activity)
            }

            "3" -> {
                MobileContactsListActivity.start(activity)
            }

            "-1" -> {
                QueryCompositeActivity.start(activity)
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val value = viewModel?.newApplyCount
        value?.observe(this as LifecycleOwner, object : Observer<Int?> {
            override fun onChanged(integer: Int?) {
                // This reads the LiveData's current value instead of the callback argument, and a
                // null value is sent as 0.
                EventBus.getDefault().post(RefreshUnreadContactCountEvent(viewModel?.newApplyCount?.value ?: 0))
                mContactHeaderAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            // Adding, deleting or blacklisting a friend triggers a full reload of the list and the
            // footer.
            R.id.notifyContactOfAdd, R.id.notifyContactOfDelete, R.id.notifyFriendBlack -> {
                loadData()
            }

            // A new friend request reloads the list and also asks the view model to refresh the
            // pending-request count.
            R.id.notifyFriendApply -> {
                loadData()
                viewModel?.newApplyCount()
            }

            R.id.notifyApplyAddFriendStatus -> {
                viewModel?.newApplyCount()
            }

            R.id.notifyUserInfo -> {
                // The Bundle carries the keys "userId" and "modifyName". A missing key gives an
                // empty string, and a null Bundle skips the update.
                val data = msg.obj as Bundle?
                data?.let {
                    val userId = it.getString("userId", "")
                    val modifyName = it.getString("modifyName", "")
                    // Only the first contact whose id matches gets the new name. The adapter is
                    // redrawn even when no contact matches, because run still executes on the
                    // empty result of filter.
                    mContactAdapter?.items?.filter { f -> f.id == userId }?.run {
                        if (isNotEmpty()) get(0).ren = modifyName
                        mContactAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
