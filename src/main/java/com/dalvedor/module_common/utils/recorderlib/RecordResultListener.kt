package com.dalvedor.module_common.utils.recorderlib

import java.io.File

/**
 * 录音结束，收到保存好的 WAV 文件
 */
fun interface RecordResultListener {
    fun onResult(result: File)
}
