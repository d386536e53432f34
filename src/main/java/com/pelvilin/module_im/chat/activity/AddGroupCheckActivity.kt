/*
 * Lets a group admin approve or refuse one user's request to join a group. `start` packs the group
 * id, the id of the related message and the applicant's info. `initView` reads them back, exposes
 * the applicant through `viewModel.friendInfo` for the layout bound via `BR.viewModel`, and wires
 * two buttons to `groupApprove`. Approval sends status 1 and refusal sends status 2. After a
 * successful request, the status and message id are posted as an event under
 * `R.id.notifyApplyToGroupState` and the screen closes.
 */
package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityAddGroupCheckBinding
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.vm.FriendInfoViewModel

class AddGroupCheckActivity : BaseActivity<FriendInfoViewModel, ActivityAddGroupCheckBinding>() {
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_group_check
    }

    override fun initViewModel(): FriendInfoViewModel {
        return ViewModelProviders.of(this).get(FriendInfoViewModel::class.java)
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .leftIconRes(R.mipmap.nav_close)
            .build()
    }

    companion object {
        fun start(c: Context?, groupId: String, messageId: String, friendInfo: NewFriendBean) {
            c?.run {
                val intent = Intent(this, AddGroupCheckActivity::class.java)
                intent.putExtra("groupId", groupId)
                    .putExtra("messageId", messageId)
                    .putExtra("friendInfo", friendInfo as Parcelable)
                c.startActivity(intent)
            }
        }
    }

    override fun initView() {
        super.initView()
        // Missing string extras become "", so the request still goes out with an empty id.
        val groupId = intent.getStringExtra("groupId") ?: ""
        val messageId = intent.getStringExtra("messageId") ?: ""
        // Null when the extra is absent, in which case both buttons send an empty friend id.
        val friendInfo = intent.getParcelableExtra<NewFriendBean>("friendInfo")
        viewModel.friendInfo.value = friendInfo
        findViewById<TextView>(R.id.tv_submit).click {
            groupApprove(groupId, friendInfo?.id ?: "", 1, messageId)
        }
        findViewById<TextView>(R.id.tv_refuse).click {
            groupApprove(groupId, friendInfo?.id ?: "", 2, messageId)
        }
    }

    /**
     * `statue` is 1 to approve or 2 to refuse. It is both sent to the server and echoed in the
     * posted event, so receivers can tell which choice was made.
     */
    private fun groupApprove(groupId: String, friendId: String, statue: Int, messageId: String) {
        viewModel.groupApprove(groupId, friendId, statue, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?) {
                val bundle = Bundle()
                bundle.putInt("status", statue)
                bundle.putString("messageId", messageId)
                // Only `onSuccess` posts the event and closes the screen.
                EventUtils.postMessage(
                    R.id.notifyApplyToGroupState, bundle)
                finish()
            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()

    }
}
