/*
 * Turns a Uri into a local file path. File Uris and Uris without a scheme give their path
 * directly; other Uris are copied into the cache directory, and any failure returns an empty
 * string.
 */
package com.dalvedor.module_common.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FilePathUtils {

    /**
     * Uri 对应的本地文件路径；content 无法直接对应文件时复制到缓存目录；失败返回 ""
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String {
        uri ?: return ""
        // Returns the path without opening the file.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        return try {
            val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment ?: "file"
            // File(name).name strips any directory parts, so the copy stays in cache/picked; a
            // copy with the same name overwrites the earlier one.
            val file = File(File(context.cacheDir, "picked"), File(name).name)
            // A null stream counts as failure; writeFileFromIS closes the stream.
            val ok = context.contentResolver.openInputStream(uri)?.let { FileIOUtils.writeFileFromIS(file, it) } ?: false
            if (ok && file.exists()) file.absolutePath else ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
