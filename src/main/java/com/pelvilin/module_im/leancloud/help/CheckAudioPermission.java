/*
 * Probes microphone access by actually trying to record. It opens a 44.1 kHz stereo 16-bit
 * microphone AudioRecord, starts it, and reports whether it reached the recording state.
 */
package com.pelvilin.module_im.leancloud.help;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 检查是否有录音权限
 */
public class CheckAudioPermission {
    private static final int audioSource = MediaRecorder.AudioSource.MIC;
    private static final int sampleRateInHz = 44100;
    private static final int channelConfig = AudioFormat.CHANNEL_IN_STEREO; //双声道
    private static final int audioFormat = AudioFormat.ENCODING_PCM_16BIT; //量化位数

    public static boolean isHasPermission() {
        AudioRecord mAudioRecord;
        boolean granted = false;
        // Uses the smallest buffer the platform accepts for this format, which is enough for a
        // start-and-stop probe.
        int defaultBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        mAudioRecord = new AudioRecord(audioSource,
                sampleRateInHz,
                channelConfig, audioFormat,
                defaultBufferSize);

        /**
         * 当没有麦克风权限时，Android本身不会去执行 mAudioRecord.startRecording() 这个方法，
         * 紧接着 mAudioRecord.getRecordingState()，你得到结果始终是RECORDSTATE_STOPPED.
         * 当有麦克风权限时，你得到的结果是RECORDSTATE_RECORDING
         * */
        try {
            // An IllegalStateException from start is printed, not thrown, and the state check
            // below then decides the result.
            mAudioRecord.startRecording();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            granted = true;
        }

        // Stop and release run whatever the result, and failures are only printed, so the recorder
        // is freed and granted is still returned.
        try {
            mAudioRecord.stop();
            mAudioRecord.release();
        }catch (Exception e){
            e.printStackTrace();
        }

        return granted;
    }

}
