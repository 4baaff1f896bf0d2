/*
 * Groups the fields of a visit-record request into one immutable data class, where creator and
 * company IDs default to values read from Session and appId defaults to 5.
 */
package com.dalvedor.module.sdk.ui.activity.visit

import com.dalvedor.module.sdk.setting.Session

/**
 * Session defaults run at each construction that omits them, but copy() keeps the existing values
 * rather than reading Session again.
 */
data class VisitRecordReq(
    val address: String,
    val approveStatus: Int,
    val createTime: String,
    val description: String,
    val executionTimeStart: String,
    val houseType: Int,//	0是码盘房源 1是普通房源清单 2是佣金房源清单
    val files: ArrayList<Images>,
    val latitude: Double,
    val longitude: Double,
    val pkApprover: String,
    val pkCompanyDemand: String,//	客源单ID(选填)
    val houses: ArrayList<HouseVisit>,
    val pkCustomerVisitRecord: String,
    val pkUserExecutant: String,
    val pkEntourages: List<String>,
    val progress: Int,//	流程状态 0未开始、1已开始、2已完成
    val executionTimeEnd: String,
    val argumentsJson: String,
    val hasImage: Boolean = false,
    val updateTime: String,
    val visitHouseDescription: String = "",//	带看房源描述
    val demandHouseType: Int,//	0无 1普通房源 2佣金房源
    val pkUserCreator: String = Session.getPKUser(),
    val pkCompany: String = Session.getPKCompany(),//: 公司ID
    val appId: Int = 5
)
