/*
 * Binds each Contacts item to the item_friend_avatar layout by handing the whole object, even
 * null, to the data binding's viewModel.
 */
package com.pelvilin.module_im.contacts.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ItemFriendAvatarBinding

class FriendAvatarAdapter : BaseQuickAdapter<Contacts, BaseDataBindingHolder<ItemFriendAvatarBinding>>(R.layout.item_friend_avatar) {

    override fun convert(helper: BaseDataBindingHolder<ItemFriendAvatarBinding>, item: Contacts?) {
        // When the holder has no data binding, nothing is bound and the row keeps whatever it last
        // showed.
        helper.dataBinding?.let {
            it.viewModel = item
        }
    }
}
