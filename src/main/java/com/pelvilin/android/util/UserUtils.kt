/*
 * Small helpers for the UI and the network layer: an icon for sex, a JSON request body, a
 * seconds-to-"mm:ss" formatter, and a label for an apply type.
 */
package com.pelvilin.android.util

import android.text.TextUtils
import com.google.gson.JsonObject
import com.pelvilin.app.common.R
import java.text.DecimalFormat
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun getSexIcon(sex: Int?): Int {
    // Null and any value other than 0 or 1 fall back to the male icon.
    return when (sex) {
        0 -> R.mipmap.ic_male
        1 -> R.mipmap.ic_female
        else -> R.mipmap.ic_male
    }
}

fun getRequestBody(jsonObject: JsonObject): RequestBody {
    // The JSON text is sent with content type application/json in UTF-8.
    return RequestBody.create("application/json;charset=UTF-8".toMediaTypeOrNull(), jsonObject.toString())
}

/**
 * Renamed because, as a static method, the extension would have the same JVM signature as the
 * top-level function above.
 */
@JvmName("toRequestBody")
fun JsonObject.getRequestBody(): RequestBody = getRequestBody(this)

fun getSecond(videoTime: String): String {
    val decimalFormat = DecimalFormat("00")
    // An empty string counts as 0 seconds. Other text is parsed with toInt, so non-numeric input
    // throws NumberFormatException.
    val time = if (TextUtils.isEmpty(videoTime)) 0 else videoTime.toInt()
    // "125" gives 2 and 5, so the result is "02:05". Minutes are not capped, so 6000 gives
    // "100:00".
    return decimalFormat.format(time / 60) + ":" + decimalFormat.format(time % 60)
}

/**
 * 申请类型
 * type 1:甬聊号，2:群聊，3:二维码，4:名片，0:手机号
 */
fun getApplyTypeDes(type: Int?): String {
    // Null and unknown types return the same label as type 0.
    return when (type) {
        0 -> "手机号"
        1 -> "甬聊号"
        2 -> "群聊"
        3 -> "二维码"
        4 -> "名片"
        else -> "手机号"
    }
}
