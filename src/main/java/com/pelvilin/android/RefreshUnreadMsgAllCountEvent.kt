package com.pelvilin.android

/**
 * The total of unread messages, for the badge on the home screen's message tab.
 */
class RefreshUnreadMsgAllCountEvent(val count: Int)
