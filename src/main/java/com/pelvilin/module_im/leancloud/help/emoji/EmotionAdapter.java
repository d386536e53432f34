/*
 * Grid adapter that shows one page of emoji as square image cells and reports taps on them.
 * EmotionViewPager creates one per page, sets the cell size through setHeight and registers itself
 * as the click listener. getView resolves each bean's image through EmojiconHandler.getDrawable.
 */
package com.pelvilin.module_im.leancloud.help.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.pelvilin.module_im.R;

import java.util.List;

public class EmotionAdapter extends BaseAdapter {

    /**
     * May contain null entries that EmotionViewPager adds as padding.
     */
    private List<EmotionBean> emotionBeans;
    private int mItemHeight;
    private Context mContext;
    private OnEmojiClickListener emojiClickListener;

    public EmotionAdapter(Context context, List<EmotionBean> emotions) {
        emotionBeans = emotions;
        mContext = context;
    }

    @Override
    public int getCount() {
        return emotionBeans.size();
    }

    @Override
    public EmotionBean getItem(int position) {
        return emotionBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_emotion, null);
            // Cells are square, mItemHeight on each side. These params are set only when a view is
            // first inflated.
            convertView.setLayoutParams(new AbsListView.LayoutParams(mItemHeight, mItemHeight));
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final EmotionBean emotionBean = getItem(position);
        // Null padding cells get no image and no click handler.
        if (emotionBean != null) {
            Drawable drawable = EmojiconHandler.getDrawable(mContext, emotionBean.getIconUrl());
            viewHolder.btn_emotion.setImageDrawable(drawable);

            // The listener is replaced on every bind, so a recycled cell reports the bean at its
            // current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emojiClickListener != null) {
                        emojiClickListener.onEmojiClick(emotionBean);
                    }
                }
            });
        }

        return convertView;
    }

    private static class ViewHolder {
        ImageView btn_emotion;

        public ViewHolder(View convertView) {
            btn_emotion = (ImageView) convertView.findViewById(R.id.btn_emotion);
        }
    }

    /**
     * The size reaches only views inflated after this call. notifyDataSetChanged rebinds the grid.
     */
    public void setHeight(int height) {
        mItemHeight = height;
        notifyDataSetChanged();
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(EmotionBean emotionBean);
    }

    public void setEmojiClickListener(OnEmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }
}
