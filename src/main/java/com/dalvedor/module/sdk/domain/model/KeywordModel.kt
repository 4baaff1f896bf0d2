/*
 * Carries a search keyword, its type code, a community key, and optional building, unit and door
 * filters.
 */
package com.dalvedor.module.sdk.domain.model

import java.io.Serializable

data class KeywordModel(
    var keywordType: Int,
    var keyword: String,
    var pkCommunity: String,
    var buildingNumber: String = "",//楼栋号
    var unitNumber: String = "",//单元号
    var doorNumber: String = "",//房号
    var buildingNumberSearchMode: Int = 0//楼栋号搜索类型
) : Serializable
