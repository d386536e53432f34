package com.pelvilin.app.uiframework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Spinning "sending" indicator: twelve spokes fading round a circle, turning once a second
 * while the view is shown. 20dp square unless sized otherwise.
 */
public class RotateView extends View {
    private static final int SPOKES = 12;
    private static final long TURN_MS = 1000;
    private static final int DEFAULT_SIZE_DP = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.GRAY;

    public RotateView(Context context) {
        this(context, null);
    }

    public RotateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Colour of the spokes (grey by default). */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        paint.setStrokeWidth(Math.max(1f, radius / 5f));
        // The head spoke moves one step every TURN_MS / SPOKES; those behind it fade out.
        int head = (int) ((SystemClock.uptimeMillis() % TURN_MS) * SPOKES / TURN_MS);
        int save = canvas.save();
        canvas.rotate(head * 360f / SPOKES, cx, cy);
        for (int i = 0; i < SPOKES; i++) {
            int alpha = 255 - i * 200 / SPOKES;
            paint.setColor(color);
            paint.setAlpha(Color.alpha(color) * alpha / 255);
            canvas.drawLine(cx, cy - radius * 0.5f, cx, cy - radius + paint.getStrokeWidth() / 2, paint);
            canvas.rotate(-360f / SPOKES, cx, cy);
        }
        canvas.restoreToCount(save);
        if (isShown()) {
            postInvalidateDelayed(TURN_MS / SPOKES);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }
}
