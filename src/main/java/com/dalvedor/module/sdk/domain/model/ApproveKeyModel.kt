package com.dalvedor.module.sdk.domain.model

/**
 * 借钥匙审批的参数（ArgumentsJson）
 */
data class ApproveKeyModel(
    var HouseInfo: String = "",
    var PKKeyRecord: String = ""
)
