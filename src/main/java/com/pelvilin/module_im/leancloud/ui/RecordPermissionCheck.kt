package com.pelvilin.module_im.leancloud.ui

/**
 * The recording permission request of one chat screen; once granted, recording starts there.
 */
class RecordPermissionCheck(val activity: ChatActivity)
