package com.dalvedor.module.sdk.domain.model.video.req

/**
 * 新增剪辑记录日志请求
 */
data class AddClipLogReq(
    val pk_user: String, // 用户PK
    val from_type: Int, // 类型字段，1是智能剪辑
    val clip_data: String // 智能剪辑用户填写的各类文案信息（剪辑次数、视频内容文案、视频风格文案等）
)
