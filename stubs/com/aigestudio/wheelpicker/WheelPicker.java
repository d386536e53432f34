/*
 * Stand-in for WheelPicker (com.aigestudio.wheelpicker), which no Maven repository serves. Written
 * from this project's callers only.
 * WheelPicker: a vertical wheel of items (their toString()), seven rows high, with the current item
 * in the middle row between two lines. Dragging scrolls it, a fling keeps it turning, and it always
 * comes to rest on an item; a tap on another row turns the wheel to that row. When it comes to rest
 * on an item other than the last one reported, the listener gets the picker, the item and its
 * position. setData replaces the items (keeping the position when it still exists, else the last
 * item); setSelectedItemPosition moves to an item at once, without telling the listener.
 * getCurrentItemPosition is the item in the middle row now (-1 with no items).
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends android.view.View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * The wheel is always seven rows high, because this count is a constant; the library's
     * WheelPicker lets callers change it through setVisibleItemCount.
     */
    private static final int VISIBLE_ROWS = 7;
    private static final int COLOR_CURRENT = Color.parseColor("#333333");
    private static final int COLOR_OTHER = Color.parseColor("#A0A0A0");
    private static final int COLOR_LINE = Color.parseColor("#E0E0E0");

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;

    private List data = new ArrayList();
    private int itemHeight;
    /** Scroll distance from the first item, in pixels; item i is centred at i * itemHeight. */
    private int offset;
    private int selectedPosition;
    private int reportedPosition = -1;
    private OnItemSelectedListener listener;

    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to View: the text size (18sp), the colours and the row count are
     * fixed here. The library's WheelPicker reads its own wheel_* XML attributes to set these.
     */
    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        itemHeight = Math.max(1, (int) Math.ceil((fm.descent - fm.ascent) * 2f));
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        setClickable(true);
    }

    public List getData() {
        return data;
    }

    /** Replaces the items; a null list means no items. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        scroller.forceFinished(true);
        int position = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        moveTo(position);
        reportedPosition = position;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /** Moves to the item at once (clamped to the items), without calling the listener. */
    public void setSelectedItemPosition(int position) {
        scroller.forceFinished(true);
        int clamped = Math.max(0, Math.min(position, data.size() - 1));
        moveTo(clamped);
        reportedPosition = clamped;
        invalidate();
    }

    /** The item in the middle row now, or -1 with no items. */
    public int getCurrentItemPosition() {
        if (data.isEmpty()) {
            return -1;
        }
        int position = Math.round(offset / (float) itemHeight);
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void moveTo(int position) {
        selectedPosition = Math.max(0, position);
        offset = selectedPosition * itemHeight;
    }

    private int maxOffset() {
        return Math.max(0, (data.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (Object item : data) {
            widest = Math.max(widest, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(widest) + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, linePaint);
        if (data.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int first = Math.max(0, offset / itemHeight - VISIBLE_ROWS / 2 - 1);
        int last = Math.min(data.size() - 1, offset / itemHeight + VISIBLE_ROWS / 2 + 1);
        int current = getCurrentItemPosition();
        float half = itemHeight * (VISIBLE_ROWS / 2f);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            if (distance > half + itemHeight) {
                continue;
            }
            float fade = Math.max(0.15f, 1f - distance / (half + itemHeight));
            textPaint.setColor(i == current ? COLOR_CURRENT : COLOR_OTHER);
            textPaint.setAlpha((int) (255 * (i == current ? 1f : fade)));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = event.getY();
                }
                if (dragging) {
                    offset = Math.max(0, Math.min(maxOffset(), offset + (int) (lastY - event.getY())));
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFling) {
                        scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                        int end = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                        scroller.setFinalY(Math.max(0, Math.min(maxOffset(), end)));
                        postInvalidateOnAnimation();
                    } else {
                        settle(getCurrentItemPosition());
                    }
                } else {
                    performClick();
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight);
                    settle(getCurrentItemPosition() + rows);
                }
                recycleTracker();
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(getCurrentItemPosition());
                recycleTracker();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Turns the wheel to the item (clamped), then reports it when it rests there. */
    private void settle(int position) {
        int target = Math.max(0, Math.min(position, data.size() - 1)) * itemHeight;
        if (target == offset) {
            restOn(getCurrentItemPosition());
            return;
        }
        scroller.startScroll(0, offset, 0, target - offset, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            offset = Math.max(0, Math.min(maxOffset(), scroller.getCurrY()));
            invalidate();
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        offset = Math.max(0, Math.min(maxOffset(), scroller.getFinalY()));
        int position = getCurrentItemPosition();
        if (offset != position * itemHeight) {
            settle(position);
        } else {
            restOn(position);
        }
    }

    private void restOn(int position) {
        if (position < 0) {
            return;
        }
        selectedPosition = position;
        offset = position * itemHeight;
        invalidate();
        if (position != reportedPosition) {
            reportedPosition = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
            restOn(getCurrentItemPosition());
        }
        super.onDetachedFromWindow();
    }
}
