/*
 * Shows a group permission explanation page whose toolbar title comes from a string resource. It
 * stores the group id from its extras and binds itself as the layout's click listener, so taps on
 * the listed rows route to onViewClick.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel
import com.pelvilin.module_im.databinding.ActivityPermissionExplainBinding

/**
 * Description : 群聊权限介绍页
 */
class PermissionExplainActivity : BaseActivity<GroupManagerViewModel, ActivityPermissionExplainBinding>(),OnBindClickListener {
    companion object {
        /**
         * Requires an Activity caller because it uses startActivityForResult. Any result goes to
         * that caller's onActivityResult with request code 7.
         */
        fun start(c: Activity, groupId: String) {
            val intent = Intent(c, PermissionExplainActivity::class.java)
            intent.putExtra("groupId", groupId)
            c.startActivityForResult(intent, 7)
        }
    }

    private var mGroupId = ""

    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_permission_explain

    /**
     * The view model is scoped to this activity through ViewModelProviders.of(this), so this page
     * gets its own GroupManagerViewModel instead of sharing the starting page's instance.
     */
    override fun initViewModel(): GroupManagerViewModel {
        return ViewModelProviders.of(this).get(GroupManagerViewModel::class.java)
    }

    override fun getToolbarTitle(): String {
        return ResUtils.getString(R.string.str_permission_explain);
    }

    override fun initView() {
        super.initView()
        mGroupId = intent.getStringExtra("groupId") ?: ""
        // Clicks from the bound layout reach onViewClick only through this assignment, made after
        // super.initView.
        binding.listener = this
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.cll_invite -> {

            }
            R.id.cll_remove -> {

            }
            R.id.cll_approve -> {

            }
            R.id.cll_no_active -> {

            }
            R.id.cll_quick_group -> {

            }
        }
    }
}
