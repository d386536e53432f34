/*
 * Shows the device's phone contacts in an indexed list and marks the ones the server matches. Once
 * READ_CONTACTS is granted, local contacts are loaded into contactList and their phone numbers are
 * sent through the view model. When contactsList arrives, matching entries get an id and s.
 * contactList is then copied into contactListForSearch and handed to the adapter. Typing in the
 * search box rebuilds contactList from that copy, and a notifyContactOfDelete message repeats the
 * whole load.
 */
package com.pelvilin.module_im.contacts.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.adapter.MobileContactListAdapter
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.contacts.vm.ContactsViewModel
import com.pelvilin.module_im.databinding.ActivityMobileContactsListBinding
import com.pelvilin.module_im.utils.ContactUtils
import me.yokeyword.indexablerv.IndexableLayout
import permissions.dispatcher.ktx.constructPermissionsRequest

class MobileContactsListActivity : BaseActivity<ContactsViewModel,ActivityMobileContactsListBinding>() {
    private var mContactAdapter: MobileContactListAdapter? = null
    /**
     * Holds the entries currently shown; search filtering clears and refills this list in place.
     */
    private var contactList = mutableListOf<Contacts>()
    /**
     * Unfiltered copy that search filters from. It is filled only by the contactsList observer, so
     * it stays empty until the server answers.
     */
    private var contactListForSearch = mutableListOf<Contacts>()

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mobile_contacts_list
    }

    override fun initViewModel(): ContactsViewModel {
        return ViewModelProviders.of(this).get(ContactsViewModel::class.java)
    }

    override fun getToolbarTitle() = "手机联系人"

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        findViewById<IndexableLayout>(R.id.indexableLayout).setLayoutManager(LinearLayoutManager(this))
        mContactAdapter = MobileContactListAdapter(this)
        findViewById<IndexableLayout>(R.id.indexableLayout).setAdapter(mContactAdapter)
        findViewById<IndexableLayout>(R.id.indexableLayout).setOverlayStyle_MaterialDesign(ResUtils.getColor(R.color.color_C8C8C8))
        loadData()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Case-sensitive substring match of the whole current text against ni or p. Before
                // the observer has run, the source list is empty, so any edit leaves the shown
                // list empty.
                val filter = contactListForSearch.filter { it.ni.contains(s.toString()) || it.p.contains(s.toString()) }
                contactList.clear()
                contactList.addAll(filter)
                mContactAdapter?.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun loadData() {
        getContacts()
    }

    private fun getContacts() {
        // The rationale callback goes straight on to the system dialog. A denial opens the app's
        // settings page, and a never-ask-again choice only shows a toast.
        constructPermissionsRequest(
            android.Manifest.permission.READ_CONTACTS,
            onShowRationale = {
                it.proceed()
            },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this) },
            onNeverAskAgain = {
                val string = getString(R.string.txt_permission_never)
                ToastHelper.show(string)
            },
            requiresPermission = {
                contactList.clear()
                contactList.addAll(ContactUtils.getContactsInfo(this))
                if (ContactUtils.getContactsInfo(this).size==0){
                    // With no local contacts, the child at index 1 of the root is replaced by the
                    // empty view with 300 px of top padding. The return then skips the server
                    // query, so the observer never runs for this load.
                    binding.root.removeViewAt(1)
                    binding.root.addView(loadHelper.emptyView(null), 1)
                    binding.root.getChildAt(1).setPadding(0,300,0,0)
                    return@constructPermissionsRequest
                }
                val list = contactList.map { it.phone }
                viewModel.phoneList(list.joinToString(","))
            },
        ).launch()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Merges server results by exact phone match: every local entry whose phone equals a
        // remote p takes that remote's id and s. For example, locals A (phone x) and B (phone y)
        // with remotes [{p=x, id=7}] update only A. If two remotes share the same p, the later one
        // wins.
        viewModel.contactsList.observe(this, Observer {
            for (remoteContact in it){
                for (localContact in contactList){
                    if (localContact.phone ==remoteContact.p){
                        localContact.id = remoteContact.id
                        localContact.s = remoteContact.s
                    }
                }
            }
            contactListForSearch.clear()
            contactListForSearch.addAll(contactList)
            // setDatas receives contactList itself, and the adapter is then redrawn.
            mContactAdapter?.setDatas(contactList)
            mContactAdapter?.notifyDataSetChanged()
        })
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        // Reloading after a delete notification re-runs both the permission request and the server
        // query.
        if (msg?.what==R.id.notifyContactOfDelete){
            loadData()
        }
    }

    companion object {
        fun start(c: Context?) {
            c?.startActivity(Intent(c, MobileContactsListActivity::class.java))
        }
    }
}
