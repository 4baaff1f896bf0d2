package com.dalvedor.module.biz.mine.poster.entity

/**
 *描述：经纪人信息对象
 */
data class PosterStaffEntity (
    //图像
    var staffPic: String = "",
    //名称
    var staffName: String = "",
    //经纪人用户标识
    var staffPkUser: String = "") {
}
