package com.pelvilin.android.viewmodel

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/**
 * An upload body that tells its listener how much of the wrapped body was written.
 */
class ProgressRequestBody(
    private val body: RequestBody,
    private val listener: ProgressListener?
) : RequestBody() {

    interface ProgressListener {
        /** written of total bytes sent (total -1 when unknown). */
        fun onProgress(written: Long, total: Long)
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val counting = object : ForwardingSink(sink) {
            private var written = 0L

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener?.onProgress(written, total)
            }
        }
        val buffered = (counting as Sink).buffer()
        body.writeTo(buffered)
        buffered.flush()
    }
}
