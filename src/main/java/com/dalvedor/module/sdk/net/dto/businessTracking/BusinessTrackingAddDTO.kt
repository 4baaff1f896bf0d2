/*
 * Request body for adding a business-tracking entry: one tracking record plus its list of attached
 * files, both null until the caller assigns them.
 */
package com.dalvedor.module.sdk.net.dto.businessTracking

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * @description：业务跟踪添加DTO
 */
class BusinessTrackingAddDTO {
    var businessTrackingData: BusinessTrackingData? = null
    var businessTrackingFileDatas: ArrayList<BusinessTrackingFileDatas>? = null


    /**
     * hasImage defaults to 0 when not passed.
     */
    data class BusinessTrackingData(
        var pkBusinessTracking: String,
        var trackingType: Int,
        var description: String,
        var houseType: Int,
        var businessType: Int,
        var pkObject: String,
        var pkCompany: String,
        var topStatus: Int,
        var hasImage:Int ? = 0,
        var appId: Int
    ):BaseEntity()

    /**
     * businessTrackingFileID defaults to -1 when no value is supplied.
     */
    class BusinessTrackingFileDatas(
        var businessTrackingFileID:Int? = -1,
        var pkBusinessTracking: String,
        var fileUrl: String,
        var fileType: Int,
        var fileSize: Long,
        var updateTime: String,
        var pkCompany: String,
    ):BaseEntity()



}
