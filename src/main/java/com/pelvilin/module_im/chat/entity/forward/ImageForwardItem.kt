/*
 * Forward entry for an image, holding its url, width and height.
 */
package com.pelvilin.module_im.chat.entity.forward

class ImageForwardItem(var url: String, var width: Int, var height: Int) : ForwardItem()
