/*
 * Callback that receives a message count once the fetch has finished.
 */
package com.pelvilin.module_im.chat.entity

interface MessageCountCallBack {
	fun fetchCountDone(count:Int)
}
