/*
 * Header for an indexable contact list. Each bound entity is a List of ContactHeaderBean, shown
 * through ContactHeaderItemAdapter in a nested vertical RecyclerView, with a search row beside it.
 * Tapping a row reports that bean's type, and tapping search reports CONTACT_HEADER_SEARCH, both
 * through one listener.
 */
package com.pelvilin.module_im.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.common.KeyBean;
import com.pelvilin.module_im.contacts.entity.ContactHeaderBean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class ContactHeaderAdapter extends IndexableHeaderAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Read when a click happens, not at bind time, so it can be set after binding. While it is
     * null, clicks do nothing.
     */
    private OnItemHeaderChildClickListener onItemClickListener;

    public void setOnItemHeaderChildClickListener(OnItemHeaderChildClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    public ContactHeaderAdapter(Context context, String title, String content, List datas) {
        super(title, content, datas);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.header_contact_list, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        HeaderViewHolder vh = (HeaderViewHolder) holder;
        // A new layout manager and item adapter are built on every bind. Turning off vertical
        // scrolling leaves the scrolling to the outer list.
        vh.recycler.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {                      //禁止滑动
                return false;
            }
        });
        // The entity must be a List of ContactHeaderBean, or this cast fails at bind time.
        ContactHeaderItemAdapter adapter = new ContactHeaderItemAdapter(R.layout.header_contact_item,(List<ContactHeaderBean>)entity);
        vh.recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener!=null){
                    // position indexes the same list that was handed to the item adapter, so it
                    // picks the tapped bean.
                    onItemClickListener.onItemHeaderClick(((List<ContactHeaderBean>)entity).get(position).getType());
                }
            }
        });
        vh.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemHeaderClick(KeyBean.CONTACT_HEADER_SEARCH);
                }
            }
        });

    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout search;
        private RecyclerView recycler;

        public HeaderViewHolder(View view) {
            super(view);

            search=view.findViewById(R.id.search);
            recycler=view.findViewById(R.id.recycler);
        }
    }

    //Header项点击事件
    public interface OnItemHeaderChildClickListener {
        void onItemHeaderClick(String type);
    }
}
