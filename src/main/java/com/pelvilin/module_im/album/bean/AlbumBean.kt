/*
 * Holds one album entry: its content, type and times, plus mutable selection, upload, edit and
 * progress state.
 */
package com.pelvilin.module_im.album.bean

class AlbumBean(
    val id: String="",
    var content: String = "",
    var createTime: String = "",
    var videoTime: String = "",
    var isCheck:Boolean = false,
    var isUploadLoading: Boolean = false,
    var isEdit: Boolean = false,
    var progress:Int = 0,
    var type:Int = 0,
    val isLocal:Boolean = false,
    var runnable:Runnable?=null,
)
