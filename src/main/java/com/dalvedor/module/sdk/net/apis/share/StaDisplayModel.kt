package com.dalvedor.module.sdk.net.apis.share

/**
 * Description: 统计项。isSeleted 为 -1 未选中，0..3 为第几个选中
 *
 */
data class StaDisplayModel(
    var businessName: String,
    var isSeleted: Int,
    var statisticKeyID: Int = 0
)
