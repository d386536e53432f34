/*
 * Acts only when an audio file download reports 100 percent; lower values do nothing. At 100 it
 * writes avFile's bytes to the given local file on an IO thread. Back on the main thread, it then
 * stores that file's absolute path in the item's voiceFilePath.
 */
package com.pelvilin.module_im.leancloud.ui

import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback

import com.blankj.utilcode.util.FileIOUtils
import com.pelvilin.app.uiframework.base.observer.BaseObserver
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * 音频文件下载完成后写入本地文件并记录本地路径
 */
internal class SaveAudioProgressCallback(private val file : File,
                                        private var avFile : AVFile,
                                        private var model : ChatMsgItemViewModel) : ProgressCallback() {
    override fun done(percentDone: Int?) {
        if (percentDone == 100) {
            Observable.create<String> {
                FileIOUtils.writeFileFromBytesByStream(file, avFile.data)
                it.onNext(file.absolutePath)
                it.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onNext(t: String) {
                        model.voiceFilePath.set(file.absolutePath)
                        LogUtil.e( "存储的音频路径====${file.absolutePath}")
                    }

                    // An exception thrown during the write reaches this method, which only logs it
                    // and leaves voiceFilePath unchanged.
                    override fun onError(e: Throwable) {
                        LogUtil.e( "保存音频失败")
                    }
                })

        }
    }
}
