package com.dalvedor.module.sdk.domain.model.video.req

/**
 * 新增剪辑任务请求
 */
data class AddClipRecordReq(
    var materialDuration: Int = 0,  // 剪辑视频时长（秒）
    var selectedDuration: Int = 0,  // 用户选择的视频时长（秒）
    var copywritingWordCount: Int = 0,  // 文案字数
    var toneType: Int = 0,  // 配音类型（声音克隆1/默认0）
    var templateType: Int = 0,  // 粘贴文案类型（新增0/复用1/重新生成2）
    var videoDuration: Int = 0,  // 实际配音后时长（秒）
    var audioDuration: Int = 0,  // 配音时长（秒）
    var videoFileSizes: Long = 0,  // 视频大小（字节）
    var clipTimeConsuming: Long = 0,  // 剪辑耗时（毫秒）
    var toneId: String = "",  // 音色ID
)
