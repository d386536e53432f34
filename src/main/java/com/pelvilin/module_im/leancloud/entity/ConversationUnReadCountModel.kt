/*
 * Wraps one mutable integer count as a data class with value equality.
 */
package com.pelvilin.module_im.leancloud.entity

data class ConversationUnReadCountModel(var count: Int)
