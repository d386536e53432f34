/*
 * Stand-in for PageIndicatorView (com.rd), which no Maven repository serves. Written from this
 * project's callers only (the view appears in a layout beside a ViewPager).
 * PageIndicatorView: a row of dots, one per page, with the current page's dot highlighted. When it
 * is attached to a window it follows the first ViewPager found among its parent's descendants
 * (looking further up the tree if the parent holds none): the dot count follows the pager's
 * adapter (also when the adapter or its data change) and the highlight follows the selected page.
 * It is hidden while there is at most one page. Its content description reads "page i of n".
 */
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private static final int SELECTED_COLOR = Color.parseColor("#8C8C8C");
    private static final int UNSELECTED_COLOR = Color.parseColor("#D8D8D8");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private ViewPager pager;
    private PagerAdapter observedAdapter;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            syncWithPager();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter,
                                     @Nullable PagerAdapter newAdapter) {
            observeAdapter(newAdapter);
            syncWithPager();
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Ignores attrs: the library reads its piv_ attributes (radius, padding, colors, pager id and
     * more) here, while this stub uses fixed sizes and colors.
     */
    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This stub binds to the first ViewPager it finds near itself, whereas the library follows
        // the pager given through setViewPager or through the id in its piv_viewPager attribute.
        if (pager == null) {
            ViewPager found = findPager();
            if (found != null) {
                pager = found;
                pager.addOnPageChangeListener(pageListener);
                pager.addOnAdapterChangeListener(adapterListener);
                observeAdapter(pager.getAdapter());
                syncWithPager();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
            pager.removeOnAdapterChangeListener(adapterListener);
            observeAdapter(null);
            pager = null;
        }
        super.onDetachedFromWindow();
    }

    private ViewPager findPager() {
        ViewParent parent = getParent();
        while (parent instanceof ViewGroup) {
            ViewPager found = findIn((ViewGroup) parent);
            if (found != null) {
                return found;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private static ViewPager findIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) {
                return (ViewPager) child;
            }
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                ViewPager found = findIn((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void observeAdapter(PagerAdapter adapter) {
        if (observedAdapter == adapter) {
            return;
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    private void syncWithPager() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        count = adapter == null ? 0 : adapter.getCount();
        selection = pager == null ? 0 : pager.getCurrentItem();
        updateState();
        requestLayout();
        invalidate();
    }

    private void select(int position) {
        selection = position;
        updateState();
        invalidate();
    }

    private void updateState() {
        int shown = count == 0 ? 0 : Math.max(0, Math.min(count - 1, selection)) + 1;
        setContentDescription("page " + shown + " of " + count);
        setVisibility(count > 1 ? VISIBLE : INVISIBLE);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float radius = dp(3);
        float gap = dp(8);
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * gap)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 1) {
            return;
        }
        float radius = dp(3);
        float gap = dp(8);
        float total = count * 2 * radius + (count - 1) * gap;
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + Math.max(0, (innerWidth - total) / 2f) + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // The highlight moves to the new dot at once, whereas the library animates the change
            // between dots according to its animation type.
            paint.setColor(i == selection ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
