/*
 * Text input that turns an inserted chunk equal to an emoji's content string into an image span
 * sized to the font, and otherwise moves image spans that the insertion overlaps. If a layout call
 * throws ArrayIndexOutOfBoundsException, the text is reset to a plain string, which drops its
 * spans, and the call is retried. Every text change, deletions included, is passed to the
 * OnTextChangedInterface, and height changes after the first layout go to the
 * OnSizeChangedListener.
 */
package com.pelvilin.module_im.leancloud.help.emoji;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public class EmojiEditText extends EditText {

    /**
     * Sentinels for mItemWidth and mItemHeight: WRAP_DRAWABLE uses the drawable's intrinsic size
     * and WRAP_FONT uses mFontHeight; any other value is taken as a pixel size.
     */
    public final static int WRAP_DRAWABLE = -1;
    public final static int WRAP_FONT = -2;

    private int mItemWidth;
    private int mItemHeight;
    private int mFontHeight;

    private Context mContext;
    /**
     * Only the two-argument constructor loads this list and mContext; with the other constructors
     * both stay null, so no emoji replacement happens.
     */
    private List<EmotionBean> emotionBeanList = null;

    OnTextChangedInterface onTextChangedInterface;

    OnSizeChangedListener onSizeChangedListener;

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Measured after super so the text size from the attributes is in effect; width and height
        // both start at this value, so images are square.
        mFontHeight = getFontHeight();//设置图片大小时，基于文字大小的
        mItemHeight = mFontHeight;
        mItemWidth = mItemHeight;
        if (emotionBeanList == null) {
            emotionBeanList = EmojiconHandler.getEmotionList();//获取表情集合
        }
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 on the first layout, so the listener fires only for later height changes.
        if(oldh > 0 && onSizeChangedListener != null){
            onSizeChangedListener.onSizeChanged();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
                                 int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (lengthAfter > 0) {
            boolean success = false;
            // The whole inserted chunk must equal one content string: inserting "ab" at start 3
            // compares text.substring(3, 5), so typing a multi-character code one key at a time
            // never matches.
            String emotionChar = text.toString().substring(start, start+lengthAfter);
            if (emotionBeanList != null)
            for (EmotionBean emotionBean : emotionBeanList) {
                if (!TextUtils.isEmpty(emotionBean.getContent()) && emotionBean.getContent().equals(emotionChar)) {
                    Drawable d = EmojiconHandler.getDrawable(mContext, emotionBean.getIconUrl());
                    if (d != null) {
                        int width, height;
                        // 设置表情的高度
                        if(mItemHeight == WRAP_DRAWABLE){
                            height = d.getIntrinsicHeight();
                        }else if(mItemHeight == WRAP_FONT){
                            height = mFontHeight;
                        }else{
                            height = mItemHeight;
                        }
                        // 设置表情的宽度
                        if(mItemWidth == WRAP_DRAWABLE){
                            width = d.getIntrinsicWidth();
                        }else if(mItemWidth == WRAP_FONT){
                            width = mFontHeight;
                        }else{
                            width = mItemWidth;
                        }
                        // With the default sizes, height and width are both mFontHeight, e.g. 49,
                        // giving 49 by 49 bounds.
                        d.setBounds(0, 0, height, width);//设置表情图片大小
                        VerticalImageSpan span = new VerticalImageSpan(d);
                        getText().setSpan(span, start, start + lengthAfter, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        success = true;
                    }
                }
            }
            // 未匹配到表情时，把输入位置之后的图片span移到新位置
            if(!success){
                // Example: after one character is typed at 5, a span now ending at 10 gives newEnd
                // 10 and is replaced by a span over 6 to 10. The replacement is a baseline-aligned
                // ImageSpan, not a VerticalImageSpan.
                ImageSpan spans[] = getText().getSpans(start, start+lengthAfter, ImageSpan.class);
                if(spans != null){
                    for(int i=0; i< spans.length; i++){
                        int newEnd = getText().getSpanEnd(spans[i]) + lengthAfter - 1;
                        if(start + lengthAfter >= 0 &&  newEnd > start + lengthAfter){
                            ImageSpan span = new ImageSpan(spans[i].getDrawable(), ImageSpan.ALIGN_BASELINE);
                            getText().removeSpan(spans[i]);
                            getText().setSpan(span, start + lengthAfter, newEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }

        }
        // This also runs for deletions, where lengthAfter is 0 and no span work is done.
        if (onTextChangedInterface != null) {
            onTextChangedInterface.onTextChanged(text);
        }
    }

    // 排版时若抛出ArrayIndexOutOfBoundsException，以纯文本重新设置后重试
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Resetting to a plain string drops every span. The overridden onTextChanged then sees
            // the whole text as one insertion, so an image comes back only if the entire text
            // equals one emoji's content. A second failure propagates.
            setText(getText().toString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setGravity(int gravity) {
        try {
            super.setGravity(gravity);
        } catch (ArrayIndexOutOfBoundsException e) {
            setText(getText().toString());
            super.setGravity(gravity);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            super.setText(text, type);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Retries through setText(CharSequence) with the plain string, so all spans of the
            // given text are lost.
            setText(text.toString());
        }
    }


    /**
     * 根据文字大小计算字体高度
     */
    private int getFontHeight(){
        Paint paint = new Paint();
        paint.setTextSize(getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height from the paint's font metrics, rounded up: bottom 10.2 and top -38.5 give
        // ceil(48.7) = 49.
        return (int)Math.ceil(fm.bottom - fm.top);
    }

    public interface OnTextChangedInterface {
        void onTextChanged(CharSequence text);
    }

    public void setOnTextChangedInterface(OnTextChangedInterface onTextChangedInterface) {
        this.onTextChangedInterface = onTextChangedInterface;
    }


    public interface OnSizeChangedListener {
        void onSizeChanged();
    }

    public void setOnSizeChangedListener(OnSizeChangedListener onSizeChangedListener){
        this.onSizeChangedListener = onSizeChangedListener;
    }

}
