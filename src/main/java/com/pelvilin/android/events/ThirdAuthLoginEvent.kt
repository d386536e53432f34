package com.pelvilin.android.events

/**
 * 通知第三方绑定
 */
class ThirdAuthLoginEvent {

}
