/*
 * Observable source for video saving: it writes the AVFile bytes into the File held by the
 * callback's ref, then emits its absolute path once and completes.
 */
package com.pelvilin.module_im.leancloud.ui

import com.blankj.utilcode.util.FileIOUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 写入文件再发射数据
 */
internal class SaveVideoWriter(private val callback: SaveVideoCallback) :
    ObservableOnSubscribe<String> {
    override fun subscribe(it: ObservableEmitter<String>) {
        // The ref's element is read at subscription time on the IO thread, so whichever File it
        // holds then is the one written.
        FileIOUtils.writeFileFromBytesByStream(callback.file.element, callback.avFile.data)
        it.onNext(callback.file.element.absolutePath)
        it.onComplete()
    }


}
