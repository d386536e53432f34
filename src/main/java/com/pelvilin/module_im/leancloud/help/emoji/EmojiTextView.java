/*
 * Text view that, before display, passes any non-empty text through EmojiconHandler.addEmojis on a
 * SpannableStringBuilder sized by this view's font height; null or empty text goes straight to
 * TextView.
 */
package com.pelvilin.module_im.leancloud.help.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's single-argument setText calls this two-argument form, so plain setText calls
        // get emoji spans too.
        if(!TextUtils.isEmpty(text)){
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            EmojiconHandler.addEmojis(getContext(),spannableStringBuilder, EmojiconHandler.getFontHeight(this));
            text = spannableStringBuilder;
        }
        super.setText(text, type);
    }
}
