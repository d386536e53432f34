package com.pelvilin.module_im.leancloud.ui

/**
 * The "@me" lookup of the at-tip bar: the messages between the @ message and the first loaded one
 * are put on top of the list, which then scrolls to the top. Same callback as AtTipQueryCallback.
 */
typealias AtMessageQueryCallBack = AtTipQueryCallback
