/*
 * AppCompatActivity base that builds a CustomToolbar from overridable hooks and hands it to
 * ToolbarUtils once the window is attached. getToolBar builds a title toolbar when getToolbarTitle
 * is non-empty, otherwise a search toolbar when getToolbarSearchHint is non-empty, and otherwise
 * nothing. transparentSystemBar is a separate helper that subclasses call themselves so content
 * can draw under a transparent status bar.
 */
package com.pelvilin.app.uiframework.base.ui

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.toolbar.ToolbarUtils

abstract class BaseToolbarActivity : AppCompatActivity() {
    open var customToolbar: CustomToolbar? = null

    open fun transparentSystemBar() {
        // From API 21 the layout flags let content extend under the status bar, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect. API 19
        // and 20 fall back to a translucent status bar, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView: View = window.decorView
            val option: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Toolbar setup waits until the window is attached, and only runs when a toolbar can be
        // built.
        if (isOpen()) initToolbar()
    }

    open fun isOpen(): Boolean {
        // getToolBar builds a new toolbar on each call, so the toolbar built here is discarded and
        // initToolbar builds another.
        return getToolBar() != null
    }

    open fun initToolbar() {
        customToolbar = getToolBar()
        // getTopPaddingViewId is not open and returns 0, so paddingView is null here.
        val paddingView: View? = if (getTopPaddingViewId() != 0) {
            findViewById(getTopPaddingViewId())
        } else null

        ToolbarUtils.init(this,customToolbar,isNeedTopPadding(),isLightColor(),paddingView)
    }

    open fun getToolBar(): CustomToolbar? {
        val title: String? = getToolbarTitle()
        val searchHint: String? = getToolbarSearchHint()

        // The title takes precedence: if both a title and a search hint are given, only the title
        // toolbar is built.
        if (!TextUtils.isEmpty(title)) {
            return CustomToolbar.Builder(this)
                .title(title)
                .build()
        } else if (!TextUtils.isEmpty(searchHint)) {
            return CustomToolbar.Builder(this)
                .searchHint(searchHint)
                .searchStype(getSearchStype())
                .searchIsInput(getSearchIsInput())
                .searchJumpOnClickListener {
                    searchJump();
                }
                .auctionSearchListener {
                    search(it);
                }
                .build()
        }
        // With neither a title nor a hint, isOpen is false and initToolbar is skipped.
        return null
    }

    /**
     * 根据需要拓展出其它风格的自定义
     */
    open fun getSearchStype(): CustomToolbar.SearchStype? {
        return CustomToolbar.SearchStype.FULL_HINT_CENTER
    }

    /**
     * 搜索框是否可输入
     */
    open fun getSearchIsInput(): Boolean? {
        return true
    }

    /**
     * return not null String on search
     */
    open fun getToolbarSearchHint(): String? {
        return null
    }

    /**
     * return String on set toolbar title
     */
    open fun getToolbarTitle(): String? {
        return null
    }

    /**
     * return top fill view id for fitSystemWindow
     */
    protected fun getTopPaddingViewId(): Int {
        return 0
    }

    /**
     * Passed to ToolbarUtils.init together with isNeedTopPadding.
     */
    open fun isLightColor(): Boolean {
        return true;
    }

    open fun isNeedTopPadding(): Boolean {
        return true;
    }

    /** 直接进入搜索页 */
    open fun searchJump() {

    }

    /** 直接进入搜索结果页 */
    open fun search(keyword: String?) {

    }
}
