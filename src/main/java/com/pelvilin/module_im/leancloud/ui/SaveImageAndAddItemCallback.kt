/*
 * Watches a file transfer's progress and, once it reports 100, saves the downloaded image and
 * updates the chat. A SaveImageAndAddItemWriter writes the bytes to disk on the IO scheduler, and
 * a SaveImageAndAddItemObserver then uses the saved path on the main thread. This callback
 * instance carries the activity, target file, AVFile, message model and add flag to both of them.
 */
package com.pelvilin.module_im.leancloud.ui

import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 图片保存
 */
internal class SaveImageAndAddItemCallback(
    val activity: ChatActivity,
    val file: File,
    val avFile: AVFile,
    val model: ChatMsgItemViewModel,
    val isAddItem: Boolean
) : ProgressCallback() {
    override fun done(percentDone: Int?) {
        // A null progress, or any value other than exactly 100, does nothing.
        percentDone?.let { value ->
            if (value == 100) {
                // subscribeOn(io) keeps the disk write off the main thread. observeOn(mainThread)
                // lets the observer touch the adapter and views.
                Observable.create(SaveImageAndAddItemWriter(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SaveImageAndAddItemObserver(this))
            }
        }
    }
}
