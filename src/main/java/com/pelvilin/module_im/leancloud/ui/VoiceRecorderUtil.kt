package com.pelvilin.module_im.leancloud.ui

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.module_im.leancloud.help.RecordHelper
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Records one voice message of the chat screen as a 16 kHz mono 16-bit WAV in its audio cache.
 * startRecording blocks the calling thread until stopRecording is called, then writes the file and
 * hands its path to the listener.
 */
class VoiceRecorderUtil(private val activity: ChatActivity) {

    @Volatile
    private var recording = false

    // Set when stopRecording arrives while no recording runs (before startRecording has begun its
    // loop, or after it ended); the next startRecording on this instance then returns at once.
    private var stopPending = false

    fun startRecording(listener: ((String) -> Unit)?) {
        synchronized(this) {
            if (stopPending) {
                stopPending = false
                return
            }
            recording = true
        }
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        val bufSize = if (2048 > minSize) 2048 else minSize
        val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufSize)
        val pcm = ByteArrayOutputStream()
        try {
            audioRecord.startRecording()
            val buffer = ByteArray(bufSize)
            while (recording) {
                val len = audioRecord.read(buffer, 0, buffer.size)
                // A negative count is an error of the device: the recording ends there.
                if (len < 0) break
                pcm.write(buffer, 0, len)
            }
            audioRecord.stop()
        } finally {
            recording = false
            audioRecord.release()
        }

        val dir = File(PictureFileUtils.getAudioDiskCacheDir(activity))
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val name = DateUtil.format(System.currentTimeMillis(), DateUtil.PATTERN_yyyyMMddHHmmss)
        val file = File(dir, "$name.wav")
        val bytes = pcm.toByteArray()
        // WAV header for the PCM length, then the PCM itself.
        val wav = RecordHelper.makeHeader(bytes.size, SAMPLE_RATE, 1.toShort())
        wav.write(bytes, 0, bytes.size)
        FileOutputStream(file).use { wav.writeTo(it) }
        listener?.invoke(file.absolutePath)
    }

    fun stopRecording() {
        synchronized(this) {
            if (recording) recording = false else stopPending = true
        }
    }

    private companion object {
        const val SAMPLE_RATE = 16000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
    }
}
