package com.pelvilin.module_personcenter.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.common.vm.UserInfoViewModel
import com.pelvilin.module_personcenter.databinding.ActivityEditNicknameBinding

/**
 * 修改昵称 / 永聊号
 *
 * Edits one field of the signed-in user: the nickname (type 1) or the user number (type 2). The
 * whole user record goes to the server through UserInfoViewModel.updateNickname, which posts
 * notify_nickname (PersonProfileActivity then fetches the user again) and closes this screen.
 */
class EditNickNameActivity : BaseActivity<UserInfoViewModel, ActivityEditNicknameBinding>() {

    companion object {
        const val TYPE_NICKNAME = 1
        const val TYPE_SILENT_NUMBER = 2

        fun start(c: Context?, type: Int) {
            c?.startActivity(
                Intent(c, EditNickNameActivity::class.java)
                    .putExtra("type", type)
            )
        }
    }

    private var type = TYPE_NICKNAME

    /** The field is filled from the cached user once; later onResume emissions keep the user's edits. */
    private var filled = false

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_edit_nickname
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): UserInfoViewModel {
        return ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
    }

    // Built after initView (when the window is attached), so the title follows the type.
    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
            .title(if (type == TYPE_SILENT_NUMBER) "设置永聊号" else "修改昵称")
            .rightText("完成")
            .rightTextOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    save()
                }
            })
            .build()
    }

    override fun initView() {
        super.initView()
        type = intent.getIntExtra("type", TYPE_NICKNAME)
        binding.etName.hint = if (type == TYPE_SILENT_NUMBER) "请输入永聊号" else "请输入昵称"
        binding.clearText.click {
            binding.etName.setText("")
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.userInfo.observe(this, Observer {
            if (it == null || filled) return@Observer
            filled = true
            val current = if (type == TYPE_SILENT_NUMBER) it.silentNumber else it.nickName
            binding.etName.setText(current ?: "")
            binding.etName.setSelection(binding.etName.text.length)
        })
    }

    private fun save() {
        val value = binding.etName.text.toString().trim()
        if (value.isEmpty()) {
            ToastHelper.show(if (type == TYPE_SILENT_NUMBER) "请输入永聊号" else "请输入昵称")
            return
        }
        val user = viewModel.userInfo.value
        if (user == null) {
            ToastHelper.show("获取用户信息失败")
            return
        }
        val current = if (type == TYPE_SILENT_NUMBER) user.silentNumber else user.nickName
        // Nothing changed: no request, the screen just closes.
        if (value == current) {
            finish()
            return
        }
        if (type == TYPE_SILENT_NUMBER) {
            user.silentNumber = value
        } else {
            user.nickName = value
        }
        viewModel.updateNickname(user)
    }
}
