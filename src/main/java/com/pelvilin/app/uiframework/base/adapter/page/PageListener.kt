package com.pelvilin.app.uiframework.base.adapter.page

/**
 * 分页请求回调：页面实现它来请求第 page 页的数据
 */
interface PageListener {

    /**
     * Asks for one page of pageSize items; pages are numbered from the wrapper's start index.
     */
    fun onPage(page: Int, pageSize: Int)
}
