package com.pelvilin.module_im.leancloud.help.event

/**
 * IM 连接状态变化：isConnect is true once the client is connected again, false when it lost the
 * connection.
 */
class LCIMConnectionChangeEvent(val isConnect: Boolean)
