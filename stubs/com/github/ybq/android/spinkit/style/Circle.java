/*
 * Stand-in for com.github.ybq:Android-SpinKit (not served): the Circle style, twelve dots on a
 * ring that grow and shrink one after the other. Only the no-argument constructor is called.
 */
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Animated drawable: ProgressBar starts it through Animatable when it shows it.
 */
public class Circle extends Drawable implements Animatable {
    private static final int COUNT = 12;
    private static final long DURATION = 1200L;
    private static final int COLOR = 0xFF999999;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;

    public Circle() {
        paint.setColor(COLOR);
        paint.setStyle(Paint.Style.FILL);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // Each dot is at most a sixth of the ring's diameter; the ring leaves room for it.
        float maxDot = size / 12f;
        float ring = size / 2f - maxDot;
        for (int i = 0; i < COUNT; i++) {
            // Dot i peaks when progress reaches i / COUNT, then shrinks over the next half turn.
            float phase = (progress - (float) i / COUNT + 1f) % 1f;
            float scale = phase < 0.5f ? 1f - phase * 2f : 0f;
            double angle = Math.toRadians(i * 360.0 / COUNT - 90.0);
            float x = cx + (float) (ring * Math.cos(angle));
            float y = cy + (float) (ring * Math.sin(angle));
            canvas.drawCircle(x, y, maxDot * scale, paint);
        }
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.end();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
