/*
 * Shared string keys for values passed between screens and into message attributes. In the shown
 * code only KEY_ID is read, by AVIMMessageHelper, as the sender id in the attribute map.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

object KeyIntent {
    /**
     * Every AVIMMessageHelper builder casts this entry to a non-null String and uses it as the
     * sender.
     */
    const val KEY_ID = "id"
    const val KEY_OFFLINE = "offline"
    const val KEY_CONTENT = "content"
    const val KEY_CROP_PICTURE = "crop_picture"
    const val KEY_STATUS = "status"
    const val KEY_TYPE = "type"
    const val KEY_PICTURE_LIST = "picture_list"//	图片列表
    const val KEY_PICTURE_POSITION = "picture_position"
    const val KEY_CONVERSATION_TYPE = "conversation_type"
    const val KEY_CONVERSATION_ID = "conversation_id"
    const val KEY_CONVERSATION_PUBLISH_ID = "conversation_publish_id"
    const val KEY_CONVERSATION_RECEIVE_ID = "conversation_receive_id"
    const val KEY_CONVERSATION_NAME = "conversation_name"
    const val KEY_CONVERSATION_ICON = "conversation_icon"
    const val KEY_REMARK_NICKNAME = "remark_nickname"
    /**
     * Keys mix snake_case and camelCase, so the exact strings must match on both the writing and
     * the reading side.
     */
    const val KEY_REDPOCKET = "redPocket"
    const val KEY_TRANSFER = "transferMoney"
    const val KEY_START_TIME_STAMP = "startTimeStamp"
    const val KEY_FORWARD_CONTENT = "transfer_content"
    const val KEY_FORWARD_RECORD = "transfer_record"
    const val KEY_PICTURE_PLACEHOLDER = "picture_placeholder"
    const val KEY_PICTURE_NEED_DEL = "picture_need_del"//是否需要删除图片信息
}
