/*
 * Applies a measured image width and height to the message model. Errors are ignored, leaving the
 * model's previous size in place.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.uiframework.base.observer.BaseObserver
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

/**
 * 观察者 : 设置图片宽高
 */
internal class SetPictureWidthHeightObserver(private val model: ChatMsgItemViewModel) :
    BaseObserver<ArrayList<Int>>() {
    override fun onError(e: Throwable) {

    }

    override fun onNext(it: ArrayList<Int>) {
        if (!it.isEmpty()) {
            // Only a list with at least two positive values updates the model. For example, [-1,
            // -1] from a failed decode leaves picWidth and picHeight unchanged.
            if (it.size > 1 && it[0] > 0 && it[1] > 0) {
                model.picWidth = it[0]
                model.picHeight = it[1]
            }
        }
    }
}
