/*
 * Wraps a list of ChatAlbumBean items under one request field.
 */
package com.pelvilin.module_im.album.bean

class RequestListImageBean(
    var photoAddDTOList:ArrayList<ChatAlbumBean>
)
