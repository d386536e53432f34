/*
 * Orders chat item view models by ascending createTime. Each compared element must be a
 * ChatMsgItemViewModel, or the cast throws a ClassCastException.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

import java.util.Comparator

/**
 * 升序根据ChatMsgItemViewModel中的createTime时间
 */
internal class ParseDataSortComparator<T> : Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        val t = o as ChatMsgItemViewModel
        val t2 = o1 as ChatMsgItemViewModel
        return compareValues(t.createTime, t2.createTime)
    }
}
