/*
 * Stand-in for com.fondesa:recycler-view-divider 2.x (not served): the divider decoration built by
 * RecyclerViewDivider.with(context).color(c).size(px).inset(start, end).hideLastDivider().build()
 * and added with addTo(recyclerView). Only those members, which the project calls.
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

/**
 * Draws a divider of one colour and size after each item: below it in vertical lists, to its right
 * in horizontal ones, and both in grids (no right divider after a row's last column). The inset
 * shortens each divider at its start and end.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int color;
    private final int size;
    private final int insetStart;
    private final int insetEnd;
    private final boolean hideLastDivider;
    private final Paint paint = new Paint();

    private RecyclerViewDivider(Builder builder) {
        color = builder.color;
        size = builder.size;
        insetStart = builder.insetStart;
        insetEnd = builder.insetEnd;
        hideLastDivider = builder.hideLastDivider;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public static Builder with(@NonNull Context context) {
        return new Builder(context);
    }

    /**
     * Adds this decoration to the list; adding it again to the same list does not draw it twice.
     */
    public void addTo(@NonNull RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(this);
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int count = state.getItemCount();
        if (lm instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) lm).getSpanCount();
            boolean lastColumn = (position + 1) % spanCount == 0;
            boolean lastRow = position >= count - ((count - 1) % spanCount + 1);
            outRect.set(0, 0, lastColumn ? 0 : size, hideLastDivider && lastRow ? 0 : size);
            return;
        }
        if (hideLastDivider && position == count - 1) {
            return;
        }
        if (isHorizontal(lm)) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (size <= 0 || Color.alpha(color) == 0) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean grid = lm instanceof GridLayoutManager;
        boolean horizontal = !grid && isHorizontal(lm);
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            offsets.setEmpty();
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            if (offsets.bottom > 0 && !horizontal) {
                c.drawRect(left + (grid ? 0 : insetStart), bottom, right - (grid ? 0 : insetEnd), bottom + offsets.bottom, paint);
            }
            if (offsets.right > 0 && (horizontal || grid)) {
                c.drawRect(right, top + (grid ? 0 : insetStart), right + offsets.right,
                        bottom + (grid ? offsets.bottom : -insetEnd), paint);
            }
        }
    }

    private static boolean isHorizontal(RecyclerView.LayoutManager lm) {
        return lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    public static class Builder {
        private int color = 0xFFE5E5E5;
        private int size = 1;
        private int insetStart;
        private int insetEnd;
        private boolean hideLastDivider;

        Builder(Context context) {
            size = Math.max(1, (int) (context.getResources().getDisplayMetrics().density + 0.5f));
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Thickness in pixels.
         */
        public Builder size(int size) {
            this.size = size;
            return this;
        }

        /**
         * Pixels left free at the divider's start and end.
         */
        public Builder inset(int start, int end) {
            this.insetStart = start;
            this.insetEnd = end;
            return this;
        }

        public Builder hideLastDivider() {
            this.hideLastDivider = true;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
