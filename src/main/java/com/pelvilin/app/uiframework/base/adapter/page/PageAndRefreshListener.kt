package com.pelvilin.app.uiframework.base.adapter.page

/**
 * 自己处理下拉刷新的分页回调
 */
interface PageAndRefreshListener : PageListener {

    /**
     * Called on pull-to-refresh instead of reloading the start page.
     */
    fun onRefresh()
}
