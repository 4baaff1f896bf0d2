/*
 * Copies an input stream into a file and reports success as a boolean.
 */
package com.dalvedor.module_common.utils

import java.io.File
import java.io.InputStream

object FileIOUtils {

    /**
     * 将输入流写入文件（覆盖），写完关闭输入流；成功返回 true
     */
    @JvmStatic
    fun writeFileFromIS(file: File, input: InputStream): Boolean = try {
        file.parentFile?.mkdirs()
        // Both streams close even on failure, and an existing file is overwritten.
        input.use { file.outputStream().use { out -> it.copyTo(out) } }
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
