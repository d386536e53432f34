package com.pelvilin.android

/**
 * The number of new friend requests, for the badge on the home screen's contacts tab.
 */
class RefreshUnreadContactCountEvent(val count: Int)
