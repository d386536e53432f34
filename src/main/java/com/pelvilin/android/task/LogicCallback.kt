package com.pelvilin.android.task

import android.os.Message

/**
 * Result of a background task, delivered on the main thread; msg.what and msg.obj are set by the
 * task (see SaveImageTask).
 */
interface LogicCallback {
    fun call(msg: Message?)
}
