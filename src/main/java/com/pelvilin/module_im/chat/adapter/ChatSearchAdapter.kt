/*
 * Shows chat search results. Each row's data binding gets its ChatItemViewModel, and tapping the
 * row opens ChatActivity for that conversation with its receiver id, conversation id, name, icon,
 * chat type and release time.
 */
package com.pelvilin.module_im.chat.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemChatSearchBinding
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class ChatSearchAdapter :
    BaseQuickAdapter<ChatItemViewModel, ChatSearchAdapter.ChatBaseViewHolder>(R.layout.item_chat_search) {

    override fun convert(
        helper: ChatBaseViewHolder,
        item: ChatItemViewModel
    ) {
        val binding: ItemChatSearchBinding? = DataBindingUtil.bind(helper.itemView)
        binding?.viewModel = item
        binding?.root?.setOnClickListener {
            // The receiver id, name and icon are cast to String when the row is tapped, so they
            // must hold non-null strings by then.
            ChatActivity.action(
                mContext,
                item.receiveId.get() as String,
                item.conversationId,
                item.conversationName.get() as String,
                item.conversationIcon.get() as String,
                item.chatType.get(),
                item.releaseTime
            )
        }
    }

    /**
     * Looks up the row's linear_chatItem once, when the holder is created.
     */
    inner class ChatBaseViewHolder(view: View) : BaseViewHolder(view) {
        val linearChatItem: LinearLayout = view.findViewById(R.id.linear_chatItem)
    }
}
