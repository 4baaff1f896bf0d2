package com.dalvedor.module.sdk.domain.model.video.req

/**
 * 收藏音乐请求
 */
data class CollectMusicReq(
    val pk_company: String,
    val object_id: Int,  // 音乐ID
    val action_type: Int  // 操作类型 1:收藏 2:取消收藏
)
