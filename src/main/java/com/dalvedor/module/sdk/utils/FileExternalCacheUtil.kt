/*
 * Maps a URL or relative path to a file under a videoCache folder in the app's external cache
 * directory and reports whether that file exists.
 */
package com.dalvedor.module.sdk.utils

import com.dalvedor.module.sdk.app.BaseSdkApplication
import java.io.File

object FileExternalCacheUtil {

    /**
     * 判断文件是否存在缓存里
     */
    fun isCached(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        val path = if ((url.startsWith("http") && url.contains("group")) || url.startsWith("group")) {
            url.substring(url.indexOf("group"))
        } else {
            url
        }
        val fileDir = cacheDir().path + "/videoCache/"
        val file = File(fileDir)
        if (!file.exists()) {
            file.mkdir()
        }
        return File("${fileDir}${path}").exists()
    }

    /**
     * 获取文件在缓存里的所在路径（当前缓存目录）
     */
    fun targetCachedFile(url: String): File {
        val path = if ((url.startsWith("http") && url.contains("group")) || url.startsWith("group")) {
            url.substring(url.indexOf("group"))
        } else {
            url
        }
        return File("${cacheDir().path}/videoCache/${path}")
    }

    fun cacheDir() = BaseSdkApplication.app.externalCacheDir!!

}
