/*
 * Observer that turns results into RequestCallback calls. A value is handed to onSuccess, nulls
 * included. An error first becomes a BaseException through ExceptionHandler. A 401 logs the user
 * out and opens the login route. The callback's type then decides between toasting, calling
 * onFail, or both.
 */
package com.pelvilin.app.uiframework.base

import com.pelvilin.app.net.App
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.callback.RequestMultiplyToastCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.net.exceptions.ExceptionHandler
import com.pelvilin.app.net.exceptions.ServerResultException
import com.pelvilin.app.net.manager.ActivityManager
import com.pelvilin.app.net.util.ToastUtils
import com.pelvilin.app.net.util.router.ARouterUtils
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import io.reactivex.observers.DisposableObserver

/**
 * 订阅
 */
class BaseSubscriber<T>(private val requestCallback: RequestCallback<T>?) : DisposableObserver<OptionT<T>>() {

    override fun onNext(optionT: OptionT<T>) {
        val dataT = optionT.getIncludeNull()
        requestCallback?.onSuccess(dataT)
    }

    override fun onError(e: Throwable) {
        if (requestCallback == null) {
            // With no callback, nothing happens, not even the 401 logout.
            return
        }
        val baseException = ExceptionHandler.handleException(e)
        var message: String = baseException.message ?: ""
        // A whitespace-only message such as "  " is cleared, so plain callbacks show no toast for
        // it.
        if (message.isBlank()) {
            message = ""
        }

        //添加后续处理，:如退出，重新登陆
      if(baseException.code == 401){
          // The user id is read before loginOut is called and is passed to the login route as the
          // "signOut" extra.
          val old_userid = SharedpreferenceManager.getInstance().userId
          SharedpreferenceManager.getInstance().loginOut();
          //关闭界面
          ActivityManager.getInstance().finishAllActivity()
          //打开登录界面
          val instance : App= App.getInstance();
          ARouterUtils.start(instance.getApplication(),  "/login/loginActivity",  "signOut",old_userid);
      }

        // This check comes before RequestMultiplyCallback because the toast type extends it and
        // would otherwise never get its toast.
        if (requestCallback is RequestMultiplyToastCallback<*>) {
            // This toast is shown even when the message is empty.
            ToastUtils.showToast(msg = message)
            if (e is BaseException) {
                (requestCallback as RequestMultiplyCallback<T>).onFail(e)
            } else {
                (requestCallback as RequestMultiplyCallback<T>).onFail(ServerResultException(message))
            }
        } else if (requestCallback is RequestMultiplyCallback<*>) {
            // A BaseException is passed on as it is; any other error is wrapped with the handled
            // message and CODE_UNKNOWN.
            if (e is BaseException) {
                (requestCallback as RequestMultiplyCallback<T>).onFail(e)
            } else {
                (requestCallback as RequestMultiplyCallback<T>).onFail(ServerResultException(message))
            }
        } else {
            // Plain callbacks get no onFail, only a toast when there is text.
            if (message.isNotEmpty()) {
                ToastUtils.showToast(msg = message)
            }
        }
    }

    override fun onComplete() {}
}
