/*
 * Holds five strings; only openId is mutable, the rest are read-only.
 */
package com.pelvilin.android.bean

class ThirdInfoBean( val sex: String, val nickName: String, val unionId: String, var openId: String,  val avatar: String) {

}
