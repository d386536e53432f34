/*
 * Activity base that pages a BaseQuickAdapter list through a SmartRefreshLayout. createPage stores
 * the adapter and refresh layout, wraps them in a PageWrapper whose pages start at 1 with 20 items
 * each, and routes pull-to-refresh and load-more to that wrapper. The subclass's PageListener
 * performs the actual request. When a page arrives, the subclass calls onPageSuccess, which
 * replaces or appends adapter data, ends the refresh or load-more indicator and reports to the
 * wrapper whether data came back.
 */
package com.pelvilin.app.uiframework.base.ui

import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.Page
import com.pelvilin.app.uiframework.base.adapter.page.PageAndRefreshListener
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

abstract class BaseRecyclerActivity<T, VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<VM, DB>() {
    protected var mAdapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    protected var mRefresh: SmartRefreshLayout? = null

    private var pageWrapper: PageWrapper<T>? = null

    /**
     * Adds nothing beyond the base initView.
     */
    override fun initView() {
        super.initView()
    }

    /**
     * create one page wrapper to support load data
     * @param adapter base adapter for binding and show data
     * @param smartRefreshLayout smart refresh layout
     * @param pageListener callback on page load request
     * @param autoRequest if auto load page after create page wrapper
     */
    open fun createPage(
        adapter: BaseQuickAdapter<T, BaseViewHolder>,
        smartRefreshLayout: SmartRefreshLayout, pageListener: PageListener, autoRequest: Boolean
    ): PageWrapper<T>? {
        mAdapter = adapter
        mRefresh = smartRefreshLayout

        pageWrapper = PageWrapper<T>(
            adapter,
            object : Page() {
                override fun load(pageIndex: Int, pageSize: Int) {
                    pageListener.onPage(pageIndex, pageSize)
                }

                override fun getStartPageIndex(): Int {
                    return 1
                }

                override fun getPageSize(): Int {
                    return 20
                }
            })
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageWrapper?.loadPage(
                    false
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A listener that also implements PageAndRefreshListener takes over refresh
                // entirely, and the wrapper is not asked to load.
                if (pageListener is PageAndRefreshListener) {
                    pageListener.onRefresh()
                } else {
                    pageWrapper?.loadPage(true)
                }
            }
        })
        // With autoRequest the first page is requested before createPage returns.
        if (autoRequest) {
            pageWrapper?.loadPage(true)
        }
        return pageWrapper
    }


    /**
     * callback on page load success
     */
    open fun onPageSuccess(pageResponse: PageList<T>) {
        val datas = pageResponse.records
        val hasData = datas != null && !datas.isEmpty()
        // The threshold 20 matches getPageSize: 20 records set isMore true and leave load-more
        // enabled, while 7 records or null mark no more data.
        val isMore = datas != null && datas.size >= 20
        // Page 1 is the start index, so this branch replaces the adapter contents and finishes a
        // refresh rather than a load-more.
        if (pageResponse.current == 1) {
            mAdapter?.setNewData(datas)
            mRefresh?.finishRefresh(true)
            mRefresh?.setNoMoreData(!isMore)
        } else {
            // An empty later page adds nothing, but the load-more indicator is still finished.
            if (hasData) {
                mAdapter?.addData(datas)
                mAdapter?.notifyDataSetChanged()
            }
            // Delay 0, success true, and the third argument sets the no-more-data state.
            mRefresh?.finishLoadMore(0, true, !isMore)
        }
        // Throws if createPage has not run, because pageWrapper is still null.
        pageWrapper!!.finishLoad(hasData)
    }
}
