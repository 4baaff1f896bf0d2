/*
 * Carries a list of house item records plus an integer total count, as immutable data classes with
 * generated equality and copy.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class VRListRes(val items: List<ItemBean>, val totalCount: Int) {
    /**
     * String fields other than userVideoPath default to empty, but userVideoPath and every Int
     * field have no default, so each must be given when an item is built.
     */
    data class ItemBean(
        val houseIndexImage: String = "",
        val community: String = "",
        val roomCount: Int,
        val hallCount: Int,
        val toiletCount: Int,
        val areaTotal: String = "",
        val block: String = "",
        val district: String = "",
        val priceTotal: String = "",
        val pkHouse: String = "",
        val houseType: Int,
        val shot_status: Int,
        val pkUser: String= "",
        val userName: String = "",
        val vrVideoCreateTime: String = "",
        val vr2videoStatus: Int,
        val houseDealDalvedorID: Int,
        val userVideoPath: String,
        val sourceType: Int,
    )
}
