package com.pelvilin.android.events

/**
 * 通知刷新
 */
class RefreshEvent {

}
