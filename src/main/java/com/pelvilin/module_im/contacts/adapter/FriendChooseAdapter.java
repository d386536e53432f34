/*
 * Contact picker list for one or many contacts. Each content row shows a nickname, an avatar, a
 * leader or manager badge taken from the contact's position, and a checkbox that mirrors the
 * contact's checked flag. A tap flips that flag on the Contacts object itself, updates the
 * checkbox and then calls the listener, so callers read the selection from the entities. Disabled
 * contacts are drawn at 70% alpha.
 */
package com.pelvilin.module_im.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.app.uiframework.binding.image.ViewAdapter;
import com.pelvilin.app.uiframework.util.ColorUtils;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.contacts.entity.Contacts;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 联系人选择
 */
public class FriendChooseAdapter extends IndexableAdapter<Contacts> {

    private Context context;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * The checkbox is shown only when both isMulti and isShowCheckBox are true.
     */
    private boolean isMulti=true;
    private boolean isShowCheckBox=true;
    public FriendChooseAdapter(Context context,boolean isMulti) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.isMulti=isMulti;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Rebinds every row so the new checkbox visibility takes effect at once.
     */
    public void isShowCheckBox(boolean flag){
        isShowCheckBox=flag;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_friend_choose, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final Contacts entity) {
        final ContentVH contentVH = (ContentVH) holder;
        contentVH.tvName.setText(entity.getUserNickname());
        // Position 1 shows the leader icon and 2 the manager icon. Any other value clears the
        // image, because a recycled row may still hold another contact's icon.
        if (entity.getPosition()==1){
            contentVH.ivPosition.setImageResource(R.drawable.ic_adm_leader);
        }else if (entity.getPosition()==2){
            contentVH.ivPosition.setImageResource(R.drawable.ic_adm_manager);
        }else {
            contentVH.ivPosition.setImageDrawable(null);
        }
        ViewAdapter.setCirlceImageUri(contentVH.ivHeader,entity.getAvatar(),R.drawable.head_def);
        // The checkbox follows the entity's stored state on every bind, so a recycled row never
        // keeps another contact's tick.
        contentVH.cb.setChecked(entity.getChecked());
        contentVH.cb.setVisibility(isMulti&&isShowCheckBox?View.VISIBLE:View.GONE);

        // A disabled root does not deliver clicks, so disabled contacts can't be toggled. Alpha is
        // set in both branches so a recycled row doesn't keep the faded look.
        contentVH.root.setEnabled(entity.getEnable());
        if (!entity.getEnable()){
            ColorUtils.setAlphaAllView(contentVH.root,0.7f);
        }else {
            ColorUtils.setAlphaAllView(contentVH.root,1.0f);
        }
        contentVH.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of what the checkbox shows. It is written to the
                // entity first and then copied back to the checkbox, and this also happens when
                // the checkbox is hidden, so single-choice mode still flips the flag.
                entity.setChecked(!contentVH.cb.isChecked());   //手动切换选中状态
                contentVH.cb.setChecked(entity.getChecked());

                // The listener runs after the flag has changed, so it sees the new state.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(entity );
                }
            }
        });
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        private ImageView ivHeader,ivPosition;
        private TextView tvName;
        private CheckBox cb;
        private LinearLayout root;
        public ContentVH(View view) {
            super(view);
            ivHeader  = view.findViewById(R.id.iv_header);
            ivPosition  = view.findViewById(R.id.iv_position);
            tvName  = view.findViewById(R.id.tv_name);
            cb  = view.findViewById(R.id.cb);
            root  = view.findViewById(R.id.rl_cotent);
        }
    }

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
