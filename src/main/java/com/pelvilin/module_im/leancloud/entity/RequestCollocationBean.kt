/*
 * Plain mutable holder of message content, type and sender details; as it is not a data class,
 * equality is by reference.
 */
package com.pelvilin.module_im.leancloud.entity

class RequestCollocationBean(var content: String, var type: Int, var sendNickName: String, var sendAccountId: String, var sendTime: String)
