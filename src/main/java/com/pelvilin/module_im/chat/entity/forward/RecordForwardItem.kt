/*
 * Models a forwarded chat record made of an id, an optional title and a nested list of forward
 * items, plus a preview text. The preview getter returns a stored non-empty value as it is.
 * Otherwise it builds one line per nested item from that item's sender and content.
 */
package com.pelvilin.module_im.chat.entity.forward

import com.pelvilin.android.util.UrlUtils

class RecordForwardItem(
    var id: String,
    var forwardTitle: String?,
    var forwardItemList: ArrayList<ForwardItem>?
) : ForwardItem() {

    // 转发内容
    var forwardContents: String? = ""
        get() {
            // A null or empty stored value falls through to a rebuild, and the built text is never
            // stored back, so it is recomputed on every read.
            return if (!field.isNullOrEmpty()) {
                field
            } else {
                // 给所有聊天记录字段形成一个内容
                val forwardContentBuffer = StringBuilder()
                // A null list skips the loop and yields an empty string.
                if (null != forwardItemList) {
                    for (i in forwardItemList!!.indices) {
                        // Each line starts with "sendName:", and items of kinds not matched below
                        // keep only this prefix.
                        forwardContentBuffer.append(forwardItemList!![i].sendName).append(":")
                        val forwardItem = forwardItemList!![i]
                        if (forwardItem is TextForwardItem) {
                            forwardContentBuffer.append(UrlUtils.toURLDecoded(forwardItem.text))
                        } else if (forwardItem is ImageForwardItem) {
                            // Images and videos show the des that RecordTypeEnum gives for their
                            // type, in brackets.
                            forwardContentBuffer.append("[").append(RecordTypeEnum.typeOfValue(forwardItem.type).des).append("]")
                        } else if (forwardItem is VideoForwardItem) {
                            forwardContentBuffer.append("[").append(RecordTypeEnum.typeOfValue(forwardItem.type).des).append("]")
                        } else if (forwardItem is RecordForwardItem) {
                            forwardContentBuffer.append("[聊天记录]")
                        }
                        // Newlines go only between lines, so for items A with text "hi" and B as a
                        // nested record the result is "A:hi\nB:[聊天记录]".
                        if (i != forwardItemList!!.size - 1) {
                            forwardContentBuffer.append("\n")
                        }
                    }
                }
                forwardContentBuffer.toString()
            }
        }
}
