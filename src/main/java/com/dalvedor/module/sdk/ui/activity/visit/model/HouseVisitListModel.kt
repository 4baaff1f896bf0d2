/*
 * Holds one house-visit record as a Kotlin data class extending BaseEntity, combining the visit's
 * own fields with the fields prefixed "demand" and the user's name and cellphone.
 */
package com.dalvedor.module.sdk.ui.activity.visit.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Being a data class, equals, hashCode and copy use every constructor property, including the
 * mutable houseType, demandHouseType, isFirst and isLast, so changing these alters equality and
 * hashing. isFirst and isLast are false unless passed in.
 */
data class HouseVisitListModel(
        val pkCustomerVisitRecord: String,
        val pkUserExecutant: String,
        val pkUserCreator: String,
        val executionTimeStart: String,
        val executionTimeEnd: String,
        val createTime: String,
        val argumentsJson: String,
        val intentionLevel: Int,
        val progress: Int,
        val approveStatus: Int,
        val approvalID: Int,
        val pkCompanyDemand: String,
        val customerName: String,
        val demandNumber: String,
        val userName: String,
        val cellphone: String,
        val demandPKUserOwner: String,
        val demandModifier: Int,
        val demandIsOverdue: Int,
        val demandLastTrackingTime: String,
        val demandState: Int,
        val demandLastTrackingTimeOwner: String,
        var houseType: Int,
        var demandHouseType: Int,
        var isFirst: Boolean = false,
        var isLast: Boolean = false
) : BaseEntity()
