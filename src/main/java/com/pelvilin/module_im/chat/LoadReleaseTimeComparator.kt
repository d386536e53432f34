/*
 * Orders ChatItemViewModel items by releaseTime, newest first. A null time sorts after any set
 * time, and a non-ChatItemViewModel element throws ClassCastException.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class LoadReleaseTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as ChatItemViewModel).releaseTime, (o1 as ChatItemViewModel).releaseTime)
    }
}
