package com.pelvilin.module_im.leancloud.entity

/**
 * A plain class, so two instances with equal statuses still compare unequal.
 */
class ChatConfigBean(
    var topStatus: Int, // 置顶状态
    var disturbStatus:Int, // 免打扰状态
    var screenshotStatus:Int, // 截图提醒
    var accountStatus: Int, // 安全账号
)
