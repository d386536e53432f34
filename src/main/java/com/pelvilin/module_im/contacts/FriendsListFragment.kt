/*
 * Shows a searchable, checkable list of contacts or group members for one choosing task, chosen by
 * the ChooseUserPageType passed through newInstance. initView reads that type, decides between
 * single and multi choice before building the list adapter, and wires up search and the select-all
 * button. initViewObservable then loads the rows for that type from ContactsViewModel and turns
 * each record into a Contacts with checked and enable flags. Every load ends in setDatas, which
 * fills mOriginData (all rows) and mSearchData (rows on screen), and then in setEmptyView. Picks
 * go to the avatar strip and, through ChooseFriendsListActivity.setChooseUser, to the host
 * activity, which also supplies the group id, user id, inactive days and caller position.
 */
package com.pelvilin.module_im.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.ui.BaseFragment
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.contacts.adapter.ContactHeaderAdapter
import com.pelvilin.module_im.contacts.adapter.FriendAvatarAdapter
import com.pelvilin.module_im.contacts.adapter.FriendChooseAdapter
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.contacts.vm.ContactsViewModel
import com.pelvilin.module_im.databinding.FragmentFriendsListBinding
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import kotlinx.android.synthetic.main.fragment_friends_list.*

class FriendsListFragment : BaseFragment<ContactsViewModel, FragmentFriendsListBinding>(),
    FriendChooseAdapter.OnItemClickListener,ContactHeaderAdapter.OnItemHeaderChildClickListener {

    // Built in initView with mChooseMulti, so the single or multi mode is fixed for the adapter's
    // lifetime.
    private var mFriendAdapter: FriendChooseAdapter? = null
    // Drives the horizontal chooseRecycler strip of picked avatars; in multi-choice mode
    // onItemClick adds and removes entries through this adapter.
    private var mAvatarAdapter: FriendAvatarAdapter? = null
    // Read once from the "type" argument in initView; every branch in initViewObservable,
    // setEmptyView and the select-all click switches on it, and null falls into their else
    // branches.
    private var mPageType: ChooseUserPageType? = null
    // Every row loaded for the current page. setDatas only appends to it, and search filters from
    // it, so it is the source that search and select-all rebuild mSearchData from.
    private var mOriginData = ArrayList<Contacts>()
    // The rows currently shown, handed to mFriendAdapter in setDatas. Search, onChooseAllClick and
    // restoreData refill this same list in place and then only call notifyDataSetChanged.
    private var mSearchData = ArrayList<Contacts>()
    // The picked contacts passed to the avatar adapter in initView. onItemClick toggles picks
    // through mAvatarAdapter and then reports this list, so it relies on this being the list that
    // adapter edits.
    private var mChooseFriend = ArrayList<Contacts>()

    // Overwritten by verifyIsMultiChoose in initView before any adapter exists; false means a tap
    // picks one contact and returns at once.
    private var mChooseMulti = true
    override fun getLayoutId() = R.layout.fragment_friends_list

    override fun initVariableId() = BR.contactsViewModel

    override fun initViewModel() =
        ViewModelProviders.of(this).get(ContactsViewModel::class.java)

    companion object{
        // Stores the page type under "type", the same key initView reads back; a fragment built
        // without this method gets a null page type.
        fun newInstance(type:ChooseUserPageType):FriendsListFragment{
            val fragment = FriendsListFragment()
            val bundle = Bundle()
            bundle.putSerializable("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // The nullable cast gives null when the argument is missing, which makes the page
        // multi-choice and load the plain friend list through the else branch.
        mPageType = arguments?.getSerializable("type") as ChooseUserPageType?

        indexableLayout.layoutManager = LinearLayoutManager(activity)

        // Must run before the FriendChooseAdapter constructor below, since mChooseMulti is passed
        // into it and is not read again.
        verifyIsMultiChoose()
        mFriendAdapter = FriendChooseAdapter(activity, mChooseMulti)
        mFriendAdapter?.setOnItemClickListener(this)
        indexableLayout.adapter = mFriendAdapter

        indexableLayout.setOverlayStyle_MaterialDesign(ResUtils.getColor(R.color.color_C8C8C8))

        mAvatarAdapter = FriendAvatarAdapter()
        // Binding attaches the adapter to chooseRecycler; the strip starts from mChooseFriend,
        // which is empty here unless a load later adds a preset contact.
        mAvatarAdapter!!.bindToRecyclerView(chooseRecycler)
        mAvatarAdapter!!.setNewData(mChooseFriend)

        //搜索
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Filters on every keystroke: a row stays if its ni or p contains the typed text, a
            // plain case-sensitive substring test. Example: typing "an" keeps ni "Dan" but drops
            // "ANNA". An empty box matches every row, because any string contains "", so clearing
            // the search restores the full list.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val resultList = mOriginData.filter {
                    (it.ni.contains(text.toString()) || it.p.contains(text.toString()))
                }
                // mSearchData is refilled in place rather than replaced, because it is the list
                // mFriendAdapter was given in setDatas.
                mSearchData.clear()
                mSearchData.addAll(resultList)
                mFriendAdapter?.notifyDataSetChanged()
            }
        })

        //选择全部
        binding.tvSelectedAll.click {
            // Only two page types react; for every other type the click does nothing. The button
            // is made visible only in initViewObservable, for PAGE_SELECT_RED_POCKET always and
            // for PAGE_CHOOSE_AT_USER when the caller is a leader or manager.
            when (mPageType) {
                ChooseUserPageType.PAGE_SELECT_RED_POCKET -> {
                    //红包选择所有成员
                    val intent = Intent()
                    // An empty chooseFriends list together with an empty nameText is the result
                    // this page returns for choosing all members.
                    intent.putStringArrayListExtra("chooseFriends", arrayListOf())
                    intent.putExtra("nameText", "")
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }

                ChooseUserPageType.PAGE_CHOOSE_AT_USER -> {
                    //@所有人
                    val intent = Intent()
                    // Returns only the atAll flag with no contacts, then closes the activity.
                    intent.putExtra("atAll", true)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        }
    }

    // Reads mPageType, which initView sets, so the branch taken depends on initView having run
    // first. Each branch fetches with page 1 and size Int.MAX_VALUE, so the whole list comes back
    // in one request.
    override fun initViewObservable() {
        //判断哪个页面
        when (mPageType) {
            //群聊==拉人至群
            ChooseUserPageType.PAGE_INVATE_FRIEND -> {
                // Wraps the member request in an Observable that emits the member records once on
                // success and then completes. If data or records is null it completes without
                // emitting, so map never runs, no rows are loaded and setEmptyView is not called.
                Observable.create(ObservableOnSubscribe<List<MemberInfo>> {
                    viewModel?.getMemberList(1, Int.MAX_VALUE, getGroupId(), "",
                        object : RequestCallback<PageList<MemberInfo>> {
                            override fun onSuccess(data: PageList<MemberInfo>?) {
                                data?.records?.let { s -> it.onNext(s) }
                                it.onComplete()
                            }
                        })
                }).map { v ->
                    //获取好友列表，然后过滤掉已在群中的好友
                    viewModel?.buddyList(object : RequestCallback<List<Contacts>> {
                        override fun onSuccess(data: List<Contacts>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.let {
                                for (friend in it) {
                                    // Keeps a friend only when no member's accountId equals the
                                    // friend's id. Example: members with accountIds A and B and
                                    // friends A, C and 1 leave C after the next filter drops id
                                    // "1". The check scans every member for every friend.
                                    if (v.filter { m -> friend.id == m.accountId }.isEmpty()) {
                                        contactList.add(friend)
                                    }
                                }
                            }
                            // Ids "1" and "2" are removed from every buddyList result on this
                            // screen: here, in PAGE_CREATE_GROUP_CHAT and in the else branch.
                            val filterList =
                                contactList.filter { c -> c.id != "1" && c.id != "2" }
                            setDatas(filterList)
                            setEmptyView()
                        }
                    })
                }.subscribe()
            }
            //群聊==移出群聊
            ChooseUserPageType.PAGE_DELETE_FRIEND -> {
                // Maps every group member to a Contacts with id taken from accountId and copies
                // position.
                viewModel?.getMemberList(1, Int.MAX_VALUE, getGroupId(), "",
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                for (friend in it) {
                                    val contacts = Contacts()
                                    contacts.id = friend.accountId
                                    contacts.ni = friend.nickname ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.position = friend.position
                                    contacts.chatId = friend.chatId ?: ""
                                    // The locking depends on getPosition(), the host's value for
                                    // the caller. With 1, only members at position 1 are checked
                                    // and disabled. With 2, positions 1 and 2 are. Example: caller
                                    // 2 and a member at 2 gives checked = true, enable = false.
                                    // For any other caller value, including 0 when the host is not
                                    // ChooseFriendsListActivity, checked and enable keep the
                                    // Contacts defaults.
                                    if (getPosition() == 1) {
                                        when (friend.position) {
                                            1 -> {
                                                contacts.checked = true
                                                contacts.enable = false
                                            }
                                            else -> {
                                                contacts.checked = false
                                                contacts.enable = true
                                            }
                                        }
                                    } else if (getPosition() == 2) {
                                        when (friend.position) {
                                            1, 2 -> {
                                                contacts.checked = true
                                                contacts.enable = false
                                            }
                                            else -> {
                                                contacts.checked = false
                                                contacts.enable = true
                                            }
                                        }
                                    }
                                    // Each member is added whatever its flags; disabled rows stay
                                    // visible but are excluded from mChooseFriend by
                                    // onChooseAllClick.
                                    contactList.add(contacts)
                                }
                            }
                            setDatas(contactList)
                            setEmptyView()
                        }
                    })
            }

            // 添加管理员
            ChooseUserPageType.PAGE_ADD_MANAGER -> {
                // Unlike the member pages above, position is not copied onto the contact here, and
                // the lock does not depend on the caller.
                viewModel?.getMemberList(1, Int.MAX_VALUE, getGroupId(), "",
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                for (friend in it) {
                                    val contacts = Contacts()
                                    contacts.id = friend.accountId
                                    contacts.ni = friend.nickname ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.chatId = friend.chatId ?: ""
                                    // Members at positions 1 and 2 are shown checked and cannot be
                                    // toggled; everyone else starts unchecked and enabled.
                                    when (friend.position) {
                                        1, 2 -> {
                                            contacts.checked = true
                                            contacts.enable = false
                                        }
                                        else -> {
                                            contacts.checked = false
                                            contacts.enable = true
                                        }
                                    }
                                    contactList.add(contacts)
                                }
                            }

                            setDatas(contactList)
                            setEmptyView()
                        }
                    })
            }

            //删除群管
            ChooseUserPageType.PAGE_DELETE_MANAGER -> {
                // Loads from manageMemberList rather than getMemberList.
                viewModel?.manageMemberList(1, Int.MAX_VALUE, getGroupId(), "",
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                for (friend in it) {
                                    val contacts = Contacts()
                                    contacts.id = friend.accountId
                                    contacts.ni = friend.nickname ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.chatId = friend.chatId ?: ""
                                    // Only enable is set: the member at position 1 is disabled.
                                    // checked is left at the Contacts default for every row.
                                    contacts.enable = friend.position != 1
                                    contactList.add(contacts)
                                }
                            }

                            setDatas(contactList)
                            setEmptyView()
                        }
                    })
            }

            //不活跃成员
            ChooseUserPageType.PAGE_INACTION_LIST -> {
                // getNoActiveDays() is 0 when the host is not ChooseFriendsListActivity; the value
                // is sent as is.
                viewModel?.noActiveMemberList(1, Int.MAX_VALUE, getGroupId(), "", getNoActiveDays(),
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                for (friend in it) {
                                    val contacts = Contacts()
                                    contacts.id = friend.accountId
                                    contacts.ni = friend.nickname ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.position = friend.position
                                    contacts.chatId = friend.chatId ?: ""
                                    // Same fixed locking as PAGE_ADD_MANAGER: positions 1 and 2
                                    // are checked and disabled whatever the caller's own position
                                    // is.
                                    when (friend.position) {
                                        1, 2 -> {
                                            contacts.checked = true
                                            contacts.enable = false
                                        }
                                        else -> {
                                            contacts.checked = false
                                            contacts.enable = true
                                        }
                                    }
                                    contactList.add(contacts)
                                }
                            }

                            setDatas(contactList)
                            setEmptyView()
                        }
                    })
            }

            // 移交群主权限
            ChooseUserPageType.PAGE_NEW_LEADER -> {
                // A single-choice page (see verifyIsMultiChoose), so one tap sends that contact to
                // the host.
                viewModel?.manageMemberList(1, Int.MAX_VALUE, getGroupId(), "",
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                // Members at position 1 are dropped before mapping, so they cannot
                                // be picked here; no checked or enable flags are set on the rest.
                                for (friend in it.filter { m->m.position != 1}) {
                                    val contacts = Contacts()
                                    contacts.id = friend.accountId
                                    contacts.ni = friend.nickname ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.chatId = friend.chatId ?: ""
                                    contactList.add(contacts)
                                }
                            }

                            setDatas(contactList)
                            setEmptyView()
                        }
                    })
            }

            //禁止群成员领红包
            ChooseUserPageType.PAGE_ADD_FORBID_RECEIVE_RED_P -> {
                // Same mapping and caller-dependent locking as PAGE_DELETE_FRIEND, over the full
                // member list.
                viewModel?.getMemberList(1, Int.MAX_VALUE, getGroupId(), "",
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                for (friend in it) {
                                    val contacts = Contacts()
                                    contacts.id = friend.accountId
                                    contacts.ni = friend.nickname ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.position = friend.position
                                    contacts.chatId = friend.chatId ?: ""
                                    // getPosition() asks the host activity again on each test, so
                                    // one member can trigger two calls.
                                    if (getPosition() == 1) {
                                        when (friend.position) {
                                            1 -> {
                                                contacts.checked = true
                                                contacts.enable = false
                                            }
                                            else -> {
                                                contacts.checked = false
                                                contacts.enable = true
                                            }
                                        }
                                    } else if (getPosition() == 2) {
                                        when (friend.position) {
                                            1, 2 -> {
                                                contacts.checked = true
                                                contacts.enable = false
                                            }
                                            else -> {
                                                contacts.checked = false
                                                contacts.enable = true
                                            }
                                        }
                                    }
                                    contactList.add(contacts)
                                }
                            }

                            setDatas(contactList)
                            setEmptyView()
                        }
                    })
            }

            //删除禁止群成员领红包记录
            ChooseUserPageType.PAGE_DELETE_FORBID_RECEIVE_RED_P -> {
                // Lists the members returned by prohibitMemberList, with the same caller-dependent
                // locking as PAGE_DELETE_FRIEND.
                viewModel?.prohibitMemberList(1, Int.MAX_VALUE, getGroupId(), "",
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                for (friend in it) {
                                    val contacts = Contacts()
                                    contacts.id = friend.accountId
                                    contacts.position = friend.position
                                    contacts.ni = friend.nickname ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.chatId = friend.chatId ?: ""
                                    if (getPosition() == 1) {
                                        when (friend.position) {
                                            1 -> {
                                                contacts.checked = true
                                                contacts.enable = false
                                            }
                                            else -> {
                                                contacts.checked = false
                                                contacts.enable = true
                                            }
                                        }
                                    } else if (getPosition() == 2) {
                                        when (friend.position) {
                                            1, 2 -> {
                                                contacts.checked = true
                                                contacts.enable = false
                                            }
                                            else -> {
                                                contacts.checked = false
                                                contacts.enable = true
                                            }
                                        }
                                    }
                                    contactList.add(contacts)
                                }
                            }

                            setDatas(contactList)
                            setEmptyView()
                        }
                    })
            }

            //选择成员选红包成员
            ChooseUserPageType.PAGE_SELECT_RED_POCKET -> {
                // Makes the select-all button visible; its click handler in initView returns the
                // empty list for this page type.
                binding.tvSelectedAll.visibility = View.VISIBLE

                // Members are mapped with no checked or enable flags, so every row can be picked.
                viewModel?.getMemberList(1, Int.MAX_VALUE, getGroupId(), "",
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                for (friend in it) {
                                    val contacts = Contacts()
                                    contacts.id = friend.accountId
                                    contacts.ni = friend.nickname ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.chatId = friend.chatId ?: ""
                                    contactList.add(contacts)
                                }
                            }

                            setDatas(contactList)
                            setEmptyView()
                        }
                    })
            }

            //群里选择人查询聊天记录
            ChooseUserPageType.PAGE_QUERY_CHAT_BY_MEMBER -> {
                // Single-choice page: the member list is mapped without flags and a tap hands one
                // contact straight to the host.
                viewModel?.getMemberList(1, Int.MAX_VALUE, getGroupId(), "",
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                for (friend in it) {
                                    val contacts = Contacts()
                                    contacts.id = friend.accountId
                                    contacts.ni = friend.nickname ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.chatId = friend.chatId ?: ""
                                    contactList.add(contacts)
                                }
                            }
                            setDatas(contactList)
                            setEmptyView()
                        }
                    })
            }

            //黑名单列表
            ChooseUserPageType.PAGE_BLACK_LIST -> {
                // The only member request without a group id, and below the contact id comes from
                // friend.id, not from accountId as in the group pages.
                viewModel?.backList(1, Int.MAX_VALUE, "",
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                for (friend in it) {
                                    val contacts = Contacts()
                                    contacts.id = friend.id
                                    contacts.ni = friend.nickname ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.chatId = friend.chatId ?: ""
                                    contactList.add(contacts)
                                }
                            }
                            setDatas(contactList)
                            //没有黑名单时显示空布局
                            setEmptyView()
                            //隐藏多选框
                            mFriendAdapter?.isShowCheckBox(false)
                        }
                    })
            }

            //创建群列表
            ChooseUserPageType.PAGE_CREATE_GROUP_CHAT -> {
                // Loads the friend list without ids "1" and "2". If data is null, filterList is
                // null, so neither setDatas nor setEmptyView runs.
                viewModel?.buddyList(object : RequestCallback<List<Contacts>> {
                    override fun onSuccess(data: List<Contacts>?) {
                        val filterList =
                            data?.filter { c -> c.id != "1" && c.id != "2" }
                        filterList?.let {
                            for (contacts in it) {
                                // The contact whose id equals the host's preset user id is locked
                                // as checked and put first in the avatar strip, so it shows as
                                // picked without any tap.
                                if (contacts.id == getUserId()) {
                                    contacts.enable = false
                                    contacts.checked = true
                                    mAvatarAdapter?.addData(0, contacts)
                                }
                            }
                        }
                        filterList?.let {
                            setDatas(it)
                            setEmptyView()
                        }
                    }
                })
            }
            ChooseUserPageType.PAGE_CHOOSE_AT_USER -> {
                //群里@
                if (getIsLeaderOrManager()){
                    binding.tvSelectedAll.visibility = View.VISIBLE
                }
                viewModel?.getMemberList(1, Int.MAX_VALUE, getGroupId(), "",
                    object : RequestCallback<PageList<MemberInfo>> {
                        override fun onSuccess(data: PageList<MemberInfo>?) {
                            val contactList = ArrayList<Contacts>()
                            data?.records?.let {
                                // Leaves out the member whose id, not accountId, equals
                                // UserInfoUtils.userId.
                                for (friend in it.filter { m-> m.id != UserInfoUtils.userId }) {
                                    val contacts = Contacts()
                                    contacts.id = friend.accountId
                                    // ni, which search matches, comes from friend.nickName here,
                                    // while contacts.nickName comes from friend.nickname; the
                                    // group nickname is carried as well.
                                    contacts.ni = friend.nickName ?: ""
                                    contacts.nickName = friend.nickname ?: ""
                                    contacts.groupNickName = friend.groupNickName ?: ""
                                    contacts.a = friend.avatar ?: ""
                                    contacts.chatId = friend.chatId ?: ""
                                    contactList.add(contacts)
                                }
                            }

                            setDatas(contactList)
                            setEmptyView()
                        }
                    })
            }
            else->{
                // Used for PAGE_FRIEND_CHOOSE, for a null page type and for any type without its
                // own branch. setEmptyView runs even when data is null, so the empty layout shows.
                viewModel?.buddyList(object : RequestCallback<List<Contacts>> {
                    override fun onSuccess(data: List<Contacts>?) {
                        val filterList =
                            data?.filter { c -> c.id != "1" && c.id != "2" }
                        filterList?.let { setDatas(it) }
                        setEmptyView()
                    }
                })
            }
        }
    }

    // Appends rather than replaces, so a second call adds the rows again to both lists. Both lists
    // get the same Contacts objects, so a checked flag set through one is seen through the other.
    fun setDatas(list: List<Contacts>) {
        mOriginData.addAll(list)
        mSearchData.addAll(list)
        mFriendAdapter?.setDatas(mSearchData)
    }

    fun setEmptyView() {
        // Depends on mSearchData, so it must run after setDatas; each load branch calls it right
        // after.
        layout_empty.visibility = if (mSearchData.size == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        when (mPageType) {
            ChooseUserPageType.PAGE_BLACK_LIST -> {
                // Only the black list swaps in its own image and text; every other page keeps the
                // layout's default empty view.
                binding.layoutEmpty.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.def_balcklist)
                binding.layoutEmpty.findViewById<TextView>(R.id.tv_empty).text = "暂无黑名单"
            }
            else -> {
            }
        }
    }

    override fun onItemClick(contacts: Contacts?) {
        //单选操作
        if (contacts != null) {
            // In single-choice mode the tapped contact is sent as a one-element list and the
            // avatar strip is left unchanged.
            if (!mChooseMulti) {
                if (activity is ChooseFriendsListActivity) {
                    (activity as ChooseFriendsListActivity).setChooseUser(arrayListOf(contacts))
                }
                return
            }

            //当不存在时添加否则移除
            if (mChooseFriend.contains(contacts)) {
                mAvatarAdapter?.data?.indexOf(contacts)?.let { mAvatarAdapter?.remove(it) }
            } else {
                mAvatarAdapter?.addData(0, contacts)
            }

            // Without a ChooseFriendsListActivity host the pick only changes the strip and is not
            // reported.
            if (activity is ChooseFriendsListActivity) {
                (activity as ChooseFriendsListActivity).setChooseUser(mChooseFriend)
            }
        }
    }

    private fun verifyIsMultiChoose() {
        //透传当前页面是否为多选状态
        mChooseMulti = when (mPageType) {
            ChooseUserPageType.PAGE_FRIEND_CHOOSE,
            ChooseUserPageType.PAGE_NEW_LEADER,
            ChooseUserPageType.PAGE_CHOOSE_AT_USER,
            ChooseUserPageType.PAGE_QUERY_CHAT_BY_MEMBER -> false
            else -> true
        }
    }

    /**
     * 全选
     * 设置选中所有的对象，同时设置头像布局
     */
    fun onChooseAllClick() {
        // Drops any search filter first, so select-all always covers the full mOriginData and not
        // just the visible rows.
        mSearchData.clear()
        mSearchData.addAll(mOriginData)
        // Every row is marked checked, disabled ones too, but only enabled rows go into
        // mChooseFriend and to the host. Example: three rows with one locked gives three checks
        // and two picks. A contact locked and pre-added in PAGE_CREATE_GROUP_CHAT is not in
        // mChooseFriend after this.
        mSearchData.forEach { it.checked = true }
        mFriendAdapter?.notifyDataSetChanged()
        mChooseFriend.clear()
        mChooseFriend.addAll(mOriginData.filter { it.enable })
        mAvatarAdapter?.notifyDataSetChanged()
        if (activity is ChooseFriendsListActivity) {
            (activity as ChooseFriendsListActivity).setChooseUser(mOriginData.filter { it.enable })
        }
    }

    /**
     * 清空所有的选中数据，同时清除头像布局数据
     */
    fun restoreData() {
        // Also drops the search filter so the whole list shows again.
        mSearchData.clear()
        mSearchData.addAll(mOriginData)
        // Clears checked on every row, including rows set enable = false that were loaded as
        // checked; the host is not told about the empty selection.
        mSearchData.forEach { it.checked = false }
        mFriendAdapter?.notifyDataSetChanged()
        mChooseFriend.clear()
        mAvatarAdapter?.notifyDataSetChanged()
    }

    fun setShowCheckBox(isShow: Boolean) {
        // Can be called before initView; mFriendAdapter is still null then and the call has no
        // effect.
        mFriendAdapter?.isShowCheckBox(isShow)
    }

    // Each of these helpers reads its value from a ChooseFriendsListActivity host and returns "",
    // "", 0, false or 0 for any other host.
    fun getGroupId() =
        if (activity is ChooseFriendsListActivity) (activity as ChooseFriendsListActivity).getGroupId() else ""

    fun getUserId() =
        if (activity is ChooseFriendsListActivity) (activity as ChooseFriendsListActivity).getPresetUserId() else ""


    fun getNoActiveDays() =
        if (activity is ChooseFriendsListActivity) (activity as ChooseFriendsListActivity).getNoActiveDays() else 0

    fun getIsLeaderOrManager()=
        if (activity is ChooseFriendsListActivity) (activity as ChooseFriendsListActivity).getIsLeaderOrManager() == 1||(activity as ChooseFriendsListActivity).getIsLeaderOrManager() == 2 else false

    // Returns the host's value as is; the member pages compare it with 1 and 2 to decide which
    // members are locked.
    fun getPosition()=
        if (activity is ChooseFriendsListActivity) (activity as ChooseFriendsListActivity).getIsLeaderOrManager() else 0

    override fun onItemHeaderClick(type: String?) {
    }
}
