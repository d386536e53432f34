/*
 * Forward entry that carries an optional address model.
 */
package com.pelvilin.module_im.chat.entity.forward

import com.pelvilin.module_im.leancloud.entity.AddressModel

class AddressForwardItem(var address: AddressModel?) : ForwardItem()
