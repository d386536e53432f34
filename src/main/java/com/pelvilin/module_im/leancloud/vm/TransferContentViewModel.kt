package com.pelvilin.module_im.leancloud.vm

import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.entity.AddressModel
import java.io.Serializable

/**
 * Content of one message to forward (LCIMPublicPublishHelper.publishTransmitMessage): its type and
 * the field that type reads - text, picture URL, video and thumbnail URLs, or address.
 */
class TransferContentViewModel : Serializable {

    var chatMsgType: ChatMsgType = ChatMsgType.TXT
    var text: String? = null
    var picUrl: String? = null
    var videoThumbUrl: String? = null
    var videoUrl: String? = null
    var address: AddressModel? = null

}
