/*
 * Stand-in for com.github.ybq:Android-SpinKit (not served): SpinKitView, the progress bar that
 * shows a SpinKit drawable. Only what the project calls: the view constructors, used from
 * layouts, and ProgressBar's own setIndeterminateDrawable, which takes a style such as Circle.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * An always indeterminate progress bar; its drawable is set with setIndeterminateDrawable.
 */
public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}
