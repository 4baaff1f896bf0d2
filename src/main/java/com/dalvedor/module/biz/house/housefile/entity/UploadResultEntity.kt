/*
 * Bundles an integer result and an object key with optional image, VR image or video entities,
 * each null unless set.
 */
package com.dalvedor.module.biz.house.housefile.entity

import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity
import com.dalvedor.module.sdk.domain.entity.HouseVideos

data class UploadResultEntity (

    val result : Int,

    val pkObject:String,

    var imagesEntity: HouseImagesEntity? = null,

    var vrEntity: HouseImagesVREntity? = null,

    var videosEntity: HouseVideos? = null

)
