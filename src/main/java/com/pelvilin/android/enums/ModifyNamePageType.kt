/*
 * Tells the shared modify-name screen which of three texts it edits.
 */
package com.pelvilin.android.enums

enum class ModifyNamePageType {
    //修改群名称
    PAGE_MODIFY_GROUP_NAME,
    //修改我的群昵称
    PAGE_MODIFY_GROUP_NICKNAME,
    //群公告发布
    PAGE_PUBLISH_NOTICE
}
