/*
 * Shows a grid of chat action keys inside a FrameLayout and reports each tap as the tapped key's
 * id. Construction inflates the layout, binds a quick adapter to its recycler and adds spacing,
 * but leaves the grid empty until setChatType fills it. The click handler reads the listener field
 * at tap time, so setChatKeyClickListener may be called before or after setChatType.
 */
package com.pelvilin.module_im.leancloud.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.decoration.SpacesItemDecoration
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemChatKeyBinding
import com.pelvilin.module_im.databinding.LayoutChatKeyBinding
import com.pelvilin.module_im.leancloud.common.Constant
import com.pelvilin.module_im.leancloud.help.ChatKeyClickListener

class ChatKeyGridView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var mBinding: LayoutChatKeyBinding? = null
    private var mAdapter: GifAdapter? = null
    private var chatKeyClickListener: ChatKeyClickListener? = null

    /**
     * One grid cell: id is the value passed to the listener, name is the label and icon is a
     * drawable resource drawn above the label.
     */
    class KeyBean(
        var id: Int,
        var name: String,
        var icon: Int
    )

    /**
     * This init block sits below the field declarations, so their null initializers run first and
     * initView's assignments survive; if it were moved above them, the fields would be reset to
     * null afterwards.
     */
    init {
        initView()
    }

    private fun initView() {
        // Inflated with no parent and without attaching, so the root is added to this view
        // explicitly further down.
        mBinding = DataBindingUtil.inflate<LayoutChatKeyBinding>(
            LayoutInflater.from(context),
            R.layout.layout_chat_key,
            null,
            false
        )

        mAdapter = GifAdapter(R.layout.item_chat_key)
        mAdapter?.bindToRecyclerView(mBinding?.recyclerKey)
        mBinding?.recyclerKey?.addItemDecoration(
            SpacesItemDecoration(
                ResUtils.getDimensionPixelOffset(R.dimen.dp_30),
                ResUtils.getDimensionPixelOffset(R.dimen.dp_30)
            )
        )

        addView(mBinding?.root)

        // With no listener set, taps are ignored; a null item reports id 0.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            chatKeyClickListener?.onClickKey((adapter.data[position] as KeyBean?)?.id ?: 0)
        }
    }

    /**
     * Rebuilds the whole key list: type 2 gives only photo and video (2 keys), type 0 gives all 8
     * keys, and any other value, for example 1, gives 6 keys without transfer and touch.
     */
    fun setChatType(type: Int) {
        var list = mutableListOf<KeyBean>()
        list.add(KeyBean(Constant.CHAT_KEY_TYPE_PHOTO, "照片", R.drawable.chat_keyboard_image))
        list.add(KeyBean(Constant.CHAT_KEY_TYPE_VIDEO, "拍摄", R.drawable.chat_keyboard_photo))
        if (type != 2) {
            list.add(KeyBean(Constant.CHAT_KEY_TYPE_RED_POCKET, "红包", R.drawable.chat_keyboard_redb))
            if (type == 0) {
                list.add(KeyBean(Constant.CHAT_KEY_TYPE_RED_TRANSFER, "转账", R.drawable.chat_keyboard_transfer))
                list.add(KeyBean(Constant.CHAT_KEY_TYPE_TOUCH, "戳一戳", R.drawable.chat_keyboard_jab))
            }
            list.add(KeyBean(Constant.CHAT_KEY_TYPE_ADDRESS, "位置", R.drawable.chat_keyboard_point))
            list.add(KeyBean(Constant.CHAT_KEY_TYPE_CARD, "名片", R.drawable.chat_keyboard_idcard))
            list.add(KeyBean(Constant.CHAT_KEY_TYPE_COLLECTION, "收藏", R.drawable.chat_keyboard_collection))
        }
        // Replaces the adapter's data rather than appending, so repeated calls never duplicate
        // keys.
        mAdapter?.setNewData(list)
    }

    inner class GifAdapter(layoutResId: Int) :
        BaseQuickAdapter<KeyBean, BaseViewHolder>(layoutResId) {
        /**
         * Passing the icon as the second argument places it on top of the text; a null item clears
         * the icon and the text.
         */
        override fun convert(helper: BaseViewHolder, item: KeyBean?) {
            val binding = DataBindingUtil.bind<ItemChatKeyBinding>(helper.itemView)
            binding?.tvItem?.setCompoundDrawablesWithIntrinsicBounds(0, item?.icon ?: 0, 0, 0)
            binding?.tvItem?.text = item?.name
        }
    }

    fun setChatKeyClickListener(chatKeyClickListener: ChatKeyClickListener?) {
        this.chatKeyClickListener = chatKeyClickListener
    }
}
