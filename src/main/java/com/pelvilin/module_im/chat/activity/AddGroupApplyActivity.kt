/*
 * Shows a group's details and lets the user either request to join it or open its chat. The caller
 * passes a group id, an apply type and a membership flag through `start`, and `initView` reads
 * them back. `initView` then fetches the group detail, stores it in `viewModel.model` and fills in
 * the name, member count and avatar. The submit button's action depends on the flag. For
 * non-members it calls `groupApply`, whose result decides between a pending-review dialog and
 * opening the chat. For members it opens the chat using the stored model, so it needs the detail
 * request to have succeeded first.
 */
package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatGroupManagerViewModel
import com.pelvilin.module_im.databinding.ActivityAddGroupApplyBinding
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import java.io.Serializable

class AddGroupApplyActivity : BaseActivity<ChatGroupManagerViewModel, ActivityAddGroupApplyBinding>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_group_apply
    }

    override fun initVariableId(): Int {
        return 0
    }

    /**
     * ARouter's generated injector fills this from the "groupId" extra, and `initView` reads the
     * same extra again.
     */
    @JvmField
    @Autowired(name = "groupId")
    var groupId: String? = ""
    /**
     * Sent unchanged to `groupApply`; it is set from the "type" extra, which defaults to 3 when
     * absent.
     */
    var applyType = 0
    /**
     * 0 means not a member: the submit button then sends a join request and shows "加入该群聊" instead
     * of "进入该群聊".
     */
    var isGroupMember: Int? = 0

    override fun initViewModel(): ChatGroupManagerViewModel {
        return ViewModelProviders.of(this).get(ChatGroupManagerViewModel::class.java)
    }

    companion object {
        fun start(c: Context?, groupId: String, type: Int, isGroupMember: Int?) {
            c?.run {
                val intent = Intent(this, AddGroupApplyActivity::class.java)
                intent.putExtra("groupId", groupId)
                    .putExtra("type", type)
                    .putExtra("isGroupMember", isGroupMember as Serializable?)
                c.startActivity(intent)
            }
        }
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .leftIconRes(R.mipmap.nav_close)
            .build()
    }

    override fun initView() {
        super.initView()
        groupId = intent.getStringExtra("groupId")
        applyType = intent.getIntExtra("type", 3)
        isGroupMember = intent.getIntExtra("isGroupMember", 0)
        // A missing group id is sent as an empty string rather than null.
        viewModel.getGroupDetail(groupId ?: "", object : RequestCallback<GroupInfoBean> {
            override fun onSuccess(data: GroupInfoBean?) {
                // Kept so the member path on the submit button can open the chat without another
                // request.
                viewModel.model.set(data)
                binding.tvName.text = data?.groupName
                binding.tvApplyType.text = "${data?.memberCount}人"
                binding.tvSubmit.text = if (isGroupMember == 0) {
                    "加入该群聊"
                } else {
                    "进入该群聊"
                }

                // With no group avatar, a collage is built from member avatars. Members with a
                // null avatar contribute "", so the list stays as long as `memberList`, for
                // example 3 members give 3 entries.
                if (TextUtils.isEmpty(data?.groupAvatar)) {
                    binding.groupAvatarView.visibility = View.VISIBLE
                    binding.ivHeadPic.visibility = View.GONE
                    val list = ArrayList<String>()
                    if ((data?.memberList?.size ?: 0) > 0) {
                        data?.memberList?.forEach {
                            list.add(it.avatar ?: "")
                        }
                        // Posting queues `setDatas` on the view's message queue, so it runs after
                        // the visibility change above has been applied.
                        binding.groupAvatarView.post {
                            binding.groupAvatarView.setDatas(list)
                        }

                    }
                } else {
                    binding.groupAvatarView.visibility = View.GONE
                    binding.ivHeadPic.visibility = View.VISIBLE
                    ImageLoadUtil.loadCircleImg(
                        this@AddGroupApplyActivity,
                        data?.groupAvatar,
                        binding.ivHeadPic,
                        R.drawable.head_def
                    )
                }

            }
        })

        binding.tvSubmit.click {
            if (isGroupMember == 0) {
                viewModel.groupApply(groupId ?: "", applyType, object : RequestCallback<GroupInfoBean> {
                    override fun onSuccess(data: GroupInfoBean?) {
                        // A null result means the request was accepted but waits for an admin.
                        // Confirming the dialog closes this screen, while cancelling only closes
                        // the dialog.
                        if (data == null) {
                            ConfirmDialog(this@AddGroupApplyActivity)
                                .setConfirmText("知道了", true)
                                .setTitle("该群需要审核")
                                .setMessage("您已申请加入群聊，请等候管理员审核")
                                .setListener(object : ConfirmDialog.DialogListener {
                                    override fun onCancel(dialog: ConfirmDialog?) {
                                        dialog?.dismiss()
                                    }

                                    override fun onConfirm(dialog: ConfirmDialog?) {
                                        dialog?.dismiss()
                                        finish()
                                    }
                                })
                                .show()
                        } else {
                            // A non-null result means the user joined directly, so the chat opens
                            // with the returned group's ids and this screen closes.
                            ChatActivity.action(
                                this@AddGroupApplyActivity,
                                data.id,
                                data.groupChatId,
                                data.groupName,
                                data.groupAvatar,
                                1
                            )
                            finish()
                        }

                    }
                })
            } else {
                // Every field comes from the stored detail, so if the detail request has not
                // succeeded these values are null.
                ChatActivity.action(
                    this@AddGroupApplyActivity,
                    viewModel.model.get()?.id,
                    viewModel.model.get()?.groupChatId,
                    viewModel.model.get()?.groupName,
                    viewModel.model.get()?.groupAvatar,
                    1
                )
                finish()
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

    }
}
