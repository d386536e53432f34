/*
 * Draws a filled, rounded badge in the top-right corner of its own bounds, either as a bare dot or
 * with a short count, and sizes itself to fit that badge. Constructors set the defaults and then
 * apply XML attributes. showBadge turns a number into badge text, and measureText derives
 * badgeWidth and badgeHeight from that text and BADGE_HEIGHT. Both onMeasure and drawTextBadge
 * read those two fields, while the chainable setters change paints or fields that take effect on
 * the next draw.
 */
package com.pelvilin.app.uiframework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pelvilin.app.uiframework.R;

public class BadgeView extends View {

    /**
     * Counts above this are shown as the fixed text "99+" instead of their digits.
     */
    private static final int MAX_SIZE = 99;

    private Paint mBadgeBgColorPaint;
    private Paint mBadgeTextPaint;
    private Paint mBadgeBorderPaint;

    private boolean mIsShowBadge;
    private int mBadgeBgColor;
    private int mBadgeTextColor;
    private int mBadgeBordercolor;
    private int mBadgeTextSize;
    private int mBadgePadding;
    private int mBorderWidth;
    /**
     * Badge height in pixels, defaulting to the dp_16 dimension; it is also passed as the corner
     * radius, and setDotRadiusOrColor replaces it with twice the given radius.
     */
    int BADGE_HEIGHT;
    private String mBadgeText;
    private RectF mBadgeRectF;
    private Rect mBadgeNumberRect;

    /**
     * Last size computed by measureText; both stay 0 until it first runs, so a badge never shown
     * measures as a square one border width wide.
     */
    int badgeWidth;
    int badgeHeight;

    public BadgeView(Context context) {
        super(context);
        init(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Defaults must be set first, because each XML attribute is read with the current field value
     * as its fallback.
     */
    private void init(Context context, AttributeSet attrs) {
        initDefaultAttrs();
        initCustomAttrs(context, attrs);
    }

    private void initCustomAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = typedArray.getIndex(i);
            initCustomAttr(attr, typedArray);
        }
        typedArray.recycle();
    }

    /**
     * Text color, text size and the border attributes go through the setters so their paints
     * change too; background color and padding only set the field, and the background paint takes
     * its color in drawTextBadge.
     */
    private void initCustomAttr(int attr, TypedArray typedArray) {
        if (attr == R.styleable.BadgeView_badge_bgColor) {
            mBadgeBgColor = typedArray.getColor(attr, mBadgeBgColor);
        } else if (attr == R.styleable.BadgeView_badge_textColor) {
            setBagdeTextColor(typedArray.getColor(attr, mBadgeTextColor));
        } else if (attr == R.styleable.BadgeView_badge_textSize) {
            setBagdeTextSize(typedArray.getDimensionPixelSize(attr, mBadgeTextSize));
        } else if (attr == R.styleable.BadgeView_badge_padding) {
            mBadgePadding = typedArray.getDimensionPixelSize(attr, mBadgePadding);
        } else if (attr == R.styleable.BadgeView_badge_borderWidth) {
            setBorderWidth(typedArray.getDimensionPixelSize(attr, mBorderWidth));
        } else if (attr == R.styleable.BadgeView_badge_borderColor) {
            setBadgeBorderColor(typedArray.getColor(attr, mBadgeBordercolor));
        }
    }

