package com.pelvilin.module_im.chat.adapter

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemChatBinding
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

import q.rorbin.badgeview.QBadgeView

/**
 * 会话列表: one row per conversation, with its unread badge on the avatar; a tap opens the chat
 * and the swiped-out delete removes the conversation.
 */
class ChatAdapter : BaseQuickAdapter<ChatItemViewModel, BaseViewHolder>(R.layout.item_chat) {
    private var onItemDeleteListener: OnItemDeleteListener? = null

    fun addOnItemDeleteListener(listener: OnItemDeleteListener) {
        onItemDeleteListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: ChatItemViewModel) {
        val binding = DataBindingUtil.bind<ItemChatBinding>(helper.itemView) ?: return
        binding.viewModel = item
        binding.executePendingBindings()
        binding.avatar.setGroupAvatar(item.conversationIcon.get())
        val badge = binding.headerContainer.getTag(R.id.headerContainer) as? QBadgeView
            ?: QBadgeView(mContext).also { binding.headerContainer.setTag(R.id.headerContainer, it) }
        badge.bindTarget(binding.headerContainer).setBadgeNumber(item.unreadCount.get())
        binding.linearChatItem.setOnClickListener {
            onItemDeleteListener?.onClickItem(helper.adapterPosition, item)
        }
        binding.tvDelete.setOnClickListener {
            onItemDeleteListener?.onDeleteItem(helper.adapterPosition, item)
        }
    }

    interface OnItemDeleteListener {
        fun onDeleteItem(position: Int, item: ChatItemViewModel?)

        fun onClickItem(position: Int, item: ChatItemViewModel?)
    }
}
