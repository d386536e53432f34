package com.pelvilin.app.uiframework.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager whose vertical scrolling can be turned off, for a grid placed inside a
 * list that scrolls itself.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {
    private boolean mCanVerticalScroll = true;

    public ScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /** false stops the grid scrolling vertically; true (the default) lets it. */
    public void setmCanVerticalScroll(boolean canVerticalScroll) {
        mCanVerticalScroll = canVerticalScroll;
    }

    @Override
    public boolean canScrollVertically() {
        return mCanVerticalScroll && super.canScrollVertically();
    }
}
