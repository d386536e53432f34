package com.pelvilin.module_im.leancloud.ui

/**
 * Watches viewModel.userInGroupStatus: once the user is out of the group (0) a dialog tells so and
 * its confirm closes the chat.
 */
internal typealias UserInGroupStatusCallback = UserRemovedCallback
