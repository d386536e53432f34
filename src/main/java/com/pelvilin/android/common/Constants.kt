/*
 * Holds the shared string keys for Intent extras and bundles, and the integer request and result
 * codes exchanged between screens. Senders and receivers read the same values from here.
 */
package com.pelvilin.android.common

object Constants {
    const val USER_ID = "userId"
    const val PAGE_CHOOSE_USER_TYPE = "type"

    //选择群头像requestCode
    const val REQUEST_CODE_CHOOSE_GROUP_AVATAR = 8

    //添加管理员resultCode
    const val  RESULT_CODE_SETTING_MANAGER = 7

    // 选择好友回调
    const val RESULT_CODE_CHOOSE_FRIEND = 6


    //图片
    const val REQUEST_CODE_PICTURE = 1
    //录像
    const val REQUEST_CODE_VIDEO = 2
    //地图
    const val RESULT_CODE_MAP = 3
    //跳转相机
    const val RESULT_CODE_CAMERA = 4

    //密码界面类型,和FindPasswordActivity关联
    const val PASSWORD_TYPE = "type"

    /**
     * TYPE, PAGE_CHOOSE_USER_TYPE and PASSWORD_TYPE all equal "type", so in one Intent or Bundle
     * they name the same extra and the last value put wins.
     */
    const val TYPE = "type"

    //修改群名称或昵称界面
    const val MODIFY_NAME = "modifyName"

    const val GROUP_ID = "groupId"
    const val CHAT_ID = "chatId"

    const val GROUP_MANAGER_COUNT = "groupManagerCount"
    //当前用户群主或管理员
    const val IS_LEADER_MANAGER = "isLeaderOrManager"
    const val AT_ALL = "atAll"

    //返回地址
    const val MAP_ADDRESS = "address"
    const val MAP_LAT = "lat"
    const val MAP_LNG = "lng"
    const val MAP_ADCODE = "adcode"
    const val MAP_DETAIL = "detail"


    const val CHOOSE_FRIENDS = "chooseFriends"

    const val GROUP_AVATAR = "groupAvatar"
    //群名
    const val GROUP_NAME = "groupName"

    const val COMMA = "，"

    const val NO_ACTIVE_DAYS = "days"

    /**
     * These codes (16 to 19, plus 5 and 9) stay distinct from the ones above, so a result handler
     * can tell every screen's reply apart.
     */
    const val REQUEST_CODE_CHAT_ACTIVITY = 19
    const val REQUEST_CODE_CHOOSE_FRIEND_AT = 9
    const val REQUEST_CODE_CHOOSE_COLLECTION = 16
    const val REQUEST_CODE_SEND_REDPOCKET = 17 //发红包  群聊
    const val REQUEST_CODE_TRANSFER = 18
    const val RESULT_CODE_PASSWORD_LOGIN = 5
}
