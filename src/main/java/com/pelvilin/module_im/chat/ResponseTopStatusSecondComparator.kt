/*
 * Orders ChatItemViewModel items by topStatus value, highest first, using the same rule as
 * ResponseTopStatusComparator; a non-ChatItemViewModel element throws ClassCastException.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class ResponseTopStatusSecondComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {

        return compareValues((o2 as ChatItemViewModel).topStatus.get(), (o1 as ChatItemViewModel).topStatus.get())
    }
}
