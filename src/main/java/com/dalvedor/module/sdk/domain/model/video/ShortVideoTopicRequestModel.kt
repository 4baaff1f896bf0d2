package com.dalvedor.module.sdk.domain.model.video

/**
 * 话题列表的分页请求
 */
data class ShortVideoTopicRequestModel(var page: Int = 1, var page_size: Int = 10)
