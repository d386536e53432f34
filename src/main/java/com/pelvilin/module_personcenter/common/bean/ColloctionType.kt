/*
 * Gives each content kind a status number used as the item type.
 */
package com.pelvilin.module_personcenter.common.bean

enum class ColloctionType(var status: Int, var desc: String) {
    TEXT(1, "文字"),
    GIF(2, "动图"),
    IMG(3, "图片"),
    VIDEO(4, "视频")
}
