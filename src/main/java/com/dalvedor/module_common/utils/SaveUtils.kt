package com.dalvedor.module_common.utils

import android.content.Context

object SaveUtils {

    /**
     * 保存视频到系统相册，成功返回 true；不提示
     */
    @JvmStatic
    fun saveVideoToAlbum(context: Context?, path: String?): Boolean {
        if (context == null || path.isNullOrEmpty()) return false
        return FileUtils.saveImageOrVideoToGallery(context, path, false, false)
    }
}
