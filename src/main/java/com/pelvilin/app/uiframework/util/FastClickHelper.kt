/*
 * Debounces clicks through one shared timestamp; only a check that passes the interval moves it,
 * so rejected taps don't extend the wait.
 */
package com.pelvilin.app.uiframework.util

object FastClickHelper {

    private var lastClickTime: Long = 0
    private const val INTERVAL = 500

    //  判断是否不是连续点击（500毫秒之内算连续点击）
    val isNotFastClick: Boolean
        get() = !isFastClick

    fun isNotFastClick(ms: Int): Boolean = !isFastClick(ms)


    //  判断是否快速点击
    val isFastClick: Boolean
        get() = isFastClick(INTERVAL)

    //  判断是否快速点击，只有非快速点击才会更新上次点击时间
    fun isFastClick(ms: Int): Boolean {
        var flag = true
        val currentClickTime = System.currentTimeMillis()
        // The test is strictly greater: with ms 500, a tap exactly 500 ms later still counts as
        // fast.
        if (currentClickTime - lastClickTime > ms) {
            flag = false
            lastClickTime = currentClickTime
        }
        return flag
    }
}
