package com.dalvedor.module.sdk.net.scenario.progress

import android.util.Log
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer
import java.io.IOException
import java.io.Serializable

/**
 * Reports bytes as they reach the network sink. Length and type come unchanged from the wrapped
 * body.
 */
class BinaryUploadRequestBody(
    val requestBody: RequestBody,
    val callback: MultipartCallback<*>?
) : RequestBody(), Serializable {
    private var bufferedSink: BufferedSink? = null
    private var wrappedSink: BufferedSink? = null
    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Writes into an in-memory Buffer skip counting, so copying the body adds nothing to
        // progress.
        if (sink is Buffer) {
            requestBody.writeTo(sink)
            return
        }
        // The counting sink is built for each new network sink and kept while that sink is
        // reused, so bytesWritten keeps adding across later writeTo calls on the same sink.
        if (bufferedSink == null || wrappedSink !== sink) {
            bufferedSink = delegateSink(sink).buffer()
            wrappedSink = sink
        }
        requestBody.writeTo(bufferedSink!!)
        // Without the flush the buffered tail would be neither sent nor counted.
        bufferedSink!!.flush()
    }

    // Wraps the sink so that every write reports the accumulated progress.
    private fun delegateSink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                if (callback != null) {
                    // Zero or negative counts add nothing, so progress never goes down.
                    bytesWritten += if (byteCount <= 0L) 0L else byteCount
                    callback.onProgress(contentLength(), bytesWritten)
                    Log.d("", "write: $bytesWritten ${contentLength()}")
                }
            }

            var bytesWritten = 0L
        }
    }

}
