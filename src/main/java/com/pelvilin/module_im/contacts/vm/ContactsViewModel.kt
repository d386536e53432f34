/*
 * Holds the data behind a contacts screen: fixed header and footer rows, a list of contacts
 * matched by phone, and a pending friend-request count, plus pass-through queries for paged member
 * and blocked lists. Paged queries return their results only through the caller's callback, while
 * phoneList and newApplyCount store theirs in LiveData for the screen to observe. newApplyCount
 * also writes its count into the first header entry, which the init block builds when the view
 * model is created.
 */
package com.pelvilin.module_im.contacts.vm

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.entity.ContactHeaderBean
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.FriendRepository
import com.pelvilin.module_im.repository.GroupChatRepository

class ContactsViewModel (application: Application) : BaseViewModel(application){

    val friendRepository = FriendRepository(this)
    val groupChatRepository = GroupChatRepository(this)

    /**
     * Each element is a whole row of entries; init adds exactly one row to each list, so index 0
     * is the only row.
     */
    val headerList = ObservableArrayList<List<ContactHeaderBean>>()
    val footerList = ObservableArrayList<List<ContactHeaderBean>>()

    val contactsList = MutableLiveData<List<Contacts>>()

    /**
     * Starts with no value, so the `?: 0` in init gives the header badge an initial count of 0.
     */
    val newApplyCount = MutableLiveData<Int>()

    init {
        // Entry order matters: newApplyCount updates headerList[0][0], which is the entry with id
        // "0" created first here.
        headerList.add(mutableListOf(
                ContactHeaderBean("0", R.drawable.ic_list_new, ResUtils.getString(R.string.contact_head_new_friend), newApplyCount.value ?: 0),
                ContactHeaderBean("2", R.drawable.ic_list_groupim, ResUtils.getString(R.string.contact_head_group_chat), 0),
                ContactHeaderBean("3", R.drawable.ic_list_phone, ResUtils.getString(R.string.contact_head_new_phone), 0)))

        // The footer gets its own ContactHeaderBean object with the same id, so the count update
        // in newApplyCount does not reach it.
        footerList.add(mutableListOf(ContactHeaderBean("0", R.drawable.ic_list_new, ResUtils.getString(R.string.contact_head_new_friend), newApplyCount.value ?: 0)))
    }

    fun buddyList(callback: RequestCallback<List<Contacts>>){
        friendRepository.buddyList(callback)
    }

    fun getMemberList(pageNum: Int,pageSize: Int,groupId: String,key: String,callback: RequestCallback<PageList<MemberInfo>>){
        groupChatRepository.memberList(pageNum, pageSize, groupId, key, callback)
    }

    fun manageMemberList(pageNum: Int, pageSize: Int, groupId: String,key: String,callback: RequestCallback<PageList<MemberInfo>>){
        groupChatRepository.manageMemberList(pageNum, pageSize, groupId, key, callback)
    }

    fun noActiveMemberList(pageNum: Int, pageSize: Int, groupId: String,key: String, days: Int,callback: RequestCallback<PageList<MemberInfo>>){
        groupChatRepository.noActiveMemberList(pageNum, pageSize, groupId, key,days,callback)
    }

    fun prohibitMemberList(pageNum: Int, pageSize: Int, groupId: String, key: String, callback: RequestCallback<PageList<MemberInfo>>){
        groupChatRepository.prohibitMemberList(pageNum, pageSize, groupId, key, callback)
    }

    fun phoneList(phones: String){
        // phones is sent as one string. Only onSuccess is handled, and it replaces contactsList's
        // value; setting value directly is allowed by LiveData only on the main thread.
        friendRepository.phoneList(phones,object : RequestCallback<List<Contacts>>{
            override fun onSuccess(data: List<Contacts>) {
                contactsList.value = data;
            }
        })
    }

    fun newApplyCount(){
        friendRepository.newApplyCount(object : RequestCallback<Int> {
            override fun onSuccess(data: Int?) {
                // Changing a field inside an element is not a list change, so headerList itself
                // fires no callback. The header is updated before the LiveData below so that
                // observers reacting to it read the new count. A null count becomes 0.
                headerList[0][0].msgCount = data?: 0//更新第一行单元格信息
                newApplyCount.value = data?: 0
            }
        })
    }

    fun backList(pageNum: Int, pageSize: Int, key: String, callback: RequestCallback<PageList<MemberInfo>>){
        friendRepository.backList(pageNum,pageSize,key,callback)
    }

    /**
     * These labels are literal strings, unlike the header titles read through ResUtils; ids "1"
     * and "2" tell the two choices apart.
     */
    val shareIcons = mutableListOf<BottomChoiceHorizontalDialog.IconItemBean>().apply {
        addAll(mutableListOf(BottomChoiceHorizontalDialog.IconItemBean("1", R.drawable.actionsheet_wechat, "微信好友"),
                BottomChoiceHorizontalDialog.IconItemBean("2", R.drawable.actionsheet_circle, "朋友圈")))
    }
}
