package com.dalvedor.module.sdk.domain.model.video.res

/**
 * 营销会员信息：到期时间与拍摄、剪辑功能的状态；showToast 只在本地用，表示是否提示可正常使用
 */
data class MarketingVipInfoRes(
    var endTime: String = "",
    var shootVideoStatus: Int = 0,
    var cutVideoStatus: Int = 0,
    var showToast: Boolean = false
)
