/*
 * Holds a chat's management settings as integer status flags plus a managed-member count.
 */
package com.pelvilin.module_im.leancloud.entity

class ChatManagerConfigBean(
    var forbiddenStatus: Int, // 禁言状态
    var memberProtectionStatus: Int, // 成员隐私状态
    var screenshotStatus: Int, // 截图提醒
    var manageMemberCount: Int, // 管理成员个数
    var approveStatus: Int, // 审批状态
)
