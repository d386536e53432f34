/*
 * Holds an observable list and a loading flag that data binding can watch, plus an optional
 * listener for handing over results or reporting a network error. Subclasses do the actual loading
 * in requestData.
 */
package com.pelvilin.app.uiframework.base.vm

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.pelvilin.app.uiframework.base.BaseViewModel

/**
 * 列表类请求viewModel基类，子类实现 requestData() 获取数据
 */
abstract class ListViewModel<T>(application: Application) : BaseViewModel(application){

    var listener: OnDataReceivedListener<T>? = null

    var list: ObservableArrayList<T> = ObservableArrayList()
    var isLoading = ObservableBoolean(false)

    /**
     * 请求列表数据
     */
    abstract fun requestData()

    /**
     * 通知调用者数据已经接受完成
     */
    interface OnDataReceivedListener<T> {
        /**
         * 接收成功把数据传给调用者
         */
        fun onDataReceived(datas: List<T>)

        /**
         * 请求出现异常通知调用者
         */
        fun onNetworkError()
    }
}
