/*
 * Groups one survey's details with its house and object image lists in a single data class.
 */
package com.dalvedor.module.sdk.net.dto.house.survey

import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.net.apis.approval.ObjectImageModel

/**
 * The survey data defaults to null and both lists to empty, and callers can reassign any field or
 * set it to null.
 */
data class AddSurveyRecordDTO(
    var houseSurveyData: HouseSurveyData? = null,
    var houseImages: List<HouseImagesEntity>? = ArrayList(),
    var objectImages: List<ObjectImageModel>? = ArrayList()
)
