/*
 * Wraps a list of album entry ids, as passed to deleteAlbumInfo.
 */
package com.pelvilin.module_im.album.bean

class AlbumIdsBean(
    var ids:List<String>
)
