/*
 * Forward entry kind with no fields beyond those of ForwardItem.
 */
package com.pelvilin.module_im.chat.entity.forward

class CardForwardItem : ForwardItem()
