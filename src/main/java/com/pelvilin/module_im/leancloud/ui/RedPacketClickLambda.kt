package com.pelvilin.module_im.leancloud.ui

/**
 * What the open dialog of a red packet needs from the click that opened it: the listener, the
 * message and the packet id.
 */
typealias RedPacketClickLambda = RedPacketClickCallback
