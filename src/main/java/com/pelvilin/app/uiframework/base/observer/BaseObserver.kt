package com.pelvilin.app.uiframework.base.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Rx observer for one-off tasks: subclasses give onNext and onError; subscribing and completing
 * need nothing.
 */
abstract class BaseObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }
}
