/*
 * Holds one customer visit record as plain data: location, image links, houses, users, times,
 * approval and demand fields, plus three flags that can change after construction.
 */
package com.dalvedor.module.sdk.ui.activity.visit.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Only isFirst, isLast and isOpen are var, each defaulting to false, so callers may omit them and
 * set them later; as constructor properties they still count in equals, hashCode and copy.
 */
data class CustomerVisitListModel(
    val description: String,
    val longitude: Double,
    val latitude: Double,
    val address: String,
    val imageUrls: ArrayList<String>,
    val houses: ArrayList<HouseVisitModel>,
    val houseType: Int,
    val pkCustomerVisitRecord: String,
    val pkUserExecutant: String,
    val pkUserCreator: String,
    val executionTimeStart: String,
    val executionTimeEnd: String,
    val createTime: String,
    val progress: Int,
    val userName: String,
    val cellphone: String,
    val argumentsJson: String,
    val approveStatus: Int,
    val approvalID: Int,
    val demandPKUserOwner: String,
    val demandModifier: Int,
    val demandIsOverdue: Int,
    val demandLastTrackingTime: String,
    val demandState: Int,
    val demandLastTrackingTimeOwner: String,
    val demandNumber: String,
    val customerName: String,
    val pkCompanyDemand: String,
    val demandHouseType: Int,
    var isFirst: Boolean = false,
    var isLast: Boolean = false,
    var isOpen: Boolean = false
) : BaseEntity()
