package com.pelvilin.module_im.leancloud.ui

/**
 * The conversation's sync time from the server: the offline messages after it are fetched.
 */
typealias UpdateConversationCallback = ChatActivityUpdateConversationCallback
