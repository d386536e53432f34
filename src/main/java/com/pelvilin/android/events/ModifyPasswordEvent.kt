package com.pelvilin.android.events

/**
 * 修改密码事件
 */
class ModifyPasswordEvent {

}
