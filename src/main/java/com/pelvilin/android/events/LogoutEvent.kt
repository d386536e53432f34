package com.pelvilin.android.events

import android.app.Activity

/**
 * 退出登录事件
 */
class LogoutEvent(var context: Activity? = null) {
}
