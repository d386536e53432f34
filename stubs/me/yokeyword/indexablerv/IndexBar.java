/*
 * Part of the stand-in for indexablerv (me.yokeyword.indexablerv), which no Maven repository serves.
 * The side index bar of an IndexableLayout: its entries drawn one under another; touching or
 * dragging over an entry tells the listener that entry's number, and lifting the finger tells it
 * -1. The content description lists the entries, separated by spaces.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the entries as a vertically centred column of rows, each at most 16dp tall and shrunk so
 * all fit the padded height, and maps a touch's y back to a row with the same geometry, clamped to
 * the first or last entry. setEntries copies the list, caps the highlighted entry at the new last
 * index and asks for a new layout. A touch highlights its entry through setSelected and reports it
 * only when it differs from the one last reported, and while the finger is down the parent is
 * asked not to intercept the touch.
 */
final class IndexBar extends View {

    interface Listener {
        /** The touched entry, or -1 when the touch ends. */
        void onIndexTouched(int entry);
    }

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#2196F3");
    private static final int TOUCHED_BACKGROUND = Color.parseColor("#22000000");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float preferredRowHeight;
    private List<String> entries = new ArrayList<>();
    private int selected = -1;
    private int touched = -1;
    private boolean touching;
    private Listener listener;

    IndexBar(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        preferredRowHeight = 16 * context.getResources().getDisplayMetrics().density;
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    void setEntries(List<String> entries) {
        this.entries = new ArrayList<>(entries);
        selected = Math.min(selected, this.entries.size() - 1);
        StringBuilder description = new StringBuilder();
        for (String entry : this.entries) {
            if (description.length() > 0) {
                description.append(' ');
            }
            description.append(entry);
        }
        setContentDescription(description.toString());
        requestLayout();
        invalidate();
    }

    List<String> getEntries() {
        return entries;
    }

    void setSelected(int entry) {
        if (selected != entry) {
            selected = entry;
            invalidate();
        }
    }

    private float rowHeight() {
        if (entries.isEmpty()) {
            return preferredRowHeight;
        }
        float available = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.min(preferredRowHeight, available / entries.size());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = paint.measureText("W");
        for (String entry : entries) {
            widest = Math.max(widest, paint.measureText(entry));
        }
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight() + (int) (preferredRowHeight / 2);
        int height = (int) Math.ceil(entries.size() * preferredRowHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (entries.isEmpty()) {
            return;
        }
        if (touching) {
            canvas.drawColor(TOUCHED_BACKGROUND);
        }
        float row = rowHeight();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - row * entries.size()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float shift = -(fm.ascent + fm.descent) / 2f;
        float x = getWidth() / 2f;
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(i == selected ? SELECTED_COLOR : TEXT_COLOR);
            paint.setFakeBoldText(i == selected);
            canvas.drawText(entries.get(i), x, top + row * i + row / 2f + shift, paint);
        }
    }

    private int entryAt(float y) {
        float row = rowHeight();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - row * entries.size()) / 2f;
        int entry = (int) Math.floor((y - top) / row);
        return Math.max(0, Math.min(entries.size() - 1, entry));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (entries.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touching = true;
                int entry = entryAt(event.getY());
                if (entry != touched) {
                    touched = entry;
                    setSelected(entry);
                    if (listener != null) {
                        listener.onIndexTouched(entry);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                touched = -1;
                invalidate();
                if (listener != null) {
                    listener.onIndexTouched(-1);
                }
                return true;
            default:
                return true;
        }
    }
}
