package com.dalvedor.module.sdk.domain.model.video

/**
 * 账号自动评分：platform 0 抖音，1 快手，2 视频号
 */
data class AutoEvaluationScoreModel(
    val platform: Int = 0,
    val auto_score: Int = 0
)
