/*
 * Takes a local video path and passes it to VideoFileMapper, which caches and publishes the video
 * message. The mapped result goes to PublishVideoResultObserver, which ignores it.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver

internal class PublishVideoObserver(internal val activity: ChatActivity,
                                   internal val model: ChatMsgItemViewModel) :
    DefaultObserver<String>() {

    override fun onNext(filePath: String) {
        // No scheduler is applied here, so the mapper runs at once on the thread that delivered
        // onNext; the same path is both the mapped value and the mapper's constructor argument.
        Observable.just(filePath).map(VideoFileMapper(this,filePath)).subscribe(PublishVideoResultObserver())
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onComplete() {
    }
}
