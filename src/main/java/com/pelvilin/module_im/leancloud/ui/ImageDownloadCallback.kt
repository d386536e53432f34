/*
 * Waits for an AVFile download to report completion. It then writes the downloaded bytes to a
 * local file on an IO thread. Back on the main thread, it puts the path on the first message view
 * model and saves it as that message's original-image path in the conversation store. Progress
 * values below 100, and null ones, are ignored.
 */
package com.pelvilin.module_im.leancloud.ui

import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import com.blankj.utilcode.util.FileIOUtils
import com.pelvilin.app.uiframework.base.observer.BaseObserver
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class ImageDownloadCallback(
        private val file: File,
        private val avFile: AVFile,
        private val messages: List<ChatMsgItemViewModel>,
        private val activity: ChatActivity,
        private val imageUrl: String
) : ProgressCallback() {
    override fun done(percentDone: Int?) {
        if (percentDone != null) {
            if (percentDone == 100) {
                Observable.create(object : ObservableOnSubscribe<String> {
                    override fun subscribe(emitter: ObservableEmitter<String>) {
                        // The write runs on the IO scheduler set below, and the path is emitted
                        // only after the write call returns.
                        FileIOUtils.writeFileFromBytesByStream(file, avFile.data)
                        emitter.onNext(file.absolutePath)
                        emitter.onComplete()
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<String>() {
                            override fun onNext(t: String) {
                                // Only messages[0] is updated, so the list must hold at least one
                                // entry; that message's id also keys the store update.
                                messages[0].picPath.set(t)
                                LCChatConversationHelp.getInstance(activity)
                                        .updateOriginImagePath(activity.mConversationId, messages[0].messageId, t)
                            }

                            override fun onError(e: Throwable) {

                            }
                        })

            }

        }
    }
}
