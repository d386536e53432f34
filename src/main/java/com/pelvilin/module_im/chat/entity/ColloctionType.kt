/*
 * Maps each collection kind to an Int status and a label.
 */
package com.pelvilin.module_im.chat.entity

/**
 *   收藏类型
 */
enum class ColloctionType(var status:Int,var desc:String){
	TEXT(1,"文字"),
	GIF(2,"动图"),
	IMG(3,"图片"),
	VIDEO(4,"视频")
}
