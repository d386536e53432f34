/*
 * Starts voice recording once permission is granted. A new thread builds and starts a
 * VoiceRecorderUtil and then schedules a message to the gesture handler.
 */
package com.pelvilin.module_im.leancloud.ui

import android.os.Message

/**
 * 获得录音权限后启动录音线程
 */
internal class RecordPermissionGranted(private val activity: ChatActivity) : () -> Unit {

    override fun invoke() = startRecording()

    // 权限显示true.开始录音
    fun startRecording() {
        activity.mRecordThread = Thread {
            activity.mVoiceRecorderUtil = VoiceRecorderUtil(activity)
            activity.mVoiceRecorderUtil.startRecording(null)
            //一定时间后停止录音
            val msg: Message = Message.obtain()
            // The delay is one second longer than MAX_DURATION; for a MAX_DURATION of 60, that is
            // 61000 ms.
            activity.gestureHandler.sendMessageDelayed(msg, (Constants.MAX_DURATION + 1) * 1000L)
        }
        // The flag and tip dialog are set on the calling thread before the recorder thread starts.
        activity.hasRecordPermission = true
        activity.binding.txtAudio.setTipDialogEnable(true)
        activity.mRecordThread?.start()
    }
}
