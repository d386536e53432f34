/*
 * Acts as the Observable source for image saving: it writes the AVFile's bytes into the callback's
 * file, then emits the file's absolute path once and completes.
 */
package com.pelvilin.module_im.leancloud.ui

import com.blankj.utilcode.util.FileIOUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 线程模式 : 写入图片
 */
internal class SaveImageAndAddItemWriter(private val callback: SaveImageAndAddItemCallback) :
    ObservableOnSubscribe<String> {
    override fun subscribe(it: ObservableEmitter<String>) {
        // The write comes before the emit, so the observer only receives the path after the bytes
        // have been written.
        FileIOUtils.writeFileFromBytesByStream(callback.file, callback.avFile.data)
        it.onNext(callback.file.absolutePath)
        it.onComplete()
    }

}
