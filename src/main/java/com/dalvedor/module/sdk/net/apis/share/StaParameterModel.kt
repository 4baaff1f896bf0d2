package com.dalvedor.module.sdk.net.apis.share

/**
 * Description: 数据统计查询参数
 *
 */
data class StaParameterModel(
    val pk_user: String,
    val pk_company: String,
    val isOpenRealData: Int,
    val msgType: Int,
    val start: String,
    val end: String,
    val cpId: String,
    val zType: Int,
    val page: Int,
    val limit: Int
)
