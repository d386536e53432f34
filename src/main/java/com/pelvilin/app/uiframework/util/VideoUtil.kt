package com.pelvilin.app.uiframework.util

import android.media.MediaMetadataRetriever

/**
 * Reads the duration of audio and video files and streams.
 */
object VideoUtil {
    /** Duration in milliseconds of the local media file at [path]; 0 when it cannot be read. */
    @JvmStatic
    fun getVideoDuration(path: String?): Long {
        if (!FileUtils.fileExists(path)) return 0
        return readDuration { it.setDataSource(path) }
    }

    /**
     * Duration in milliseconds of the media at [url] (read over the network, so not on the main
     * thread; a local path works too); 0 when it cannot be read.
     */
    @JvmStatic
    fun getVideoLineDuration(url: String?): Long {
        if (url.isNullOrBlank()) return 0
        return readDuration {
            if (url.startsWith("http", true)) it.setDataSource(url, HashMap<String, String>())
            else it.setDataSource(url)
        }
    }

    private fun readDuration(source: (MediaMetadataRetriever) -> Unit): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            source(retriever)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0
        } catch (e: Exception) {
            LogUtil.e("read duration failed: $e")
            0
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
                // nothing left to free
            }
        }
    }
}
