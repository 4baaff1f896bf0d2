package com.dalvedor.module.sdk.domain.model

/**
 * 带看审批的参数（ArgumentsJson）
 */
data class ApproveAddVisitModel(
    var pkHouse: String = ""
)
