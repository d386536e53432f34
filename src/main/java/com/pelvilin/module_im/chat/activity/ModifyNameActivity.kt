/*
 * Hosts one group edit screen that runs in one of three modes, chosen by the ModifyNamePageType
 * extra: group name, the user's nickname in the group, or a group notice. initView reads the
 * extras and sets the toolbar texts plus the view model's type, title and hint. The toolbar's
 * right text then drives onClick. onClick checks the bound input, calls the matching view model
 * request and, on success, posts an event and closes the page.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.pelvilin.android.enums.ModifyNamePageType
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.GroupManagerViewModel
import com.pelvilin.module_im.databinding.ActivityModifyNameBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp

/**
 * Description : 修改群名称、我在群中的昵称、发布群公告
 */
class ModifyNameActivity : BaseActivity<GroupManagerViewModel, ActivityModifyNameBinding>(),
    View.OnClickListener {
    companion object {
        /**
         * Both extras are read back in initView under these same keys. The type travels as a
         * Serializable, so a mismatched key leaves pageType null and the page inert.
         */
        fun start(c: Activity, type: ModifyNamePageType, groupId: String) {
            val intent = Intent(c, ModifyNameActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("groupId", groupId)
            c.startActivity(intent)
        }
    }

    /**
     * This is null when the type extra is missing. In that case every when below falls to else, so
     * the titles stay blank and clicks do nothing.
     */
    private var pageType: ModifyNamePageType? = null
    private var mGroupId = ""
    /**
     * The toolbar texts stay blank until initView fills them from pageType, and getToolBar reads
     * whatever they hold at the moment it is called.
     */
    private var mTitle = ""
    private var mRightTitle = ""

    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_modify_name

    /**
     * ViewModelProviders.of(this) scopes the view model to this activity, so the same instance and
     * its typed text survive configuration changes.
     */
    override fun initViewModel(): GroupManagerViewModel {
        return ViewModelProviders.of(this).get(GroupManagerViewModel::class.java)
    }

    /**
     * Registering this activity as the right-text listener is how the done or publish button
     * reaches onClick.
     */
    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .title(mTitle)
            .rightText(mRightTitle)
            .rightTextColor(color(R.color.white))
            .showLeftIcon(true)
            .rightTextOnClickListener(this)
            .build()
    }

    override fun initView() {
        super.initView()
        mGroupId = intent.getStringExtra("groupId") ?: ""
        // The cast is nullable, so a missing extra yields null instead of throwing.
        pageType = intent.getSerializableExtra("type") as ModifyNamePageType?
        viewModel.modifyPageType.set(pageType)
        when (pageType) {
            ModifyNamePageType.PAGE_MODIFY_GROUP_NAME -> {
                mTitle = "修改群名称"
                mRightTitle = "完成"
                viewModel.modifyTitle.set("群名称")
                viewModel.modifyHint.set("请输入群聊名称")
            }
            ModifyNamePageType.PAGE_MODIFY_GROUP_NICKNAME -> {
                mTitle = "我在本群的昵称"
                mRightTitle = "完成"
                viewModel.modifyTitle.set("我的昵称")
                viewModel.modifyHint.set("请输入我在本群的昵称")
            }
            // Notice mode sets no title or hint in the view model, and its text is kept in
            // groupNotice rather than modifyName.
            ModifyNamePageType.PAGE_PUBLISH_NOTICE -> {
                mTitle = "群公告"
                mRightTitle = "发布"
            }
            else -> {
            }
        }
        // Only modifyName is cleared, so in notice mode this button leaves groupNotice unchanged.
        findViewById<ImageView>(R.id.clear_text).setOnClickListener {
            viewModel.modifyName.set("")
        }
    }

    /**
     * Restyles the toolbar's right text as a rounded button with 12 by 6 dimension-resource
     * padding. If customToolbar, its content view or the text view is null, the safe calls skip
     * all of it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val contentLayout = customToolbar?.contentView
        val mToolBarRightText: TextView? = contentLayout?.findViewById(R.id.toolbar_right_text)
        mToolBarRightText?.setBackgroundResource(R.drawable.rectangle_round_theme_18)
        mToolBarRightText?.textSize = 14.0f
        mToolBarRightText?.setPadding(
            ResUtils.getDimensionPixelOffset(R.dimen.dp_12),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_6),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_12),
            ResUtils.getDimensionPixelOffset(R.dimen.dp_6)
        )
    }

    /**
     * Each mode first rejects a null or empty input with a toast and returns before any request.
     * Only onSuccess is overridden, and finish is called only from there.
     */
    override fun onClick(v: View?) {
        when (pageType) {
            ModifyNamePageType.PAGE_MODIFY_GROUP_NAME -> {
                if (viewModel.modifyName.get().isNullOrEmpty()) {
                    ToastHelper.show("请先输入群昵称")
                    return
                }
                viewModel.modifyGroupName(mGroupId, object : RequestCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        ToastHelper.show(ResUtils.getString(R.string.str_modify_success))
                        // Listeners of notifyGroupNameModify receive a Bundle holding the group id
                        // and the new name. The local last-conversation record for that id is then
                        // updated with the same name before the page finishes.
                        val bundle = Bundle()
                        bundle.putString("groupId", mGroupId)
                        bundle.putString("modifyName", viewModel.modifyName.get())
                        EventUtils.postMessage(R.id.notifyGroupNameModify, bundle)
                        LCChatLastConversationHelp.getInstance(this@ModifyNameActivity)
                            .updateFriendNickName(mGroupId, viewModel.modifyName.get())
                        finish()
                    }
                })
            }
            ModifyNamePageType.PAGE_MODIFY_GROUP_NICKNAME -> {
                if (viewModel.modifyName.get().isNullOrEmpty()) {
                    ToastHelper.show("请先输入我在本群昵称")
                    return
                }
                viewModel.modifyGroupInName(mGroupId, object : RequestCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        ToastHelper.show(ResUtils.getString(R.string.str_modify_success))
                        // Unlike the group-name case, this event carries only the nickname string
                        // and not the group id.
                        EventUtils.postMessage(R.id.notifyMyGroupInNameModify, viewModel.modifyName.get())
                        finish()
                    }
                })
            }
            ModifyNamePageType.PAGE_PUBLISH_NOTICE -> {
                if (viewModel.groupNotice.get().isNullOrEmpty()) {
                    ToastHelper.show("请先输入群公告")
                    return
                }
                viewModel.sendBulletin(mGroupId, object : RequestCallback<Any> {
                    override fun onSuccess(data: Any?) {
                        // The event carrying the notice text from groupNotice is posted before the
                        // toast is shown.
                        EventUtils.postMessage(R.id.notifyGroupNotice, viewModel.groupNotice.get())

                        ToastHelper.show(ResUtils.getString(R.string.str_publish_success))
                        finish()
                    }
                })
            }
            else -> {
            }
        }
    }
}
