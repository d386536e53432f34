/*
 * Stand-in for SwitchView (ch.ielse.view), which no Maven repository serves. Written from this
 * project's callers only.
 * SwitchView: an on/off switch drawn as a rounded track with a round thumb. A tap (or
 * performClick) flips it, with a short slide of the thumb, and then tells the listener
 * toggleToOn / toggleToOff; the listener may set the state again with setOpened. setOpened sets the
 * state at once and toggleSwitch slides to it; neither calls the listener.
 */
package ch.ielse.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the state in opened and the thumb position in fraction, which onDraw reads to blend the
 * track colour from COLOR_OFF to COLOR_ON and to place the thumb. animateTo drives fraction with a
 * ValueAnimator whose length scales with the distance left, so a full slide takes 201 ms.
 * cancelAnimation removes the listeners before cancelling, so a cancelled slide never overwrites
 * what setOpened set. Detaching during a slide jumps straight to the end state. The content
 * description follows the state, and the preferred size is 51 by 31 dp plus padding.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private static final int COLOR_ON = Color.parseColor("#4CD864");
    private static final int COLOR_OFF = Color.parseColor("#E3E3E3");
    private static final int COLOR_THUMB = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    /** Thumb position, 0 = off side, 1 = on side. */
    private float fraction;
    private ValueAnimator animator;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
        updateDescription();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /** Sets the state without animation and without calling the listener. */
    public void setOpened(boolean opened) {
        cancelAnimation();
        this.opened = opened;
        fraction = opened ? 1f : 0f;
        updateDescription();
        invalidate();
    }

    /** Slides to the state without calling the listener. */
    public void toggleSwitch(boolean opened) {
        if (this.opened == opened && animator == null) {
            setOpened(opened);
            return;
        }
        this.opened = opened;
        updateDescription();
        animateTo(opened ? 1f : 0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                return true;
            case MotionEvent.ACTION_UP:
                boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight();
                setPressed(false);
                if (inside) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return true;
        }
    }

    /** A tap: flips the state, then tells the listener. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (!isEnabled()) {
            return false;
        }
        boolean newState = !opened;
        toggleSwitch(newState);
        if (listener != null) {
            if (newState) {
                listener.toggleToOn(this);
            } else {
                listener.toggleToOff(this);
            }
        }
        return true;
    }

    private void animateTo(float target) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration((long) (200 * Math.abs(target - fraction)) + 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        final float end = target;
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                fraction = end;
                animator = null;
                invalidate();
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.removeAllListeners();
            a.cancel();
        }
    }

    private void updateDescription() {
        setContentDescription(opened ? "on" : "off");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            setOpened(opened);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (51 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (31 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float radius = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(COLOR_OFF, COLOR_ON, fraction));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);

        float inset = Math.max(1f, h * 0.06f);
        float thumbRadius = radius - inset;
        float cx = left + radius + (w - 2 * radius) * fraction;
        paint.setColor(COLOR_THUMB);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    private static int blend(int from, int to, float f) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }
}
