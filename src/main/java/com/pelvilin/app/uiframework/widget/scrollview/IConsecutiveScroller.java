/*
 * Lets callers read a scroller's scrolled views and its currently scrolling view.
 */
package com.pelvilin.app.uiframework.widget.scrollview;

import android.view.View;

import java.util.List;

/**
 * 对外的接口类
 *
 */
public interface IConsecutiveScroller {

    List<View> getScrolledViews();

    View getCurrentScrollerView();

}
