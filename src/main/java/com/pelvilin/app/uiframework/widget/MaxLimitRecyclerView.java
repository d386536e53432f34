/*
 * Caps a RecyclerView's measured width and height at sizes from XML by replacing the parent's
 * measure specs before RecyclerView measures.
 */
package com.pelvilin.app.uiframework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.app.uiframework.R;

/**
 * @description: 最大高度限制的RecyclerView
 */
public class MaxLimitRecyclerView extends RecyclerView {
    private int mMaxWidth;
    private int mMaxHeight;

    public MaxLimitRecyclerView(Context context) {
        super(context);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back negative
        // and leave that dimension uncapped; an absent attribute keeps 0, which does the same, and
        // the one-argument constructor never reads attributes.
        mMaxWidth = a.getLayoutDimension(R.styleable.MaxLimitRecyclerView_maxWidth, mMaxWidth);
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxLimitRecyclerView_maxHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int widthMode = MeasureSpec.AT_MOST;
        int heightMode = MeasureSpec.AT_MOST;
        int width = widthSpec;
        int height = heightSpec;

        // A positive limit replaces the parent's spec entirely with AT_MOST that limit; e.g.
        // maxHeight 300 px turns an EXACTLY 500 spec into AT_MOST 300, so shorter content can
        // measure below 300.
        if (mMaxWidth > 0) {
            width = MeasureSpec.makeMeasureSpec(mMaxWidth, widthMode);
        }
        if (mMaxHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(mMaxHeight, heightMode);
        }

        super.onMeasure(width, height);
    }
}
