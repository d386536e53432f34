/*
 * When playback finishes, stops the adapter's voice animation; a null adapter is skipped.
 */
package com.pelvilin.module_im.leancloud.ui

import android.media.MediaPlayer

internal class VoiceCompletionListener(private val listener: ChatActivity.ChatItemListener) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        listener.activity.mAdapter?.stopVoiceAnim()
    }
}
