/*
 * Follows the same flow as image saving, but for video. When progress reaches 100, SaveVideoWriter
 * writes the AVFile bytes on the IO scheduler, and SaveVideoObserver caches the resulting path on
 * the main thread. The target file is held in a Ref.ObjectRef, so the writer and observer read
 * whichever File its element holds when they run.
 */
package com.pelvilin.module_im.leancloud.ui

import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlin.jvm.internal.Ref

//线程模式 : 保存视频
internal class SaveVideoCallback(
    val activity: ChatActivity,
    val file: Ref.ObjectRef<File>,
    val avFile: AVFile,
    val messageId: String,
    val model: ChatMsgItemViewModel,
    val videoUrl: String
) : ProgressCallback() {
    override fun done(percentDone: Int?) {
        percentDone?.let {
            // A null progress or any value other than 100 is ignored.
            if (it == 100) {
                Observable.create(SaveVideoWriter(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SaveVideoObserver(this))
            }

        }
    }
}
