/*
 * Ends the video publish chain and ignores both the returned path and any error.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.uiframework.base.observer.BaseObserver

internal class PublishVideoResultObserver : BaseObserver<String>() {
    override fun onNext(t: String) {
    }

    override fun onError(e: Throwable) {
    }

}
