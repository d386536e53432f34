/*
 * Asks, for each list position, whether the item is a float type or a float member.
 */
package com.obneno.stickrecyclerview

interface StickHelper {
    /**
     * 头部内部
     */
    fun isFloatMembers(position: Int): Boolean

    /**
     * 固定头部
     */
    fun isFloatType(position: Int): Boolean
}
