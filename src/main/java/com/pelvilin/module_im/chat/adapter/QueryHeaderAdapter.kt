/*
 * Lists chat conversations as data-bound rows, each built from a ChatItemViewModel. Tapping a row
 * opens ChatActivity with the receiver id, conversation id, name, icon, chat type and release
 * time. Touches on the group avatar grid are forwarded to the row, so that area opens the chat as
 * well.
 */
package com.pelvilin.module_im.chat.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemQueryHeaderBinding
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

/**
 * desc : 查询聊天记录列表
 */
class QueryHeaderAdapter

    : BaseQuickAdapter<ChatItemViewModel, QueryHeaderAdapter.ChatBaseViewHolder>(
    R.layout.item_query_header
) {


    // The item layout must contain linear_chatItem, which is looked up once when the holder is
    // built.
    inner class ChatBaseViewHolder(view: View) : BaseViewHolder(view) {
        val linearChatItem: LinearLayout = view.findViewById(R.id.linear_chatItem)
    }

    override fun convert(helper: ChatBaseViewHolder, item: ChatItemViewModel) {
        // When no binding is returned, every step below is skipped.
        val binding: ItemQueryHeaderBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.viewModel = item
        binding?.root?.setOnClickListener {
            // The observable fields are read with get() at click time, so the values passed are
            // those current when the row is tapped.
            ChatActivity.action(mContext,item.receiveId.get(),item.conversationId,
                item.conversationName.get(),item.conversationIcon.get(),item.chatType.get(),item.releaseTime)
        }
        if (binding != null) {
            // forward touches on the avatar grid to the item so the item still receives clicks
            binding.groupAvatarView?.findViewById<RecyclerView>(R.id.recycler)?.setOnTouchListener { v, event ->
                binding.root.onTouchEvent(event)
            }
        }
    }
}
