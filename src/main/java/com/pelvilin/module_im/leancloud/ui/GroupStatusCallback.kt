package com.pelvilin.module_im.leancloud.ui

/**
 * Watches viewModel.groupStatus: a banned group (1) shows a dialog whose confirm closes the chat.
 */
internal typealias GroupStatusCallback = GroupBannedCallback
