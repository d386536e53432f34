/*
 * Pairs a date string with the album entries listed under it.
 */
package com.pelvilin.module_im.album.bean

class FriendAlbumListBean(
    var date: String,
    var list:ArrayList<AlbumBean>
    )
