/*
 * Immutable record tying a stage name, media type and integer sortValue to company and house
 * string keys.
 */
package com.dalvedor.module.sdk.domain.model.house.res

data class RefinedDecorationHouseStagesRes(
    val houseStageID: Int,
    val pkCompany: String,
    val pkHouse: String,
    val mediaType: Int, //媒体类型
    val stage: String, //阶段名称
    val sortValue: Int,
)
