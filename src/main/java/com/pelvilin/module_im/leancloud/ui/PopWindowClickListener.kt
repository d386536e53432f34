package com.pelvilin.module_im.leancloud.ui

/**
 * The actions of the long-press menu of one message (copy, multi-select, forward, recall, delete,
 * favourite).
 */
typealias PopWindowClickListener = ChatAdapterLongClickListenerOnLongClick1
