/*
 * Stand-in for QBadgeView (q.rorbin.badgeview), which no Maven repository serves. Written from this
 * project's callers only.
 * QBadgeView: a red round badge with a white number, drawn over the top-right corner of the view
 * it is bound to. bindTarget(view) puts the badge over that view (a target that is a FrameLayout,
 * RelativeLayout or ConstraintLayout gets the badge as its top child; any other target is wrapped
 * in a FrameLayout that takes its place and layout parameters). setBadgeNumber(n) shows n (99+
 * above 99) and hides the badge for 0 or less. The shown text is also the content description.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public class QBadgeView extends View {
    private static final int BADGE_COLOR = Color.parseColor("#F44336");

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private int number;
    private String text = "";

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(BADGE_COLOR);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        setVisibility(GONE);
    }

    /** Puts the badge over the target; binding to the target it already covers changes nothing. */
    public QBadgeView bindTarget(View target) {
        if (target == null) {
            throw new IllegalArgumentException("target == null");
        }
        ViewParent current = getParent();
        if (current == target || (current instanceof BadgeContainer && ((BadgeContainer) current).target == target)) {
            return this;
        }
        if (current instanceof ViewGroup) {
            ((ViewGroup) current).removeView(this);
        }
        if (target instanceof FrameLayout || target instanceof RelativeLayout || target instanceof ConstraintLayout) {
            ViewGroup group = (ViewGroup) target;
            ViewGroup.LayoutParams lp;
            if (group instanceof ConstraintLayout) {
                ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(0, 0);
                clp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                clp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                clp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                clp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                lp = clp;
            } else if (group instanceof RelativeLayout) {
                lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            group.addView(this, lp);
        } else {
            ViewParent parent = target.getParent();
            if (!(parent instanceof ViewGroup)) {
                throw new IllegalStateException("the target must be in a layout");
            }
            ViewGroup parentGroup = (ViewGroup) parent;
            int index = parentGroup.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parentGroup.removeView(target);
            BadgeContainer container = new BadgeContainer(getContext(), target);
            container.setId(View.NO_ID);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parentGroup.addView(container, index, targetParams);
        }
        bringToFront();
        return this;
    }

    /** Shows the number (99+ above 99); 0 or less hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        text = number <= 0 ? "" : (number > 99 ? "99+" : String.valueOf(number));
        setContentDescription(text);
        setVisibility(number > 0 ? VISIBLE : GONE);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number <= 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = Math.max(textHeight, textPaint.getTextSize()) + dp(4);
        float width = Math.max(height, textPaint.measureText(text) + dp(8));
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        badgeRect.set(right - width, top, right, top + height);
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        float baseline = badgeRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Takes the place of a target that cannot hold the badge itself. */
    private static final class BadgeContainer extends FrameLayout {
        final View target;

        BadgeContainer(Context context, View target) {
            super(context);
            this.target = target;
        }
    }
}
