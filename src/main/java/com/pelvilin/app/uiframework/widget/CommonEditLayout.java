/*
 * Builds a labelled input row from an inflated binding and configures it once, in the constructor,
 * from XML attributes. The public setters and getters then change or read the same bound views,
 * and callers reach the field and the right-hand text directly through the two view getters.
 */
package com.pelvilin.app.uiframework.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvilin.app.uiframework.R;
import com.pelvilin.app.uiframework.databinding.LayoutCommonEditBinding;

/**
 * A labelled input row: title, text field, an optional text on the right (a "get code" button)
 * and a bottom line. Set from XML (titleText, rightText, android:hint, android:inputType,
 * android:maxLength) or from code.
 */
public class CommonEditLayout extends FrameLayout {
    private final LayoutCommonEditBinding binding;

    public CommonEditLayout(Context context) {
        this(context, null);
    }

    public CommonEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        binding = LayoutCommonEditBinding.inflate(LayoutInflater.from(context), this, true);
        // With null attrs, from the one-argument constructor, every read falls back to its
        // default, so title and hint are set to null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonEditLayout);
        setTitleText(a.getString(R.styleable.CommonEditLayout_titleText));
        setEditHintText(a.getString(R.styleable.CommonEditLayout_android_hint));
        String right = a.getString(R.styleable.CommonEditLayout_rightText);
        // When rightText is absent or empty, tvRight keeps the visibility its layout declares.
        if (!TextUtils.isEmpty(right)) {
            binding.tvRight.setText(right);
            binding.tvRight.setVisibility(View.VISIBLE);
        }
        // -1 marks an absent attribute, so the field keeps the input type from its layout.
        int inputType = a.getInt(R.styleable.CommonEditLayout_android_inputType, -1);
        if (inputType != -1) binding.etContent.setInputType(inputType);
        int maxLength = a.getInt(R.styleable.CommonEditLayout_android_maxLength, -1);
        // setFilters replaces any existing filters; a maxLength of 0 or less leaves them
        // untouched.
        if (maxLength > 0) binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Recycle comes only after every attribute read, since the TypedArray must not be used
        // once recycled.
        a.recycle();
    }

    public void setTitleText(String title) {
        binding.tvTitle.setText(title);
    }

    public void setEditHintText(String hint) {
        binding.etContent.setHint(hint);
    }

    public void setEditText(String text) {
        binding.etContent.setText(text);
    }

    /** A disabled field shows its text but takes no input. */
    public void setEditEnable(boolean enable) {
        binding.etContent.setEnabled(enable);
    }

    /**
     * Trimmed, so "  abc " gives "abc" and whitespace-only input gives "".
     */
    public String getEditValue() {
        return binding.etContent.getText().toString().trim();
    }

    /**
     * Exposed so callers can set its click handling or text, for example passing it to a
     * TimeCount.
     */
    public TextView getRightText() {
        return binding.tvRight;
    }

    public EditText getEditText() {
        return binding.etContent;
    }
}
