/*
 * Makes sure a video message has a cached thumbnail. It looks in the disk cache directory for a
 * file named after the source; if found, it sets the model's videoThumbFilePath. Otherwise it
 * builds a bitmap and passes it to ChatActivity.saveBitmap. A network thumbnail at picUrl is
 * loaded by Glide into SaveVideoThumbImgCheckTarget. A locally recorded video is decoded on the IO
 * scheduler by SaveVideoThumbImgCheckMapper and delivered by SaveVideoThumbImgCheckObserver. Both
 * receive this instance to read the activity, picUrl and model.
 */
package com.pelvilin.module_im.leancloud.ui

import com.bumptech.glide.Glide
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.luck.picture.lib.tools.PictureFileUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 视频缩略图缓存检测: 不存在则创建并缓存
 */
class SaveVideoThumbImgCheck(
    val activity: ChatActivity,
    val picUrl: String,
    val model: ChatMsgItemViewModel
) : () -> Unit {

    override fun invoke() {
        val path = File(PictureFileUtils.getDiskCacheDir(activity))
        // mkdirs returns false when the directory already exists, so isDirectory is checked as
        // well. If neither holds, nothing happens.
        val dirs: Boolean = path.mkdirs()
        if (dirs || path.isDirectory) {
            when {
                //加载视频网络地址
                !StringUtil.isNullOrWhiteSpace(picUrl) -> {
                    // The cached name comes from getPictureFileName on the url, so repeat calls
                    // for the same picUrl look up the same file.
                    val file = File(path, StringUtil.getPictureFileName(picUrl))
                    //检测缩略图缓存是否存在
                    if (FileUtils.fileExists(file.absolutePath)) {
                        model.videoThumbFilePath.set(file.absolutePath)
                        LogUtil.e("视频缩略图已存路径====" + model.videoThumbFilePath.get())

                    } else {
                        //去生成并缓存缩略图

                        Glide.with(activity).asBitmap().load(picUrl).into(
                            SaveVideoThumbImgCheckTarget(
                                this
                            )
                        )
                    }

                }
                //拍摄视频
                !StringUtil.isNullOrWhiteSpace(model.videoFilePath.get()) -> {
                    // Same lookup as above, but named from the local video path.
                    val file = File(path, StringUtil.getPictureFileName(model.videoFilePath.get()))
                    //检测缩略图缓存是否存在
                    if (FileUtils.fileExists(file.absolutePath)) {

                        model.videoThumbFilePath.set(file.absolutePath)
                        LogUtil.e("视频缩略图已存路径====" + model.videoThumbFilePath.get())

                    } else {
                        //去生成并缓存缩略图
                        Observable.just(model.videoFilePath.get()!!)
                            .subscribeOn(Schedulers.io())
                            .map(SaveVideoThumbImgCheckMapper)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                SaveVideoThumbImgCheckObserver(this)

                            )
                    }


                }


            }
        }


    }

}
