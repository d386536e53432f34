package com.pelvilin.app.uiframework.toolbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Puts a CustomToolbar on screen. The window draws under a transparent status bar, and the toolbar
 * (or the given padding view) is padded by the bar's height so its background fills it.
 */
object ToolbarUtils {
    /** An activity's toolbar goes above its content view. */
    @JvmStatic
    fun init(activity: Activity, toolbar: CustomToolbar?, needTopPadding: Boolean, lightColor: Boolean, paddingView: View?) {
        toolbar ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val page = content.getChildAt(0)
        if (page != null && page.tag != TAG) {
            content.removeView(page)
            val column = LinearLayout(activity)
            column.tag = TAG
            column.orientation = LinearLayout.VERTICAL
            column.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            column.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            content.addView(column, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        initStatusBar(activity, toolbar, needTopPadding, lightColor, paddingView)
    }

    /** A fragment places its toolbar itself; here only the status bar is set up. */
    @JvmStatic
    fun initFragment(activity: Activity, toolbar: CustomToolbar?, needTopPadding: Boolean, lightColor: Boolean, topPaddingView: View?) {
        toolbar ?: return
        initStatusBar(activity, toolbar, needTopPadding, lightColor, topPaddingView)
    }

    private fun initStatusBar(activity: Activity, toolbar: CustomToolbar, needTopPadding: Boolean, lightColor: Boolean, paddingView: View?) {
        val window = activity.window
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        StatusBarCompat.setStatusBarColor(window, Color.TRANSPARENT)
        StatusBarCompat.setStatusBarTextColor(window, lightColor)
        if (needTopPadding) StatusBarCompat.fitsSystemWindows(paddingView ?: toolbar)
    }

    private const val TAG = "toolbar_column"
}
