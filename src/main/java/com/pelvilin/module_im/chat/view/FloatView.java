package com.pelvilin.module_im.chat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * One bubble of the browser float (FloatLayout): a filled circle of the given size, centred in the
 * box FloatLayout lays it out in. A bubble that is not the only one (setIsOnly(false)) leaves out a
 * wedge of the given angle, pointing in the direction set by setRotation/setRotat (degrees,
 * clockwise from the right, as View rotation), where the next bubble overlaps it.
 */
public class FloatView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int size;
    private boolean isOnly = true;
    private int angle;
    private int rotation;

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#B3B3B3"));
    }

    /**
     * Diameter in px; 0 fills the smaller side of the view.
     */
    public void setSize(int size) {
        this.size = size;
        requestLayout();
        invalidate();
    }

    /**
     * true draws the whole circle, false leaves out the wedge.
     */
    public void setIsOnly(boolean isOnly) {
        this.isOnly = isOnly;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Width of the left-out wedge in degrees.
     */
    public void setAngle(int angle) {
        this.angle = angle;
        invalidate();
    }

    /**
     * Direction of the wedge in degrees. Only the drawing turns; the view itself stays upright.
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
        invalidate();
    }

    /**
     * Same as setRotation(int).
     */
    public void setRotat(int rotation) {
        setRotation(rotation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (size > 0) {
            setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float diameter = size > 0 ? size : Math.min(width, height);
        if (diameter <= 0) {
            return;
        }
        float left = (width - diameter) / 2f;
        float top = (height - diameter) / 2f;
        oval.set(left, top, left + diameter, top + diameter);
        if (isOnly || angle <= 0) {
            canvas.drawOval(oval, paint);
        } else {
            int sweep = 360 - Math.min(angle, 359);
            canvas.drawArc(oval, rotation + angle / 2f, sweep, true, paint);
        }
    }
}
