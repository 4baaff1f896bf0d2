/*
 * Describes one media entry with a mutable, nullable number and path and a fixed type taken from
 * the companion codes.
 */
package com.dalvedor.module.biz.house.housedetail.entity

data class PhotoBean(
    var num: Int?,
    var path: String?,
    val type: Int
) {
    companion object {
        //无
        const val TYPE_NONE = 0

        //VR
        const val TYPE_VR = 1

        //视频
        const val TYPE_VIDEO = 2

        //照片
        const val TYPE_PIC = 3
    }
}
