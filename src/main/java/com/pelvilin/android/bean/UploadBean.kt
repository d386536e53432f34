/*
 * Data class of six read-only strings, giving value equality and copy().
 */
package com.pelvilin.android.bean

data class UploadBean(val id: String,  val key: String, val name: String,  val size: String, val type: String,  val url: String) {

}