    private void initDefaultAttrs() {
        BADGE_HEIGHT = getResources().getDimensionPixelSize(R.dimen.dp_16);

        mIsShowBadge = false;
        mBadgeBgColor = getResources().getColor(R.color.color_F93E3F);
        mBadgeTextColor = Color.WHITE;
        mBadgeBordercolor = Color.WHITE;
        mBadgeNumberRect = new Rect();
        mBadgeRectF = new RectF();
        mBadgeTextSize = getResources().getDimensionPixelSize(R.dimen.dp_11);
        mBadgePadding = getResources().getDimensionPixelSize(R.dimen.dp_3);
        mBorderWidth = getResources().getDimensionPixelSize(R.dimen.dp_3);
        mBadgeText = null;

        mBadgeBgColorPaint = new Paint();
        mBadgeBgColorPaint.setAntiAlias(true);
        mBadgeBgColorPaint.setStyle(Paint.Style.FILL);
        mBadgeBgColorPaint.setTextAlign(Paint.Align.CENTER);

        mBadgeBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBadgeBorderPaint.setStyle(Paint.Style.STROKE);
        mBadgeBorderPaint.setColor(mBadgeBordercolor);
        mBadgeBorderPaint.setStrokeWidth(mBorderWidth);

        mBadgeTextPaint = new Paint();
        mBadgeTextPaint.setAntiAlias(true);
        mBadgeTextPaint.setStyle(Paint.Style.FILL);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
        mBadgeTextPaint.setTextSize(mBadgeTextSize);
        mBadgeTextPaint.setColor(mBadgeTextColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBadge(canvas);
    }

    public void drawBadge(Canvas canvas) {
        if (mIsShowBadge) {
            drawTextBadge(canvas);
        }
    }

    /**
     * Re-measures on every draw, so a new BADGE_HEIGHT shows up here. Example with badgeWidth 64,
     * badgeHeight 48, border 6 and a view 70 wide: left = 70 - 64 - 3 = 3, right 67, top 3, bottom
     * 51, so the stroke, centered on the rect edge, ends at 70.
     */
    private void drawTextBadge(Canvas canvas) {
        measureText();
        mBadgeRectF.left = getWidth() - badgeWidth - mBorderWidth/2;
        mBadgeRectF.right = mBadgeRectF.left + badgeWidth;
        mBadgeRectF.top = mBorderWidth/2;
        mBadgeRectF.bottom = badgeHeight + mBorderWidth/2;

        mBadgeBgColorPaint.setColor(mBadgeBgColor);
        // Fill first, then the stroke on the same rect so the border sits over the fill edge; the
        // corner radius is the full badge height.
        canvas.drawRoundRect(mBadgeRectF, BADGE_HEIGHT, BADGE_HEIGHT, mBadgeBgColorPaint);
        // A border width of 0 skips the stroke entirely.
        if (mBorderWidth > 0) {
            canvas.drawRoundRect(mBadgeRectF, BADGE_HEIGHT, BADGE_HEIGHT, mBadgeBorderPaint);
        }

        if (!TextUtils.isEmpty(mBadgeText)) {
            // The text paint is center-aligned, so x is the horizontal middle; badgeWidth/2 is
            // integer division.
            float x = mBadgeRectF.left + badgeWidth/2;
            Paint.FontMetrics metrics = mBadgeTextPaint.getFontMetrics();
            // Offsets the baseline so the middle of the font's top-to-bottom box sits on the
            // badge's vertical center; with top -20 and bottom 5 it is 25/2 - 5 = 7.5, putting the
            // baseline 7.5 px below center.
            float mtH = (metrics.bottom - metrics.top) / 2 - metrics.bottom;
            float y = mBadgeRectF.centerY() + mtH;
            canvas.drawText(mBadgeText, x, y, mBadgeTextPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's specs are not used for the result: the size is always the last measured
        // badge plus one border width, e.g. 64+6 by 48+6.
        setMeasuredDimension(badgeWidth + mBorderWidth, badgeHeight + mBorderWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Set the Dot of the badgeView
     */
    public BadgeView setDotRadiusOrColor(int radius, int color) {
        // The diameter becomes the new badge height, so radius 8 gives a 16 px dot; the drawn rect
        // picks it up on the next draw through measureText.
        BADGE_HEIGHT = radius * 2;
        setBagdeBgColor(color);
        return this;
    }

    public void hideBadge() {
        // Only clears the flag; the measured size stays as it was.
        mIsShowBadge = false;
        invalidate();
    }

    public boolean isShow() {
        return mIsShowBadge;
    }

    /**
     * Show a badge
     */
    public BadgeView showBadge(Integer number) {
        // Traced: null gives empty text, drawn as a bare dot; 150 gives "99+"; 0 hides the badge
        // and leaves the earlier text in place; 7 gives "7"; a negative value such as -3 falls to
        // the last branch and becomes "-3".
        mIsShowBadge = true;
        if (number == null) {
            mBadgeText = "";
        } else if (number > MAX_SIZE) {
            mBadgeText = "99+";
        }else if(number == 0){
            mIsShowBadge = false;
        }else {
            mBadgeText = "" + number;
        }
        // Must run before requestLayout, because onMeasure reads badgeWidth and badgeHeight
        // without recomputing them.
        measureText();
        requestLayout();
        invalidate();
        return this;
    }

    /**
     * Null or empty text measures as "", so dots and single characters get a square badge. With
     * BADGE_HEIGHT 48, "7" gives 48 by 48, while "12" and "99+" both give 4*48/3 = 64 by 48.
     */
    private void measureText() {
        String measureText = "";
        measureText = !TextUtils.isEmpty(mBadgeText) ? mBadgeText : measureText;
        mBadgeTextPaint.getTextBounds(measureText, 0, measureText.length(), mBadgeNumberRect);
        badgeHeight = BADGE_HEIGHT;

        if (measureText.length() <= 1) {
            badgeWidth = badgeHeight;
        } else {
            badgeWidth = 4 * BADGE_HEIGHT / 3;
        }
    }

    public BadgeView setBagdeBgColor(int color) {
        mBadgeBgColor = color;
        mBadgeBgColorPaint.setColor(mBadgeBgColor);
        return this;
    }

    public BadgeView setBagdeTextColor(int color) {
        mBadgeTextColor = color;
        mBadgeTextPaint.setColor(mBadgeTextColor);
        return this;
    }

    /**
     * Badge numeber text size，unit：pix
     */
    public BadgeView setBagdeTextSize(int size) {
        mBadgeTextSize = size;
        mBadgeTextPaint.setTextSize(mBadgeTextSize);
        return this;
    }

    /**
     * text extra padding with the edge of badge, unit：pix
     */
    public BadgeView setBadgePadding(int padding) {
        mBadgePadding = padding;
        invalidate();
        return this;
    }

    public BadgeView setBadgeBorderColor(int borderColor) {
        mBadgeBordercolor = borderColor;
        mBadgeBorderPaint.setColor(mBadgeBordercolor);
        return this;
    }

    public BadgeView setBorderWidth(int border) {
        // The border width also sets the half-width inset in drawTextBadge and the extra size in
        // onMeasure, not just the stroke width.
        mBorderWidth = border;
        mBadgeBorderPaint.setStrokeWidth(mBorderWidth);
        return this;
    }
}
