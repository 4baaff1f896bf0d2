package com.dalvedor.module.sdk.domain.model.video

/**
 * AI剪辑上次的选择（保存在 SharedPreferences），-1 表示未选；voiceType 0 为默认配音，1 为所选音色
 */
data class AIClipInfoModel(
    var selectStylePos: Int = 0,
    var selectCoverPos: Int = -1,
    var selectVoicePos: Int = 0,
    var voiceType: Int = 0
)
