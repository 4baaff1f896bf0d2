package com.dalvedor.module_common.utils.recorderlib

import android.annotation.SuppressLint
import android.app.Application
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 录音：start 开始从麦克风录 16 位 PCM，stop 结束并在录音目录下生成 WAV 文件，通过 RecordResultListener 回调
 */
class RecordManager private constructor() {

    var recordConfig = RecordConfig()
        private set
    private var recordDir = ""
    private var showLog = false
    private var listener: RecordResultListener? = null
    @Volatile
    private var recording = false
    private var thread: Thread? = null

    fun init(application: Application, showLog: Boolean) {
        this.showLog = showLog
        if (recordDir.isEmpty()) recordDir = application.cacheDir.absolutePath + "/"
    }

    fun changeRecordConfig(config: RecordConfig) {
        recordConfig = config
    }

    fun changeRecordDir(dir: String) {
        recordDir = dir
    }

    fun setRecordResultListener(listener: RecordResultListener) {
        this.listener = listener
    }

    @SuppressLint("MissingPermission")
    fun start() {
        if (recording) return
        val config = recordConfig
        val bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, AudioFormat.ENCODING_PCM_16BIT)
        val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, config.channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        val name = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(Date())
        val file = File(recordDir, "record_$name.wav").apply { parentFile?.mkdirs() }
        recording = true
        audioRecord.startRecording()
        thread = Thread {
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(0)
                out.write(ByteArray(WAV_HEADER_SIZE))
                val buffer = ByteArray(bufferSize)
                while (recording) {
                    val read = audioRecord.read(buffer, 0, buffer.size)
                    if (read > 0) out.write(buffer, 0, read)
                }
                audioRecord.stop()
                audioRecord.release()
                out.seek(0)
                out.write(wavHeader(out.length() - WAV_HEADER_SIZE, config))
            }
            if (showLog) Log.i("RecordManager", "record saved: ${file.absolutePath}")
            Handler(Looper.getMainLooper()).post { listener?.onResult(file) }
        }.apply { start() }
    }

    fun stop() {
        recording = false
    }

    /**
     * The 44-byte RIFF header of 16-bit PCM.
     */
    private fun wavHeader(dataSize: Long, config: RecordConfig): ByteArray {
        val channels = config.channelCount
        val byteRate = config.sampleRate * channels * 2
        val header = java.nio.ByteBuffer.allocate(WAV_HEADER_SIZE).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt((dataSize + 36).toInt()).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort())
        header.putInt(config.sampleRate).putInt(byteRate).putShort((channels * 2).toShort()).putShort(16)
        header.put("data".toByteArray()).putInt(dataSize.toInt())
        return header.array()
    }

    companion object {
        private const val WAV_HEADER_SIZE = 44
        private val INSTANCE by lazy { RecordManager() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
