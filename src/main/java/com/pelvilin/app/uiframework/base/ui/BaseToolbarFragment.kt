/*
 * Gives a fragment an optional toolbar, set up as soon as the fragment attaches. onAttach asks
 * isOpen, which calls getToolBar. If that yields a toolbar, initToolbar calls getToolBar again,
 * stores the result in customToolbar and hands it, with the padding and color flags, to
 * ToolbarUtils.initFragment. Subclasses pick the toolbar kind by overriding getToolbarTitle or
 * getToolbarSearchHint.
 */
package com.pelvilin.app.uiframework.base.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.toolbar.ToolbarUtils

/**
 * 带有ToolBar的Fragment基类
 */

abstract class BaseToolbarFragment : Fragment() {

    /**
     * Stays null unless initToolbar has run, which needs a title or a search hint.
     */
    open var customToolbar: CustomToolbar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs in onAttach, before any view exists, so the hooks that getToolBar calls must not
        // rely on the fragment's own views.
        if (isOpen()) {
            initToolbar()
        }
    }

    open fun initToolbar() {
        customToolbar = getToolBar()
        val topPaddingView = if (getTopPaddingViewId() != 0) {
            activity?.findViewById<View>(getTopPaddingViewId())
        } else null

        // With any other host activity, customToolbar is still set but is never passed to
        // ToolbarUtils.
        if (activity is BaseToolbarActivity) {
            ToolbarUtils.initFragment(
                activity as Activity,
                customToolbar,
                isNeedTopPadding(),
                isLightColor(),
                topPaddingView
            )
        }
    }

    /**
     * 是否需要打开ToolBar
     */
    open fun isOpen(): Boolean {
        return getToolBar() != null
    }

    /**
     * 自定义ToolBar：有标题时为标题栏，有搜索提示时为搜索栏，否则为null
     */
    open fun getToolBar(): CustomToolbar? {
        val toolbarTitle: String? = getToolbarTitle()
        val toolbarSearchHint: String? = getToolbarSearchHint()
        // The title takes priority: with both a title and a hint, only a title bar is built. Null
        // and empty strings both count as absent.
        if (!TextUtils.isEmpty(toolbarTitle)) {
            return  CustomToolbar.Builder(context)
                .title(toolbarTitle)
                .build()
        } else if (!TextUtils.isEmpty(toolbarSearchHint)) {
            // Taps on the search bar go to searchJump, and submitted text goes to search.
            return  CustomToolbar.Builder(context)
                .searchHint(toolbarSearchHint)
                .searchStype(getSearchStype())
                .searchIsInput(getSearchIsInput())
                .searchJumpOnClickListener { searchJump() }
                .auctionSearchListener { searchResult -> search(searchResult) }
                .build()
        }
        return null
    }

    open fun getSearchStype(): CustomToolbar.SearchStype? {
        return CustomToolbar.SearchStype.FULL_HINT_CENTER
    }

    open fun getSearchIsInput(): Boolean?{
        return true
    }

    /**
     * 是否需要浅色系标题color
     */
    open fun isLightColor(): Boolean {
        return true
    }

    /**
     * 是否需要默认topPadding
     */
    open fun isNeedTopPadding(): Boolean {
        return true
    }

    /**
     * 自定义特殊的StatusBar Padding 的 View id，0 表示不使用
     */
    protected fun getTopPaddingViewId(): Int {
        return 0
    }

    open fun searchJump() {}

    open fun search(keyword: String) {}

    open fun getToolbarTitle(): String? {
        return null
    }

    open fun getToolbarSearchHint(): String? {
        return null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
