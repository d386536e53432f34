/*
 * Stand-in for RecyclerViewDivider (com.fondesa.recyclerviewdivider), which no Maven repository
 * serves. Written from this project's callers only.
 * RecyclerViewDivider: an ItemDecoration built by with(context).color().size().inset()
 * .hideLastDivider().build() and added with addTo(recyclerView). In a linear list it leaves a gap of
 * `size` pixels after every item (below it, or to its right in a horizontal list) and paints it in
 * `color`, leaving `inset` start/end pixels of the gap unpainted at its ends. In a grid it also
 * leaves `size` pixels between columns, shared so that every cell keeps the same width, and the gap
 * after the last row (or column) too. hideLastDivider() drops the gap after the last item (the
 * last row in a grid). Defaults: 1dp, light grey, no inset, last divider shown.
 * The static with(...) is also reachable as RecyclerViewDivider.Companion.with(...).
 */
package com.fondesa.recyclerviewdivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final int size;
    private final int insetStart;
    private final int insetEnd;
    private final boolean hideLastDivider;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();
    private final Rect offsets = new Rect();

    private RecyclerViewDivider(Builder builder) {
        size = Math.max(0, builder.size);
        insetStart = Math.max(0, builder.insetStart);
        insetEnd = Math.max(0, builder.insetEnd);
        hideLastDivider = builder.hideLastDivider;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** Adds this divider to the list (once). */
    public void addTo(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        computeOffsets(outRect, view, parent, state);
    }

    private void computeOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        out.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || size == 0 || count == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int spans = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int spanIndex = lookup.getSpanIndex(position, spans);
            int spanSize = lookup.getSpanSize(position);
            boolean lastLine = lookup.getSpanGroupIndex(position, spans) == lookup.getSpanGroupIndex(count - 1, spans);
            int before = spanIndex * size / spans;
            int after = size - (spanIndex + spanSize) * size / spans;
            int end = lastLine && hideLastDivider ? 0 : size;
            if (grid.getOrientation() == RecyclerView.VERTICAL) {
                out.set(rtl ? after : before, 0, rtl ? before : after, end);
            } else {
                out.set(0, before, rtl ? 0 : end, after);
                if (rtl) {
                    out.left = end;
                }
            }
            return;
        }
        int end = position == count - 1 && hideLastDivider ? 0 : size;
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            if (rtl) {
                out.left = end;
            } else {
                out.right = end;
            }
        } else {
            out.bottom = end;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (size == 0 || Color.alpha(paint.getColor()) == 0) {
            return;
        }
        boolean rtl = parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = rtl ? insetEnd : insetStart;
        int right = rtl ? insetStart : insetEnd;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            computeOffsets(offsets, child, parent, state);
            if (offsets.left == 0 && offsets.top == 0 && offsets.right == 0 && offsets.bottom == 0) {
                continue;
            }
            int tx = Math.round(child.getTranslationX());
            int ty = Math.round(child.getTranslationY());
            int vl = child.getLeft() + tx;
            int vt = child.getTop() + ty;
            int vr = child.getRight() + tx;
            int vb = child.getBottom() + ty;
            // Horizontal gaps (above/below the item) are inset at their left and right ends.
            if (offsets.bottom > 0) {
                drawRect(canvas, vl - offsets.left + left, vb, vr + offsets.right - right, vb + offsets.bottom);
            }
            if (offsets.top > 0) {
                drawRect(canvas, vl - offsets.left + left, vt - offsets.top, vr + offsets.right - right, vt);
            }
            // Vertical gaps (beside the item) are inset at their top and bottom ends in a horizontal list.
            boolean horizontalList = !(parent.getLayoutManager() instanceof GridLayoutManager)
                    && parent.getLayoutManager() instanceof LinearLayoutManager
                    && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
            int top = horizontalList ? insetStart : 0;
            int bottom = horizontalList ? insetEnd : 0;
            if (offsets.right > 0) {
                drawRect(canvas, vr, vt + top, vr + offsets.right, vb - bottom);
            }
            if (offsets.left > 0) {
                drawRect(canvas, vl - offsets.left, vt + top, vl, vb - bottom);
            }
        }
    }

    private void drawRect(Canvas canvas, int l, int t, int r, int b) {
        if (r > l && b > t) {
            bounds.set(l, t, r, b);
            canvas.drawRect(bounds, paint);
        }
    }

    /** Builder of a divider; see the file comment for the defaults. */
    public static class Builder {
        private int color = Color.parseColor("#E0E0E0");
        private int size;
        private int insetStart;
        private int insetEnd;
        private boolean hideLastDivider;

        Builder(Context context) {
            size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        }

        /** Colour of the divider (an ARGB colour int). */
        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** Thickness of the divider in pixels. */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /** Unpainted pixels at the start and at the end of each divider. */
        public Builder inset(int start, int end) {
            this.insetStart = start;
            this.insetEnd = end;
            return this;
        }

        /** No divider after the last item (the last row of a grid). */
        public Builder hideLastDivider() {
            this.hideLastDivider = true;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }

    /** Lets Kotlin callers write RecyclerViewDivider.Companion.with(context). */
    public static final class Companion {
        private Companion() {
        }

        public static Builder with(Context context) {
            return new Builder(context);
        }
    }
}
