package com.pelvilin.module_im.leancloud.helper.util

import com.pelvilin.module_im.utils.DateUtils

object LCIMTimeUtil {

    /**
     * Time label of a chat message: "HH:mm" today, "昨天 HH:mm" yesterday, the weekday earlier this
     * week, "MM-dd HH:mm" this year and "yyyy-MM-dd HH:mm" before (DateUtils.getNewChatTime). An
     * unknown time (not positive) gives an empty label.
     */
    @JvmStatic
    fun getConversationTime(time: Long): String {
        if (time <= 0) return ""
        return DateUtils.getNewChatTime(time)
    }
}
