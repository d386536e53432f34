/*
 * Starts playback once the player is prepared; a null player throws.
 */
package com.pelvilin.module_im.leancloud.ui

import android.media.MediaPlayer

internal object VoicePreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        mp!!.start()
    }
}
