/*
 * Binds each group to item_group_chat_page and gives its avatar view either the group's own avatar
 * or, when that is missing, a joined list of member avatars. It also passes touches on the avatar
 * view's inner list to the row, so taps there still reach the row.
 */
package com.pelvilin.module_im.contacts.adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemGroupChatPageBinding
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean

class GroupChatPageAdapter : BaseQuickAdapter<GroupInfoBean, BaseDataBindingHolder<ItemGroupChatPageBinding>>(R.layout.item_group_chat_page) {

    override fun convert(helper: BaseDataBindingHolder<ItemGroupChatPageBinding>, item: GroupInfoBean?) {
        helper.dataBinding?.apply {
            viewModel = item

            val avatarUrl = item?.groupAvatar
            // A null or empty group avatar falls back to member avatars, with a null member avatar
            // kept as an empty entry. For example, members "x" and null give "x，".
            if (avatarUrl.isNullOrEmpty()) {
                val target = mutableListOf<String>()
                item?.memberList?.map {
                    target.add(it.avatar ?: "")
                }
                groupAvatarView?.setGroupAvatar(target.joinToString("，"))
            } else {
                groupAvatarView?.setGroupAvatar(item?.groupAvatar)
            }

            // 解决群组头像RecyclerView嵌套后item点击事件无法响应
            groupAvatarView?.findViewById<RecyclerView>(R.id.recycler)?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // The listener is set again on every bind. It returns false once the binding
                    // is gone, leaving the touch unhandled.
                    return helper.dataBinding?.root?.onTouchEvent(event) ?: false
                }
            })
        }
    }
}
