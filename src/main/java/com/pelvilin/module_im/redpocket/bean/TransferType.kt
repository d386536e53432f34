/*
 * Pairs each transfer kind, private chat or QR code, with an integer status code and a label.
 */
package com.pelvilin.module_im.redpocket.bean

enum class TransferType(var status: Int, var desc: String) {

    PRIVATE(0,"私聊转账"),QRCODE(1," 二维码转账"),

}
