/*
 * Forward entry for a link shared from another app: title, description, link, thumbnail, and that
 * app's icon and name, all optional.
 */
package com.pelvilin.module_im.chat.entity.forward

class ThirdShareForwardItem(
    var title: String?,
    var desc: String?,
    var linkUrl: String?,
    var linkThumbImg: String?,
    var thirdIconUrl: String?,
    var thirdAppName: String?
) : ForwardItem()
