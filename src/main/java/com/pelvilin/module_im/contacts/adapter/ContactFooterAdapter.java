/*
 * Footer for an indexable contact list that shows one row with the contact count followed by 位联系人,
 * using the count given to the constructor.
 */
package com.pelvilin.module_im.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.module_im.R;

import java.util.List;

import me.yokeyword.indexablerv.IndexableFooterAdapter;

public class ContactFooterAdapter extends IndexableFooterAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Set once in the constructor, so the footer text does not follow later list changes unless a
     * new adapter is made. A null value prints as the text null.
     */
    private Integer size;

    public ContactFooterAdapter(Context context, String title, String content, List datas,Integer size) {
        super(title, content, datas);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.size=size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.footer_contact_list, parent, false);
        return new FooterViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        FooterViewHolder vh = (FooterViewHolder) holder;
        vh.textView.setText(size+"位联系人");
    }

    /**
     * View type 1 keeps the footer apart from ContactHeaderAdapter, which returns 0.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        public FooterViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_member_counts);
        }
    }
}
