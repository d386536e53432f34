/*
 * Wraps several collection requests into one object holding a read-only list.
 */
package com.pelvilin.module_im.chat.entity

import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean

class RequetColloctionManyBean(var collectList: List<RequestCollocationBean>)
