/*
 * Maps each agreement page type to a numeric status and display label.
 */
package com.pelvilin.android.bean

enum class WebViewType(var status: Int, var desc: String) {
    PRIVATE(1, "隐私政策"),
    USER_AGREEMENT(2, "用户使用协议"),
    USER_SERVER_AGREEMENT(3, "用户服务协议")
}
