/*
 * Activity base that shows a vertical list backed by a ListViewModel. onCreate attaches the
 * subclass's RecyclerView and the adapter held in mAdapter at that moment. requestDataByRefresh
 * clears the model's list, installs a listener and asks the model to load. Received data is
 * appended to mModel.list. A network error installs the subclass's error view as the adapter's
 * empty view.
 */
package com.pelvilin.app.uiframework.base.ui

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.vm.ListViewModel

/**
 * 在{@link BaseActivity} 的基础上增加了List的请求，成功和错误提示
 */
abstract class BaseListActivity<T, VM : BaseViewModel, DB : ViewDataBinding> :
    BaseActivity<VM, DB>() {
    /**
     * Must be assigned by the subclass before requestDataByRefresh or onDataReceived runs, or
     * lateinit access throws.
     */
    protected lateinit var mModel: ListViewModel<T>
    protected var mAdapter: BaseQuickAdapter<T, BaseViewHolder>? = null
    protected lateinit var mRecycler: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRecycler = getRecycleView()
        mRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // mAdapter must already be set here; assigning it later does not attach it to the
        // RecyclerView.
        mRecycler.adapter = mAdapter
    }

    abstract fun getRecycleView(): RecyclerView
    abstract fun getErrorView(): View?
    abstract fun getEmptyView(): View?
    protected open fun onDataReceived(datas: List<T>) {
        // Appends to the model's list only; nothing here notifies the adapter.
        mModel.list.addAll(datas)
    }

    open fun requestDataByRefresh() {
        // Cleared before the request, so a refresh replaces old items instead of appending to
        // them.
        mModel.list.clear()
        mModel.listener = object : ListViewModel.OnDataReceivedListener<T> {
            override fun onDataReceived(data: List<T>) {
                this@BaseListActivity.onDataReceived(data)
            }

            override fun onNetworkError() {
                onNetWorkError()
            }
        }
        mModel.requestData()
    }

    protected open fun onNetWorkError() {
        // Replaces the existing layout manager with a new default LinearLayoutManager before the
        // error view is shown.
        mRecycler.layoutManager = LinearLayoutManager(this)
        val view: View? = getErrorView()
        // If getErrorView returns null, the error leaves the list untouched.
        if (view != null) {
            // Lets headers stay visible together with the empty view.
            mAdapter?.setHeaderAndEmpty(true)
            mAdapter?.setEmptyView(view)
        }
    }
}
