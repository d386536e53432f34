/*
 * Binds one header row from a ContactHeaderBean: its icon, its title and a badge showing its
 * message count.
 */
package com.pelvilin.module_im.contacts.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.contacts.entity.ContactHeaderBean;
import com.pelvilin.module_im.databinding.HeaderContactItemBinding;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class ContactHeaderItemAdapter extends BaseQuickAdapter<ContactHeaderBean, BaseViewHolder> {

    public ContactHeaderItemAdapter(int layoutResId, List<ContactHeaderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactHeaderBean item) {
        // DataBindingUtil.bind only works if header_contact_item is a data-binding layout.
        HeaderContactItemBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.ivHeader.setImageResource(item.getIcon());
        binding.tvName.setText(item.getTitle());
        // The QBadgeView is kept in the container's tag under R.id.header_container, so a recycled
        // row reuses its badge instead of binding a new one to the same container on every bind.
        Object object=binding.headerContainer.getTag(R.id.header_container);
        QBadgeView badgeView=null;
        if (object==null){
            badgeView = new QBadgeView(mContext);
            binding.headerContainer.setTag(R.id.header_container,badgeView);
        }else {
            badgeView=(QBadgeView)object;
        }
        badgeView.bindTarget(binding.headerContainer)
                .setBadgeNumber(item.getMsgCount());
    }
}
