/*
 * Holds one media item's content, video time and type; type defaults to -1.
 */
package com.pelvilin.module_im.album.bean

class ChatAlbumBean(
    var content:String = "",
    var videoTime:String = "",
    var type:Int = -1,
)
