/*
 * Gathers image and video entities into two mutable lists that start empty and are filled in
 * place.
 */
package com.dalvedor.module.biz.house.housedetail.entity

import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseVideos

class CheckFileResultBean {

    val imageFiles: MutableList<HouseImagesEntity> = ArrayList()

    val videoFiles: MutableList<HouseVideos> = ArrayList()
}
