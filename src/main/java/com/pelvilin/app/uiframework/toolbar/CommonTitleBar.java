/*
 * A RelativeLayout title bar built in code from XML attributes. The constructor reads the styled
 * attributes once, adds a left view, a right view and a centred title, then recycles the
 * attributes. Each side is either an inflated custom layout or an ImageButton. Button taps go
 * through click to the listener set by setListener, along with an action code and a null extra.
 */
package com.pelvilin.app.uiframework.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvilin.app.uiframework.R;

/**
 * A title bar set from XML: a back button (or a custom left view), a centred title, and a right
 * button (or a custom right view). Taps on the buttons go to the OnTitleBarListener.
 */
public class CommonTitleBar extends RelativeLayout {
    /**
     * Action codes passed to onClicked to tell the left button from the right.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_BUTTON = 4;

    private final ImageButton leftImageButton;
    private final ImageButton rightImageButton;
    private final TextView centerTextView;
    private View leftCustomView;
    private View rightCustomView;
    private OnTitleBarListener listener;

    public interface OnTitleBarListener {
        void onClicked(View view, int action, String extra);
    }

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        setBackgroundColor(a.getColor(R.styleable.CommonTitleBar_ctb_barColor, Color.WHITE));
        // 48dp in pixels, for example 144 on a screen of density 3. It is the bar's minimum height
        // and the height of every child view.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        leftImageButton = new ImageButton(context);
        leftImageButton.setBackground(null);
        // Without ctb_leftImage the left button shows toolbar_back.
        leftImageButton.setImageResource(a.getResourceId(R.styleable.CommonTitleBar_ctb_leftImage, R.drawable.toolbar_back));
        leftImageButton.setOnClickListener(v -> click(v, ACTION_LEFT_BUTTON));
        leftCustomView = custom(context, a.getResourceId(R.styleable.CommonTitleBar_ctb_leftCustomView, 0));
        // Only one of the two left views is added, the custom view if there is one. The button is
        // still created, so getLeftImageButton never returns null.
        addSide(leftCustomView != null ? leftCustomView : leftImageButton, ALIGN_PARENT_START, height);
        if (leftCustomView != null) leftImageButton.setVisibility(GONE);

        rightImageButton = new ImageButton(context);
        rightImageButton.setBackground(null);
        int rightImage = a.getResourceId(R.styleable.CommonTitleBar_ctb_rightImage, 0);
        // With no ctb_rightImage the right button gets no image, but it is still added unless a
        // custom right view replaces it.
        if (rightImage != 0) rightImageButton.setImageResource(rightImage);
        rightImageButton.setOnClickListener(v -> click(v, ACTION_RIGHT_BUTTON));
        rightCustomView = custom(context, a.getResourceId(R.styleable.CommonTitleBar_ctb_rightCustomView, 0));
        addSide(rightCustomView != null ? rightCustomView : rightImageButton, ALIGN_PARENT_END, height);

        centerTextView = new TextView(context);
        centerTextView.setText(a.getString(R.styleable.CommonTitleBar_ctb_centerText));
        centerTextView.setTextColor(a.getColor(R.styleable.CommonTitleBar_ctb_centerTextColor, Color.parseColor("#333333")));
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setGravity(Gravity.CENTER);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // The title is centred in the whole bar, not in the space between the side views.
        center.addRule(CENTER_IN_PARENT);
        addView(centerTextView, center);
        a.recycle();
    }

    private View custom(Context context, int layout) {
        // The bar is passed only as the parent for inflation. addSide then adds the view with its
        // own params, replacing any from the layout.
        return layout == 0 ? null : LayoutInflater.from(context).inflate(layout, this, false);
    }

    private void addSide(View view, int rule, int height) {
        // ImageButtons get a square box, height by height; custom views wrap their width.
        LayoutParams params = new LayoutParams(view instanceof ImageButton ? height : LayoutParams.WRAP_CONTENT, height);
        params.addRule(rule);
        params.addRule(CENTER_VERTICAL);
        addView(view, params);
    }

    private void click(View view, int action) {
        // Taps before setListener, or after it was given null, are ignored.
        if (listener != null) listener.onClicked(view, action, null);
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }
}
