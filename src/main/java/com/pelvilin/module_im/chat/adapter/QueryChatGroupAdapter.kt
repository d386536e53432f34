/*
 * Binds group search results through data binding, with each row's ChatItemViewModel as the
 * binding's viewModel. Tapping a row opens ChatActivity with the receiver, conversation id, name,
 * icon and chat type read from that model. Unlike the chat result rows, no release time is passed
 * and no touches are forwarded from an avatar card.
 */
package com.pelvilin.module_im.chat.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemQueryChatGroupBinding
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class QueryChatGroupAdapter :
    BaseQuickAdapter<ChatItemViewModel, QueryChatGroupAdapter.ChatBaseViewHolder>(
        R.layout.item_query_chat_group
    ) {
    inner class ChatBaseViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The cast throws when the holder is built if the layout lacks a LinearLayout with this
         * id.
         */
        val linearChatItem = view.findViewById<View>(R.id.linear_chatItem) as LinearLayout
    }

    override fun convert(helper: ChatBaseViewHolder, item: ChatItemViewModel) {
        // If bind gives null, the safe calls below skip setting the model and the click listener.
        val dataBinding = DataBindingUtil.bind<ItemQueryChatGroupBinding>(helper.itemView)
        dataBinding?.viewModel = item
        // 跳转标签
        dataBinding?.let {
            // The model's fields are read inside the click, so the chat opens with the values
            // current at tap time.
            it.root.setOnClickListener { view ->
                ChatActivity.action(
                    mContext,
                    item.receiveId.get(),
                    item.conversationId,
                    item.conversationName.get(),
                    item.conversationIcon.get(),
                    item.chatType.get()
                )
            }
        }
    }
}
