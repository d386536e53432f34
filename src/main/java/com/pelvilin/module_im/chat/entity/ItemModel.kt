package com.pelvilin.module_im.chat.entity

/**
 * One entry of the message long-press menu: its action id, label and background resource.
 */
class ItemModel {
    var id: Int = 0
    var text: String? = null
    var resId: Int = 0
}
