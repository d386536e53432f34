/*
 * Binds chat search results through data binding, with each row's ChatItemViewModel as the
 * binding's viewModel. Tapping a row opens ChatActivity with the conversation data read from that
 * model at tap time. When the row has a group avatar card, touches on the card's inner
 * RecyclerView are passed to the row root so they also count as row taps.
 */
package com.pelvilin.module_im.chat.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemQueryChatBinding
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class QueryChatAdapter : BaseQuickAdapter<ChatItemViewModel, QueryChatAdapter.ChatBaseViewHolder>(
    R.layout.item_query_chat
) {
    inner class ChatBaseViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The cast throws when the holder is built if the layout lacks a LinearLayout with this
         * id.
         */
        val linearChatItem = view.findViewById<View>(R.id.linear_chatItem) as LinearLayout
    }

    override fun convert(helper: ChatBaseViewHolder, item: ChatItemViewModel) {
        // If bind gives null, the safe calls below skip setting the model and both listeners.
        val dataBinding = DataBindingUtil.bind<ItemQueryChatBinding>(helper.itemView)
        dataBinding?.viewModel = item
        // 跳转标签
        dataBinding?.let {
            // The observable fields are read inside the click, so the activity gets the values
            // current at tap time, with releaseTime converted to a Long.
            it.root.setOnClickListener { view ->
                ChatActivity.action(
                    mContext,
                    item.receiveId.get(),
                    item.conversationId,
                    item.conversationName.get(),
                    item.conversationIcon.get(),
                    item.chatType.get(),
                    item.releaseTime.toLong()
                )
            }
        }
        // 设置群头像卡片项
        dataBinding?.let { bind ->
            bind.groupAvatarView?.let {
                // Passes each touch to the row root and returns its result as consumed, so a tap
                // on the avatar grid fires the row's click.
                it.findViewById<RecyclerView>(R.id.recycler)?.setOnTouchListener { v, event ->
                    bind.root.onTouchEvent(event)
                }
            }
        }
    }
}
