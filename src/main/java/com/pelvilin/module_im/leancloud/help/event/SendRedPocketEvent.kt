/*
 * Wraps a nullable RedPocketModel that may be replaced after construction.
 */
package com.pelvilin.module_im.leancloud.help.event

import com.pelvilin.module_im.leancloud.entity.RedPocketModel

class SendRedPocketEvent(model: RedPocketModel?) {
    var model: RedPocketModel? = null

    init {
        this.model = model
    }

}
