/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no Maven repository
 * serves (2.x is served, in another package). Written from this project's callers only.
 * SmartRefreshLayout: a ViewGroup that wraps its content (laid out like a FrameLayout). Pulling the
 * content down past a threshold while it cannot scroll further up starts a refresh (also started by
 * autoRefresh()); pulling it up while it cannot scroll further down, or scrolling a RecyclerView
 * inside it to its end, starts a load-more. The listeners are told, the content stays offset with a
 * short status text in the gap until finishRefresh/finishLoadMore, and no load-more starts while it
 * is disabled or there is no more data. A gesture needs the matching listener.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    /** Pulled distance per finger distance. */
    private static final float DRAG_RATE = 0.5f;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private int mState = STATE_NONE;
    private float mOffset;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;
    /** How far the content must be pulled to start; also the gap kept open while busy. */
    private final int mTriggerDistance;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RecyclerView mScrollTarget;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && canStartLoadMore()) {
                startLoadMore(0);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Ignores attrs: the library reads its srl attributes here (such as enabling refresh or
     * load-more and the drag rate), while this stub keeps fixed defaults.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * density);
        mTextPaint.setTextSize(14 * density);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    // ---------------------------------------------------------------- settings and listeners

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        invalidate();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    // ---------------------------------------------------------------- refresh and load-more

    @Override
    public boolean autoRefresh() {
        if (!canStartRefresh()) {
            return false;
        }
        // This stub moves straight to the refreshing offset and calls the listener at once,
        // whereas the library first animates the header open.
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored and the content springs back at once, whereas the library
        // shows a success or failure state in the header and closes it after a short delay.
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            springBack();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, mNoMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                mNoMoreData = noMoreData;
                if (mState == STATE_LOADING) {
                    mState = STATE_NONE;
                    springBack();
                }
                invalidate();
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    private boolean canStartRefresh() {
        return mEnableRefresh && mRefreshListener != null && mState == STATE_NONE;
    }

    private boolean canStartLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null && mState == STATE_NONE;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        moveContent(mTriggerDistance);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore(float offset) {
        mState = STATE_LOADING;
        moveContent(offset);
        mLoadMoreListener.onLoadMore(this);
    }

    // ---------------------------------------------------------------- gestures

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfPulled(ev);
            default:
                return mState == STATE_PULL_DOWN || mState == STATE_PULL_UP;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP && !startDragIfPulled(ev)) {
                    return true;
                }
                // The pull has no upper limit here, whereas the library damps the pull and stops
                // it at a multiple of the header or footer height.
                float pulled = (ev.getY() - mDownY) * DRAG_RATE;
                moveContent(mState == STATE_PULL_DOWN ? Math.max(0, pulled) : Math.min(0, pulled));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == STATE_PULL_DOWN) {
                    mState = STATE_NONE;
                    if (mOffset >= mTriggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else {
                        springBack();
                    }
                } else if (mState == STATE_PULL_UP) {
                    mState = STATE_NONE;
                    if (-mOffset >= mTriggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore(-mTriggerDistance);
                    } else {
                        springBack();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull when the finger has moved vertically past the touch slop towards an edge the
     * content under it cannot scroll beyond; the pull is measured from that point.
     */
    private boolean startDragIfPulled(MotionEvent ev) {
        if (mState == STATE_PULL_DOWN || mState == STATE_PULL_UP) {
            return true;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && canStartRefresh() && !canScrollUnder(this, ev.getX(), ev.getY(), -1)) {
            mState = STATE_PULL_DOWN;
        } else if (dy < 0 && canStartLoadMore() && !canScrollUnder(this, ev.getX(), ev.getY(), 1)) {
            mState = STATE_PULL_UP;
        } else {
            return false;
        }
        mDownY = ev.getY();
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /**
     * Whether a view under the point (in group's coordinates) can scroll further in direction
     * (negative: up).
     */
    private static boolean canScrollUnder(ViewGroup group, float x, float y, int direction) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float localX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float localY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (localX < 0 || localY < 0 || localX >= child.getWidth() || localY >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(direction)) {
                return true;
            }
            if (child instanceof ViewGroup && canScrollUnder((ViewGroup) child, localX, localY, direction)) {
                return true;
            }
        }
        return false;
    }

    private void moveContent(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.animate().cancel();
            child.setTranslationY(offset);
        }
        invalidate();
    }

    private void springBack() {
        mOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(0).setDuration(200).start();
        }
        invalidate();
    }

    /**
     * The status text in the gap the offset content leaves.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // This stub draws only a status text in the gap, whereas the library lays out header and
        // footer views there; this stub never creates or lays out such views.
        super.dispatchDraw(canvas);
        if (mOffset == 0) {
            return;
        }
        String text;
        if (mOffset > 0) {
            text = mState == STATE_REFRESHING ? "正在刷新..."
                    : mOffset >= mTriggerDistance ? "释放立即刷新" : "下拉可以刷新";
        } else {
            text = mState == STATE_LOADING ? "正在加载..."
                    : -mOffset >= mTriggerDistance ? "释放立即加载" : "上拉加载更多";
        }
        float gapCenter = mOffset > 0 ? mOffset / 2 : getHeight() + mOffset / 2;
        float baseline = gapCenter - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2f, baseline, mTextPaint);
    }

    // ---------------------------------------------------------------- load-more on scrolling to the end

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mScrollTarget = findRecyclerView(this);
        if (mScrollTarget != null) {
            mScrollTarget.addOnScrollListener(mScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mScrollTarget != null) {
            mScrollTarget.removeOnScrollListener(mScrollListener);
            mScrollTarget = null;
        }
        super.onDetachedFromWindow();
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- layout (as a FrameLayout)

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth = Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        maxHeight = Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
