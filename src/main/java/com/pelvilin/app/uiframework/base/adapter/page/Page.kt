package com.pelvilin.app.uiframework.base.adapter.page

/**
 * 分页数据源：PageWrapper 通过它按页加载
 */
abstract class Page {

    /**
     * Starts loading page pageIndex of pageSize items; the result is reported to
     * PageWrapper.finishLoad.
     */
    abstract fun load(pageIndex: Int, pageSize: Int)

    /**
     * Index of the first page.
     */
    open fun getStartPageIndex(): Int {
        return 1
    }

    open fun getPageSize(): Int {
        return 20
    }
}
