/*
 * Builds the fixed 44-byte header of a canonical WAV file for 16-bit PCM: a RIFF chunk naming
 * WAVE, a 16-byte fmt chunk, then the data chunk's id and size. The two helpers write every number
 * little-endian. The caller supplies the PCM byte count, sample rate and channel count, and the
 * samples follow the header.
 */
package com.pelvilin.module_im.leancloud.help;

import java.io.ByteArrayOutputStream;

public class RecordHelper {
    /**
     * 生成 16 位 PCM 数据的 WAV 文件头
     */
    public static ByteArrayOutputStream makeHeader(int pcmAudioByteCount, int longSampleRate, short channels) {
        byte[] littleBytes = {0x52, 0x49, 0x46, 0x46}; //RIFF
        byte[] nxtLittle = {0x57, 0x41, 0x56, 0x45};  //WAVE
        byte[] subChunkID = {0x66, 0x6d, 0x74, 0x20}; //fmt
        // Size of everything after the first 8 bytes: the remaining 36 header bytes plus the data.
        // For example, 1000 PCM bytes give 1036.
        int RIFF_Size = pcmAudioByteCount + 36;

        int Fmt_Size = 16;
        // A format value of 1 marks uncompressed PCM.
        short AudioFormat = 0x01;
        short NumChannels = channels;
        int SampleRate = longSampleRate;
        short BitsPerSample = 0x10;
        // Bytes per sample frame: stereo gives 2 * 16 / 8 = 4, and ByteRate at 44100 Hz is then
        // 176400.
        short BlockAlign = (short) (NumChannels * BitsPerSample / 8);
        int ByteRate = SampleRate * BlockAlign;
        byte[] subChunk2ID = {0x64, 0x61, 0x74, 0x61}; //data
        int Subchunk2_Size = pcmAudioByteCount;

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.reset();
        header.write(littleBytes, 0, 4);
        header.write(intToByteArray(RIFF_Size), 0, 4);
        header.write(nxtLittle, 0, 4);

        header.write(subChunkID, 0, 4);
        header.write(intToByteArray(Fmt_Size), 0, 4);
        header.write(shortToByteArray(AudioFormat), 0, 2);
        header.write(shortToByteArray(NumChannels), 0, 2);
        header.write(intToByteArray(SampleRate), 0, 4);
        header.write(intToByteArray(ByteRate), 0, 4);
        header.write(shortToByteArray(BlockAlign), 0, 2);
        header.write(shortToByteArray(BitsPerSample), 0, 2);
        header.write(subChunk2ID, 0, 4);
        header.write(intToByteArray(Subchunk2_Size), 0, 4);
        return header;
    }

    /**
     * 转换 int 的 byte 数组（小端）
     */
    private static byte[] intToByteArray(int value) {
        // Writes the low byte first, so 0x12345678 becomes 78 56 34 12.
        byte[] byteRet = new byte[4];
        byteRet[0] = (byte) (value & 255);
        byteRet[1] = (byte) (value >> 8 & 255);
        byteRet[2] = (byte) (value >> 16 & 255);
        byteRet[3] = (byte) (value >> 24 & 255);
        return byteRet;
    }

    /**
     * 转换 short 的 byte 数组（小端）
     */
    private static byte[] shortToByteArray(short value) {
        byte[] byteRet = new byte[2];
        byteRet[0] = (byte) (value & 255);
        byteRet[1] = (byte) (value >> 8 & 255);
        return byteRet;
    }
}
