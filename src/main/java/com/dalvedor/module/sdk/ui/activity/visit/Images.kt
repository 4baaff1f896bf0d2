package com.dalvedor.module.sdk.ui.activity.visit

/**
 * fileType：房源图片类型
 */
data class Images(
    var fileUrl: String,
    var fileSize: Long = 0L,
    var fileType: Int = 1
)
