/*
 * Shows one drawable beside the text at a side chosen by position, scaled to a fixed width and
 * height. onMeasure gives the drawable its scaled bounds, and onDraw attaches it with
 * setCompoundDrawables, which uses those bounds rather than the drawable's intrinsic size.
 */
package com.pelvilin.app.uiframework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvilin.app.uiframework.R;

public class ImageTextView extends AppCompatTextView {
    CharSequence text;
    private Drawable mDrawable;
    private int mScaleWidth, mScaleHeight;
    private int mPosition;
    private Context context;

    public ImageTextView(Context context) {
        super(context);
        this.context = context;
        // Without attributes the drawable goes on the left at 20 dp square, and there is none
        // until setDrawable is called.
        mPosition = 1;
        mScaleWidth = mScaleHeight = dip2px(context, 20);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        this.context = context;
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
        this.context = context;
    }

    public void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        mDrawable = typedArray.getDrawable(R.styleable.ImageTextView_drawable);
        mScaleWidth = typedArray.getDimensionPixelOffset(R.styleable.ImageTextView_drawableWidth, dip2px(context, 20));
        mScaleHeight = typedArray.getDimensionPixelOffset(R.styleable.ImageTextView_drawableHeight, dip2px(context, 20));
        // Values 1 to 4 pick left, top, right or bottom; any other value leaves the compound
        // drawables unchanged in onDraw.
        mPosition = typedArray.getInt(R.styleable.ImageTextView_position, 1);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mDrawable != null) {
            // Bounds are reset on each measure, so a drawable passed to setDrawable gets its
            // scaled size once the view is measured again.
            mDrawable.setBounds(0, 0, mScaleWidth, mScaleHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawable is re-attached on every draw, so a changed drawable or position appears on
        // the next draw.
        switch (mPosition) {
            case 1:
                //左边绘制图片
                setCompoundDrawables(mDrawable, null, null, null);
                break;
            case 2:
                //上边绘制图片
                setCompoundDrawables(null, mDrawable, null, null);
                break;
            case 3:
                //右边绘制图片
                setCompoundDrawables(null, null, mDrawable, null);
                break;
            case 4:
                //下边绘制图片
                setCompoundDrawables(null, null, null, mDrawable);
                break;
        }
    }

    public void setDrawable(Drawable mDrawable) {
        this.mDrawable = mDrawable;
        invalidate();
    }

    public void setDrawable(int resId, Context context) {
        mDrawable = context.getResources().getDrawable(resId);
        invalidate();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel for positive values: 3 dp at density 1.5 is 4.5, and adding
        // 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
