/*
 * Pairs a nullable conversation id with its earliest message time.
 */
package com.pelvilin.module_im.chat.entity

class CheckConversationSyncTimeBean(var conversationId:String?,var earliestMessageTime:Long)
