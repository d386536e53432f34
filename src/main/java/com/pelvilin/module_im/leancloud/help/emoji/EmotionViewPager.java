/*
 * Pager that splits an emoji list into pages of square-celled grids sized to fit the pager.
 * setEmotionSetBean has to be called before the view gets its size. onSizeChanged then posts
 * updateView, which builds one FrameLayout-wrapped GridView per page, each backed by an
 * EmotionAdapter. When the set asks for a delete key, every page reserves its last cell for a
 * TYPE_DEL bean. Taps from every grid come back through onEmojiClick and are forwarded to the
 * registered EmojiClickListener.
 */
package com.pelvilin.module_im.leancloud.help.emoji;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class EmotionViewPager extends ViewPager implements EmotionAdapter.OnEmojiClickListener {

    /**
     * Pages built by updateView and served by EmotionPageAdapter. The list is cleared and rebuilt
     * on each size change.
     */
    private ArrayList<View> mEmotionPageViews = new ArrayList<>();
    private EmotionPageAdapter emotionPageAdapter;
    private int mWidth;
    private int mHeight;
    private EmotionSetBean emotionSetBean;
    private EmojiClickListener emojiClickListener;

    public EmotionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mHeight = h;
        mWidth = w;
        // Deferred with post, so the rebuild runs after the current layout pass instead of inside
        // onSizeChanged.
        post(new Runnable() {
            @Override
            public void run() {
                updateView();
            }
        });
    }

    public void setEmotionSetBean(EmotionSetBean emotionSetBean) {
        this.emotionSetBean = emotionSetBean;
    }

    private void updateView() {
        // Without a set nothing is built, and the pager stays empty until the next size change.
        if (emotionSetBean == null) {
            return;
        }

        if(emotionPageAdapter == null) {
            emotionPageAdapter = new EmotionPageAdapter();
            setAdapter(emotionPageAdapter);
        }

        int viewPagerSize = mWidth;

        int pagerHeight = mHeight;
        mEmotionPageViews.clear();
        // Cell side is the smaller of column width and row height, so cells stay square. With no
        // spacing, width 700 and getRows 7 give 100, and height 330 and getLines 3 give 110, so
        // cells are 100.
        int singleBtnSize = Math.min(
                (viewPagerSize - ((emotionSetBean.getRows() - 1) * emotionSetBean.getHorizontalSpacing())) / emotionSetBean.getRows(),
                (pagerHeight - ((emotionSetBean.getLines() - 1) * emotionSetBean.getVerticalSpacing())) / emotionSetBean.getLines()
        );

        List<EmotionBean> emotionBeans = this.emotionSetBean.getEmotionBeans();
        int emotionSize = emotionBeans.size();

        int onePageSize = emotionSetBean.getRows() * emotionSetBean.getLines();


        int toIndex;
        int fromIndex;
        // toIndex ends the first page's slice. It is one cell short when the delete key takes the
        // last slot, and it is capped at the list size.
        if(emotionSetBean.isDel()) {
            if(emotionSize >= onePageSize ) {
                toIndex = onePageSize - 1;
            } else {
                toIndex = emotionSize;
            }
        } else {
            if(emotionSize > onePageSize) {
                toIndex = onePageSize;
            } else {
                toIndex = emotionSize;
            }
        }

        fromIndex = 0;

        for(int i = 0; i < getPageCount(emotionSetBean); ++i) {
            List<EmotionBean> list = new ArrayList<>();

            // With 21 cells, a delete key and 45 emojis, the slices are 0-20, 20-40 and 40-45,
            // which is the three pages getPageCount returns.
            for(int j = fromIndex; j < toIndex; ++j) {
                list.add(emotionBeans.get(j));
            }

            if(emotionSetBean.isDel()) {

                // pad the page so the delete key sits in the last cell
                while(list.size() < onePageSize - 1) {
                    // EmotionAdapter leaves null cells blank. A last page of 5 emojis gets 15
                    // nulls before the delete bean.
                    list.add(null);
                }

                list.add(new EmotionBean(EmotionBean.BeanType.TYPE_DEL, "drawable://keyboard_del", null));
            }


            FrameLayout layout = new FrameLayout(getContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GridView gv_emotion = new GridView(this.getContext());
            gv_emotion.setNumColumns(emotionSetBean.getRows());
            gv_emotion.setHorizontalSpacing(emotionSetBean.getHorizontalSpacing());
            gv_emotion.setVerticalSpacing(emotionSetBean.getVerticalSpacing());
            // A transparent selector hides the default highlight on pressed cells.
            gv_emotion.setSelector(new ColorDrawable(0));
            EmotionAdapter emotionAdapter = new EmotionAdapter(this.getContext(), list);
            emotionAdapter.setHeight(singleBtnSize);
            emotionAdapter.setEmojiClickListener(this);
            gv_emotion.setAdapter(emotionAdapter);
            layout.addView(gv_emotion, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mEmotionPageViews.add(layout);

            // The next slice starts where this one ended and advances by one page of emojis,
            // clipped to the end of the list.
            fromIndex = toIndex;
            if(emotionSetBean.isDel()) {
                toIndex += onePageSize - 1;
            }else{
                toIndex += onePageSize;
            }

            if(toIndex > emotionSize) {
                toIndex = emotionSize;
            }
        }

        // Because getItemPosition returns POSITION_NONE, this makes the pager drop the old page
        // views and instantiate the rebuilt ones.
        emotionPageAdapter.notifyDataSetChanged();
    }

    private int getPageCount(EmotionSetBean emotionSetBean) {
        if (emotionSetBean != null && emotionSetBean.getEmotionBeans() != null) {
            int count = emotionSetBean.getEmotionBeans().size();
            int delOffset = (emotionSetBean.isDel() ? 1 : 0);//判断是否使用删除键
            // Pages = ceil(count / emojis per page). For example, 45 emojis with 21 cells and a
            // delete key give ceil(45/20) = 3, and an empty list gives 0.
            return (int) Math.ceil(count / (float) (emotionSetBean.getRows() * emotionSetBean.getLines() - delOffset));
        } else {
            return 0;
        }
    }

    @Override
    public void onEmojiClick(EmotionBean emotionBean) {
        if (emojiClickListener != null) {
            emojiClickListener.onEmojiClick(emotionBean);
        }
    }

    public void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    private class EmotionPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mEmotionPageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are added to and removed from this pager directly, and each page view is also
            // the key object that isViewFromObject compares.
            removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            addView(mEmotionPageViews.get(position));
            return mEmotionPageViews.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
