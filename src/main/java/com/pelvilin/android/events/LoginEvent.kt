package com.pelvilin.android.events

/**
 * 登录成功后发送该事件
 */
class LoginEvent {

}
