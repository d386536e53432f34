/*
 * Forward entry for a video: its url, a duration and an optional thumbnail url.
 */
package com.pelvilin.module_im.chat.entity.forward

class VideoForwardItem(var url: String, var duration: Long, var videoThumbUrl: String?) : ForwardItem()
