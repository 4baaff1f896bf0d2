/*
 * Holds one approval list row, with every property mutable and defaulted so an instance can be
 * built empty and filled in later; it extends BaseEntity.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Unset fields read as 0, blank strings or false, so status and level values of 0 can mean either
 * an assigned 0 or nothing set.
 */
data class ApprovalListModel(
    var totalCount: Int=0,
    var approvalID: Int=0,
    var pkCompany: String="",
    var type: Int=0,
    var houseType: Int=0,
    var applyContent: String="",
    var pkObject: String="",
    var argumentsJson: String="",
    var pkUserCreator: String="",
    var createTime: String="",
    var approvalStatus: Int=0,
    var pkUserApproval: String="",
    var approvalTime: String="",
    var approvalComment: String="",
    var deleteStatus: Boolean=false,
    var levelCount: Int=0,
    var currentLevel: Int=0
) : BaseEntity()
