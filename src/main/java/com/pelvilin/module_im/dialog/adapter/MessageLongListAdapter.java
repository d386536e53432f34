/*
 * Binds each ItemModel to a button from item_message_long_click, taking the background from its
 * resId and the label from its text, so resId must be set before the list is handed over.
 */
package com.pelvilin.module_im.dialog.adapter;

import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.entity.ItemModel;

public class MessageLongListAdapter extends BaseQuickAdapter<ItemModel, BaseViewHolder> {
    public MessageLongListAdapter() {
        super(R.layout.item_message_long_click);
    }


    @Override
    protected void convert(BaseViewHolder helper, ItemModel item) {
        Button itemView = helper.getView(R.id.message_long_click_item);
        itemView.setBackgroundResource(item.getResId());
        itemView.setText(item.getText());
    }
    
}
