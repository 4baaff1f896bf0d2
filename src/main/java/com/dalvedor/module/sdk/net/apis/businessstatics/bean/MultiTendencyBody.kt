package com.dalvedor.module.sdk.net.apis.businessstatics.bean

/**
 * 趋势/数据报表查询条件。queryScope：1本人 2小组 3门店 4区域 5全公司 6大区；userScope 为 1 时只统计在职人员
 */
data class MultiTendencyBody(
    val pkCompany: String,
    val pkCompanyRegion: String,
    val pkCompanyDepartment: String,
    val pkCompanyGroup: String,
    val pkCompanyLargeArea: String,
    val pkUser: String,
    val queryScope: Int,
    val houseType: Int,
    val pkBusiness: List<String>,
    val startTime: String,
    val endTime: String,
    val businessMode: Int,
    val userScope: Int = 0
)
