/*
 * Shows Contacts entries in a RecyclerView grouped by index: IndexableAdapter asks for title
 * holders, which show the section label, and for content holders, which show avatar, nickname,
 * phone and a status badge. The badge's text, colors and click target come from the contact's
 * getS() value. Both clickable variants start FriendInfoActivity with the contact's id, using the
 * Context given to the constructor. Holders are reused across rows, so each content bind resets
 * the badge and listeners before it applies a state.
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

import com.pelvilin.app.uiframework.binding.image.ViewAdapter;
import com.pelvilin.app.uiframework.util.ResUtils;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.contacts.entity.Contacts;
import com.pelvilin.module_im.friend.activity.FriendInfoActivity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 联系人列表
 */
public class MobileContactListAdapter extends IndexableAdapter<Contacts> {

    /**
     * Built once in the constructor from the same Context and shared by both holder factories.
     */
    private LayoutInflater mInflater;
    private Context context;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public MobileContactListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies layout params.
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_list_mobile_contact, parent, false);
        return new ContentVH(view);
    }

    /**
     * indexTitle is the group label the index library hands over for each title row.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final Contacts contacts) {
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tvName.setText(contacts.getNickName());
        contentVH.tvMobile.setText(contacts.getPhone());
        // head_def is passed as the default drawable for a missing or loading avatar.
        ViewAdapter.setCirlceImageUri(contentVH.ivHeader, contacts.getAvatar(), R.drawable.head_def);
        // A blank badge on a white background is the default state, kept when getS() is null or
        // anything other than "0" or "1", so a recycled row never shows a previous contact's
        // status.
        contentVH.tvStatus.setText("");
        contentVH.tvStatus.setTextColor(ResUtils.getColor(R.color.color_white));
        contentVH.tvStatus.setBackgroundResource(R.drawable.rectangle_round_white_4);
        // Clear listeners left over from a recycled row
        contentVH.tvStatus.setOnClickListener(null);
        contentVH.relativeLayout.setOnClickListener(null);
        // The null check guards equals(); matching is exact, so values such as " 0" or "00" fall
        // through to the blank default.
        if (contacts.getS() != null) {
            // State "0" gives a themed "查看" button, and only that button starts
            // FriendInfoActivity; the row itself has no listener.
            if (contacts.getS().equals("0")) {
                contentVH.tvStatus.setText("查看");
                contentVH.tvStatus.setTextColor(ResUtils.getColor(R.color.color_white));
                contentVH.tvStatus.setBackgroundResource(R.drawable.rectangle_round_theme_18);
                contentVH.tvStatus.setOnClickListener(view -> FriendInfoActivity.Companion.start(context,contacts.getId()));
            } else if (contacts.getS().equals("1")) {
                contentVH.tvStatus.setText("已添加");
                contentVH.tvStatus.setTextColor(ResUtils.getColor(R.color.color_B4B4B4));
                contentVH.tvStatus.setBackgroundResource(R.drawable.rectangle_round_bottom_white_10);
                contentVH.relativeLayout.setOnClickListener(view -> FriendInfoActivity.Companion.start(context,contacts.getId()));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Contacts contacts);
    }

    /**
     * Looks up the five row views once per holder so each bind does not search the view tree
     * again.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        private ImageView ivHeader;
        private TextView tvName;
        private TextView tvMobile;
        private TextView tvStatus;
        private RelativeLayout relativeLayout;

        public ContentVH(View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_header);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
            tvStatus = itemView.findViewById(R.id.tv_status);
            relativeLayout = itemView.findViewById(R.id.rl_cotent);
        }
    }

    /**
     * Title-row holder; tv is the tv_index view from item_index_contact.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        private TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }
}
