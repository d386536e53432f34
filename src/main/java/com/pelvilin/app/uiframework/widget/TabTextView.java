package com.pelvilin.app.uiframework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tab label that switches text colour and size with its selected state (a tab strip selects the
 * tab of the page shown). A colour or size not given leaves the text as it is in that state.
 */
public class TabTextView extends AppCompatTextView {
    private Integer normalTextColor;
    private Integer selectedTextColor;
    private int normalTextSize;
    private int selectedTextSize;

    public TabTextView(Context context) {
        super(context);
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Text colour while not selected. */
    public void setNormalTextColor(int color) {
        normalTextColor = color;
        applyState();
    }

    /** Text colour while selected. */
    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        applyState();
    }

    /** Text size in pixels while not selected. */
    public void setNormalTextSize(int sizePx) {
        normalTextSize = sizePx;
        applyState();
    }

    /** Text size in pixels while selected. */
    public void setSelectedTextSize(int sizePx) {
        selectedTextSize = sizePx;
        applyState();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyState();
    }

    private void applyState() {
        boolean selected = isSelected();
        Integer color = selected ? selectedTextColor : normalTextColor;
        int size = selected ? selectedTextSize : normalTextSize;
        if (color != null) {
            setTextColor(color);
        }
        if (size > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
