package com.pelvilin.module_im.chat.entity

/**
 * One button of the message long-press popup: id is the action, text its label, resId the
 * background drawable (set by the popup from the button's place in the row).
 */
class ItemModel(var id: Int = 0, var text: String? = null, var resId: Int = 0)
