/*
 * Shows the list of conversations to choose from. Each row's data binding just gets its
 * ChatItemViewModel. This adapter sets no click handling, and its holder looks up the row's
 * linear_chatItem once, when it is created.
 */
package com.pelvilin.module_im.chat.adapter

import android.view.View
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemChooseChatBinding
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

/**
 * 选择会话列表
 */
class ChooseChatAdapter :
    BaseQuickAdapter<ChatItemViewModel, ChooseChatAdapter.ChatBaseViewHolder>(R.layout.item_choose_chat) {

    override fun convert(helper: ChatBaseViewHolder, item: ChatItemViewModel) {
        val binding = DataBindingUtil.bind<ItemChooseChatBinding>(helper.itemView)
        binding?.viewModel = item
    }

    inner class ChatBaseViewHolder(view: View) : BaseViewHolder(view) {
        val linearChatItem: LinearLayout

        init {
            linearChatItem = view.findViewById(R.id.linear_chatItem)
        }
    }
}
