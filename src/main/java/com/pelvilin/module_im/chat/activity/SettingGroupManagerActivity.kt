/*
 * Lists a group's managers as an avatar grid and opens add, remove, profile and permission screens
 * from it. The group id arrives in the launching intent. The list is fetched in one request and
 * fetched again whenever a notifyGroupManager message reaches onResponse. Leaving through the
 * toolbar arrow or the system back key returns a groupManagerCount to the caller.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.widght.AvatarGridView
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.ActivitySettingGroupManagerBinding
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import kotlinx.android.synthetic.main.activity_setting_group_manager.*

class SettingGroupManagerActivity : BaseActivity<GroupManagerViewModel, ActivitySettingGroupManagerBinding>(), OnBindClickListener {
    companion object{
        fun start(c: Activity, groupId: String){
            val intent = Intent(c, SettingGroupManagerActivity::class.java)
            intent.putExtra("groupId", groupId)
            // Request code 7 is what the caller gets back together with the groupManagerCount
            // result.
            c.startActivityForResult(intent, 7)
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_setting_group_manager
    }

    override fun initViewModel(): GroupManagerViewModel {
        return ViewModelProviders.of(this).get(GroupManagerViewModel::class.java)
    }

    // Empty when the intent carried no id. It is passed to the list request, the chooser and the
    // permission screen.
    private var mGroupId: String = ""

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .title("设置管理员")
            .rightText("权限说明")
            .rightTextColor(color(this, R.color.color_theme))
            .showLeftIcon(true)
            .leftIconOnClickListener(View.OnClickListener {
                val intent = Intent()
                // Same value as in onBackPressed, the grid's item count minus one, so the two
                // exits must be changed together.
                intent.putExtra("groupManagerCount", avatar_grid_view.data.size - 1)
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
            .rightTextOnClickListener(View.OnClickListener { PermissionExplainActivity.start(this, mGroupId) })
            .build()
    }

    override fun initView() {
        super.initView()
        mGroupId = intent.getStringExtra("groupId") ?: ""
        binding.listener = this
        binding.avatarListener = OnAvatarClickListener()
    }

    override fun initViewObservable() {
        // The first load reads mGroupId, which initView sets.
        getGroupManagerList()
    }

    private fun getGroupManagerList(){
        // Page 1 with a page size of Int.MAX_VALUE fetches every manager in a single page.
        viewModel?.manageMemberList(1, Int.MAX_VALUE, mGroupId, "", object : RequestCallback<PageList<MemberInfo>> {
            override fun onSuccess(data: PageList<MemberInfo>?) {
                val avatars = mutableListOf<AvatarGridView.PictureViewModel>()
                // map is used only to fill avatars. A null response leaves the list empty, so the
                // grid is set to no models.
                data?.records?.map { it ->
                    avatars.add(AvatarGridView.PictureViewModel(AvatarGridView.User(it.accountId, it.nickName, it.avatar, it.sex, it.position)))
                }
                avatar_grid_view.setModels(avatars)
            }
        })
    }

    override fun onViewClick(v: View?) {
        // The layout's click binding opens the chooser in add-manager mode, the same as the grid's
        // add button.
        ChooseFriendsListActivity.start(this, ChooseUserPageType.PAGE_ADD_MANAGER, mGroupId)
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when(msg?.what){
            R.id.notifyGroupManager->{
                // Fetches the whole list again rather than patching the grid.
                getGroupManagerList()
            }
        }
    }
    override fun onBackPressed() {
        val intent = Intent()
        // Set before super.onBackPressed so the result is in place when the activity finishes.
        intent.putExtra("groupManagerCount", avatar_grid_view.data.size - 1)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    // Routes grid actions. The minus button opens the chooser in delete mode, the plus button
    // opens it in add mode, and an avatar opens that member's profile by its id.
    inner class OnAvatarClickListener: AvatarGridView.OnIconItemListener{
            override fun onSubClick() {
                ChooseFriendsListActivity.start(this@SettingGroupManagerActivity, ChooseUserPageType.PAGE_DELETE_MANAGER, mGroupId)
            }

            override fun onAddClick() {
                ChooseFriendsListActivity.start(this@SettingGroupManagerActivity, ChooseUserPageType.PAGE_ADD_MANAGER, mGroupId)
            }

            override fun onItemClick(model: AvatarGridView.PictureViewModel?) {
                FriendInfoActivity.start(this@SettingGroupManagerActivity, model?.model?.id)
            }

        }
}
