/*
 * Indexable contact list for picking one contact. Title rows show the index letter, and content
 * rows show a nickname and a circular avatar with head_def as placeholder. A tap on a content row
 * hands its Contacts to the listener.
 */
package com.pelvilin.module_im.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.app.uiframework.util.image.ImageLoadUtil;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.contacts.entity.Contacts;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ContactSelectAdapter extends IndexableAdapter<Contacts> {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * Can be set at any time, since it is read on click; while it is null, taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public ContactSelectAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_list_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final Contacts entity) {
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tvName.setText(entity.getUserNickname());
        // The INSTANCE singleton of ImageLoadUtil loads the avatar cropped to a circle, with
        // head_def as the fallback image.
        ImageLoadUtil.INSTANCE.loadCircleImg(context,entity.getAvatar(),contentVH.ivHeader,R.drawable.head_def);
        // The click listener is replaced on every bind, so a recycled row always reports the
        // contact it now shows. entity is final so the handler can capture it.
        contentVH.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(entity);
                }
            }
        });
    }

    /**
     * Holds the views of item_list_contact; rl_cotent is the row that takes the tap.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        private ImageView ivHeader;
        private TextView tvName;
        private RelativeLayout relativeLayout;

        public ContentVH(View view) {
            super(view);
            ivHeader  = view.findViewById(R.id.iv_header);
            tvName  = view.findViewById(R.id.tv_name);
            relativeLayout  = view.findViewById(R.id.rl_cotent);
        }
    }

    /**
     * Holds the index-letter text of item_index_contact.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        private TextView tv;
        public IndexVH(View view) {
            super(view);
            tv = view.findViewById(R.id.tv_index);
        }
    }

    public interface OnItemClickListener {
        void onItemClick( Contacts entity);
    }
}
