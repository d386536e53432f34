/*
 * Opens a full-screen preview of images and videos through PictureSelector. Each public entry
 * point maps a list of album or chat items to LocalMedia, choosing path, cover and MIME type from
 * the item's type. It then hands that list and the start position to the private pre, which
 * configures the previewer with Glide loading. A null or empty list opens nothing.
 */
package com.pelvilin.module_im.album.utils

import android.app.Activity
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.module_im.album.bean.AlbumBean
import com.pelvilin.module_im.chat.entity.QueryChatImgBean
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle

class PreHelper {


    companion object{
        /**
         * Query suffixes for server-side processing: a 300 by 300 filled resize for images, and a
         * first-frame JPEG snapshot for videos.
         */
        const val IMAGE_THUB = "?x-oss-process=image/resize,m_fill,h_300,w_300"
        const val VIDEO_THUB = "?x-oss-process=video/snapshot,t_0000,f_jpg,w_0,h_0,ar_auto"
        /**
         * Maps AlbumBean types 0 and 1 to JPEG images and type 2 to an MP4 video, and skips other
         * types. Position is passed through unchanged, so it indexes the resulting imgList rather
         * than preList.
         */
        fun goPicturePreview(activity: Activity, position:Int, preList: List<AlbumBean>?){
            preList?.run {
                if (this.isNotEmpty()){
                    val imgList = ArrayList<LocalMedia>()
                    this.forEach {
                        when(it.type){
                            0 -> {
                                LocalMedia().apply {
                                    path = it.content
                                    mimeType =  "image/jpeg"
                                    imgList.add(this)
                                }
                            }
                            1 -> {
                                LocalMedia().apply {
                                    path = it.content
                                    mimeType =  "image/jpeg"
                                    imgList.add(this)
                                }
                            }
                            2 -> {
                                LocalMedia().apply {
                                    path = it.content
                                    // The cover is the video's own content URL, since AlbumBean
                                    // carries no separate thumbnail field.
                                    coverImage = it.content
                                    mimeType =  "video/mp4"
                                    imgList.add(this)
                                }
                            }
                            else -> {

                            }
                        }

                    }
                    pre(activity,position,imgList)
                }
            }
        }

        /**
         * Applies the same mapping to chat items keyed by a string type. IMG becomes a JPEG from
         * imgUrl, VIDEO becomes an MP4 from videoUrl with videoThumbUrl as its cover, and any
         * other type is left out of imgList.
         */
        fun goPicturePreviewOfChat(activity: Activity, position:Int, preList: List<QueryChatImgBean>?){
            preList?.run {
                if (this.isNotEmpty()){
                    val imgList = ArrayList<LocalMedia>()
                    this.forEach {
                        when(it.type){
                            "IMG" -> {
                                LocalMedia().apply {
                                    path = it.imgUrl
                                    mimeType =  "image/jpeg"
                                    imgList.add(this)
                                }
                            }
                             "IMG" -> {
                                 LocalMedia().apply {
                                    path = it.imgUrl
                                    mimeType =  "image/jpeg"
                                    imgList.add(this)
                                }
                            }
                             "VIDEO" -> {
                                 LocalMedia().apply {
                                    path = it.videoUrl
                                    coverImage = it.videoThumbUrl
                                    mimeType =  "video/mp4"
                                    imgList.add(this)
                                }
                            }
                        }
                    }
                    pre(activity,position,imgList)
                }
            }
        }

        /**
         * Hides the preview title, turns off downloading from the preview, allows video playback,
         * and opens the external preview at position over imgList.
         */
        private fun pre(activity: Activity,position:Int,imgList: ArrayList<LocalMedia>){
                PictureParameterStyle().apply {
                    isShowTitle = false
                }.let {
                    PictureSelector.create(activity)
                        .setPictureStyle(it)
                        .isNotPreviewDownload(true)
                        .isPreviewVideo(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, imgList)
                }
        }
    }
}
