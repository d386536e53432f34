/*
 * Collapses long text to a set number of lines, ending the last shown line with a clickable expand
 * label, and swaps in the full text plus a close label when that label is tapped. onMeasure does
 * the work: it records the caller's full text and builds both spannable forms from the current
 * layout. On its first overflowing pass it applies the collapsed form, and the two click spans
 * then switch between the forms and set the measured height. mIsFirst keeps later measures from
 * collapsing the text again once it has been expanded.
 */
package com.pelvilin.app.uiframework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pelvilin.app.uiframework.R;
import com.pelvilin.app.uiframework.util.span.OnClickableSpan;

/**
 * @description: 展开收起TextView
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String DEFAULT_EXPAND_TEXT = "...展开";
    private static final  String DEFAULT_CLOSE_TEXT = "...关闭";
    /**
     * Lines kept visible in the collapsed form unless maxExpandLines overrides it.
     */
    private static final int DEFAULT_MAX_SHOW_LINES = 3;
    private static final int DEFAULT_EXPAND_TEXT_COLOR = R.color.color_white;

    private int mExpandTextColor;
    private String mExpandText = DEFAULT_EXPAND_TEXT;
    private String mOriginText = "";
    private int mMaxShowLines = DEFAULT_MAX_SHOW_LINES;

    private boolean mShowExpand = true;
    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExpandTextView(Context context) {
        this(context, null);
    }


    /**
     * Attributes are read only when attrs is non-null, so the one-argument constructor keeps the
     * color_white label color, the default label, three lines and expansion enabled; an empty
     * expandText attribute also keeps the default label.
     */
    private void init(Context context, @Nullable AttributeSet attrs) {
        mExpandTextColor = ContextCompat.getColor(context, DEFAULT_EXPAND_TEXT_COLOR);
        setTextIsSelectable(true);//增加可选择的文字区域
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0,0);
            mExpandTextColor = arr.getColor(R.styleable.ExpandTextView_expandTextColor, ContextCompat.getColor(context, DEFAULT_EXPAND_TEXT_COLOR));
            String text = arr.getString(R.styleable.ExpandTextView_expandText);
            if (!TextUtils.isEmpty(text)) {
                mExpandText = text;
            }
            mMaxShowLines = arr.getInt(R.styleable.ExpandTextView_maxExpandLines,  DEFAULT_MAX_SHOW_LINES);

            mShowExpand = arr.getBoolean(R.styleable.ExpandTextView_showExpand, true);
            arr.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Captured from the caller's text. The collapsed and expanded texts this view sets itself
        // do not replace the full text used for the expanded state.
        String shown = getText().toString();
        if (TextUtils.isEmpty(mOriginText)
                || !shown.endsWith(mExpandText) && !shown.equals(mOriginText + DEFAULT_CLOSE_TEXT)) {
            mOriginText = shown;
        }
        // 无文字内容不处理
        if (!mShowExpand || TextUtils.isEmpty(getText().toString()) || getMeasuredWidth() == 0) {
            return;
        }

        if ((getLayout() != null && getLayout().getLineCount() > mMaxShowLines)) {
            // Index of the last character on the last visible line, stepping back over a trailing
            // newline so the label follows the text; e.g. a line ending at 120 gives 119, or 118
            // if that character is '\n'.
            int position = getLayout().getLineEnd(mMaxShowLines - 1) - 1;
            if (getText().charAt(position) == '\n') {
                position--;
            }

            int start = getLayout().getLineStart(mMaxShowLines - 1);
            // Only the last visible line is trimmed; the earlier lines are kept whole as the
            // prefix.
            String text = getText().toString().substring(start, position + 1);

            String ellipsizeText = text + mExpandText;
            // Drops one character at a time until line plus label fit the layout width, stopping
            // at an empty line so a label wider than the view cannot loop forever.
            while (getPaint().measureText(ellipsizeText) > getLayout().getWidth() && !text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
                ellipsizeText = text + mExpandText;
            }
            final String prefix = getText().subSequence(0, start).toString();
            final String openText = prefix + ellipsizeText;
            final SpannableString openSP = new SpannableString(openText);
            // The expanded form always ends with the fixed close label, not the expandText
            // attribute.
            final String closeText = mOriginText + DEFAULT_CLOSE_TEXT;
            final SpannableString closeSP = new SpannableString(closeText);
            // Each click span covers only the last two characters of its text, e.g. "展开" of the
            // default label.
            openSP.setSpan(new OnClickableSpan(mExpandTextColor) {
                @Override
                public void onClick(View widget) {
                    // Cleared so later onMeasure passes keep the expanded text instead of
                    // re-applying the collapsed one.
                    mIsFirst = false;
                    setText(closeText);
                    //计算高度
                    int height = getLayout().getLineTop(mMaxShowLines) + getCompoundPaddingTop() + getCompoundPaddingBottom();
                    setMeasuredDimension(getMeasuredWidth(), height);
                    setText(closeSP);

                }
            }, openText.length()-2, openText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            closeSP.setSpan(new OnClickableSpan(mExpandTextColor) {
                @Override
                public void onClick(View widget) {
                    setText(openText);

                    //计算高度
                    int height = getLayout().getLineTop(mMaxShowLines) + getCompoundPaddingTop() + getCompoundPaddingBottom();
                    setMeasuredDimension(getMeasuredWidth(), height);
                    setText(openSP);

                }
            }, closeText.length()-2, closeText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // Only measures made before the first expand click apply the collapsed form.
            if(mIsFirst){
                //计算高度
                int height = getLayout().getLineTop(mMaxShowLines) + getCompoundPaddingTop() + getCompoundPaddingBottom();
                setMeasuredDimension(getMeasuredWidth(), height);
                setText(openSP);
            }
        }
    }
    /**
     * Starts true; the expand click clears it and nothing in the view sets it back.
     */
    private boolean mIsFirst = true;

    public boolean isShowExpand() {
        return mShowExpand;
    }

    public void setShowExpand(boolean showExpand) {
        // Takes effect on the next onMeasure; text already shown is not changed here.
        mShowExpand = showExpand;
    }
}
