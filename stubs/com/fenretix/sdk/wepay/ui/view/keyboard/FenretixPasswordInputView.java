/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the pay-password keyboard. From the top: a title (hidden while empty), a message, six boxes that
 * show a dot for each digit entered, and a number pad (1-9, 0, delete) at the bottom. When the sixth
 * digit is in, the success handler gets the view given with it and the six digits.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FenretixPasswordInputView extends LinearLayout {
    public static final int LENGTH = 6;
    /** The text of the delete key. */
    public static final String DELETE = "删除";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private final TextView titleView;
    private final TextView messageView;
    private View successView;
    private FenretixPasswordInputSuccessHandler successHandler;

    public FenretixPasswordInputView(Context context) {
        this(context, null);
    }

    public FenretixPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        titleView = text(18, Color.parseColor("#333333"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(GONE);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(24);
        addView(titleView, titleParams);

        messageView = text(15, Color.parseColor("#666666"));
        LayoutParams messageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(16);
        addView(messageView, messageParams);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = text(20, Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            boxRow.addView(box, new LayoutParams(dp(44), dp(44)));
            boxes[i] = box;
        }
        LayoutParams boxParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        boxParams.topMargin = dp(24);
        addView(boxRow, boxParams);

        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(VERTICAL);
        pad.setBackgroundColor(Color.parseColor("#DDDDDD"));
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(52));
                rowParams.topMargin = dp(1);
                pad.addView(row, rowParams);
            }
            final String key = KEYS[i];
            TextView keyView = text(22, Color.parseColor("#333333"));
            keyView.setText(key);
            keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#EEEEEE") : Color.WHITE);
            if (!key.isEmpty()) {
                keyView.setOnClickListener(v -> onKey(key));
            }
            LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            if (i % 3 != 0) {
                keyParams.leftMargin = dp(1);
            }
            row.addView(keyView, keyParams);
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showPassword();
    }

    /** handler.onSuccess(view, password) runs when the sixth digit is entered. */
    public void setOnSuccessHandler(View view, FenretixPasswordInputSuccessHandler handler) {
        successView = view;
        successHandler = handler;
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setMessageText(String message) {
        messageView.setText(message);
    }

    /** Replaces the digits entered (its first six digits are kept); "" clears them. */
    public void setPassword(String value) {
        password.setLength(0);
        if (value != null) {
            for (int i = 0; i < value.length() && password.length() < LENGTH; i++) {
                if (Character.isDigit(value.charAt(i))) {
                    password.append(value.charAt(i));
                }
            }
        }
        showPassword();
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            if (password.length() > 0) {
                password.setLength(password.length() - 1);
            }
            showPassword();
            return;
        }
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(key);
        showPassword();
        if (password.length() == LENGTH && successHandler != null) {
            successHandler.onSuccess(successView, password.toString());
        }
    }

    private void showPassword() {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    private TextView text(int sp, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
