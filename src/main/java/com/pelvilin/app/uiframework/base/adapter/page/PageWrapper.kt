package com.pelvilin.app.uiframework.base.adapter.page

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 列表分页：记录已加载到第几页，刷新时从第一页开始，加载更多时请求下一页
 */
class PageWrapper<T>(
    private val adapter: BaseQuickAdapter<T, BaseViewHolder>,
    private val page: Page
) {

    /**
     * The last page that came back with data; one below the start page until one has.
     */
    private var currentPage = page.getStartPageIndex() - 1

    /**
     * The page asked for by the latest loadPage.
     */
    private var requestedPage = page.getStartPageIndex()

    /**
     * A refresh asks for the start page again; otherwise the page after the last one that had
     * data is asked for.
     */
    fun loadPage(refresh: Boolean) {
        requestedPage = if (refresh) page.getStartPageIndex() else currentPage + 1
        page.load(requestedPage, page.getPageSize())
    }

    /**
     * Reports the page asked for last. With data, the next load-more asks for the page after it.
     * Without, a load-more asks for the same page again, and an empty start page starts over. The
     * adapter's own load-more row, if it has one, finishes or ends to match.
     */
    fun finishLoad(hasData: Boolean) {
        if (hasData) {
            currentPage = requestedPage
            adapter.loadMoreComplete()
        } else {
            if (requestedPage == page.getStartPageIndex()) {
                currentPage = requestedPage - 1
            }
            adapter.loadMoreEnd(true)
        }
    }
}
