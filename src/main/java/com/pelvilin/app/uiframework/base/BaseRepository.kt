/*
 * Base class for repositories: subclasses supply a base URL, getService builds Retrofit services
 * for that URL, and execute runs a call. A call runs on the io scheduler, is delivered on the main
 * thread and shows and hides loading unless it is quiet. Responses with a failing code become
 * ServerResultException; any other response is turned into OptionT through transform() and goes to
 * a BaseSubscriber, which reports to the callback.
 */
package com.pelvilin.app.uiframework.base

import android.util.Log
import com.pelvilin.app.net.NetworkClient
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.config.HttpConfig
import com.pelvilin.app.net.exceptions.ServerResultException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

abstract class BaseRepository  constructor(var baseViewModel: BaseViewModel) {

    //子类重写baseurl
    abstract fun getBaseUrl(): String

    protected fun <T> getService(clz: Class<T>): T {
        // The !! turns a null Retrofit into a NullPointerException here rather than at the caller.
        return NetworkClient.getInstance().getRetrofit(getBaseUrl())?.create(clz)!!
    }

    /**
     * 执行
     *
     * @param callback
     */
    protected fun <T> execute(observable: Observable<BaseResponse<T>>, callback: RequestCallback<T>?, quietly: Boolean=false) {
        // quietly defaults to false, so loading is shown unless asked otherwise.
        execute(observable, BaseSubscriber(callback), quietly)
    }

    protected fun <T> executeQuietly(observable: Observable<BaseResponse<T>>, callback: RequestCallback<T>?) {
        execute(observable, BaseSubscriber(callback), true)
    }
    private fun <T> execute(observable: Observable<BaseResponse<T>>, subscriber: DisposableObserver<OptionT<T>>, quietly: Boolean) {

        // doOnSubscribe(baseViewModel) passes each subscription's Disposable to the view model,
        // which must therefore be a Consumer of Disposable.
        observable.subscribeOn(Schedulers.io()) //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程更显UI
                .doOnSubscribe(baseViewModel)
                .doOnSubscribe {
                    if (!quietly) {
                        baseViewModel.showLoading()
                    }
                }
                .doFinally {
                    // doFinally runs on error, completion or disposal, so a shown loading state is
                    // dismissed on every path.
                    if (!quietly) {
                        baseViewModel.dismissLoading()
                    }
                }
                .flatMap(Function<BaseResponse<T>, ObservableSource<OptionT<T>>> {
                    // Any code other than the success code is an error, whatever the message says.
                    if (it.code!= HttpConfig.CODE_SUCCESS) {
                        //服务器返回错误
                        Log.e("===", "未知错误--->" + it.message)
                        // A null message becomes "", and the server's code is kept for
                        // BaseSubscriber, which treats 401 as a logout.
                        throw  ServerResultException(it.message ?: "", it.code)
                    }
                    return@Function createData(it.transform())
                })
                .subscribeWith(subscriber)
    }
    /**
     * 生成Observable
     */
    private fun <T> createData(t:  T): Observable<T>{
       // Emits the single value and then completes; an exception thrown while delivering it goes
       // to onError instead of escaping.
       return Observable.create {
            try {
                it.onNext(t)
                it.onComplete()
            }catch (ex:Exception){
                it.onError(ex)
            }

        }

    }
}
