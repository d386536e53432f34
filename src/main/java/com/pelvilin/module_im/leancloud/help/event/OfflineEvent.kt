package com.pelvilin.module_im.leancloud.help.event

/**
 * IM 的离线事件，用来通知是否掉线
 */
class OfflineEvent constructor(var isOtherLogin: Boolean)
