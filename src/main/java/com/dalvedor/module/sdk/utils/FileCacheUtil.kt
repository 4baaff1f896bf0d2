/*
 * Maps media paths and URLs to files in the app cache's videoCache folder, keeping only the part
 * from "group" onward when present. isCached also creates that folder, and cacheFile resolves
 * plain names directly in the cache directory.
 */
package com.dalvedor.module.sdk.utils

import com.dalvedor.module.sdk.app.BaseSdkApplication
import java.io.File

object FileCacheUtil {
    /**
     * Null counts as cached. The condition means starts with http and contains group, or starts
     * with group, because && binds tighter than ||.
     */
    fun isCached(p: String?): Boolean {
        var path = p ?: return true
        if (path.startsWith("http") && path.contains("group") || path.startsWith("group")) {
            val fileName = path.indexOf("group")
            path = path.substring(fileName)
        }
        path = cacheDir().path + "/videoCache/${path}"
        val file = File(path)
        if (!File(cacheDir().path + "/videoCache/").exists()) {
            File(cacheDir().path + "/videoCache/").mkdir()
        }
        return file.exists()
    }

    /**
     * Maps the path the same way as isCached but neither creates the folder nor checks existence.
     */
    fun targetCachedFile(p: String): File {
        var path = p
        if (path.startsWith("http") && path.contains("group") || path.startsWith("group")) {
            val fileName = path.indexOf("group")
            path = path.substring(fileName)
        }
        path = cacheDir().path + "/videoCache/${path}"
        return File(path)
    }

    fun cacheDir(): File = BaseSdkApplication.app.cacheDir
    fun cacheFile(fileName: String): File {
        val path = BaseSdkApplication.app.cacheDir.path + "/${fileName}"
        return File(path)
    }
}
