/*
 * Holds one city's feature settings as an immutable value extending BaseEntity. Boolean fields
 * switch single features on or off, while the Int fields select a display style or a level of
 * support, using the codes listed beside them.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Only wubaSecondPrivacyPhone and wubaRentPrivacyPhone (code 1), wubaSecondInnerJump (false),
 * dalvedorNewEstate and mediationCooperation (code 0) have defaults, so callers may omit them;
 * every other field, including netWorkHouse, must be passed.
 */
data class CityVipServiceStatusModel(
    val pkCity: String,
    val vipHouse: Boolean,
    val newEstate: Boolean,
    val fastDFS: Boolean,
    val wubaCellphone: Boolean,
    val recommend: Boolean,
    val verifyCellphone: Boolean,
    val verifyGateway: Boolean,
    val password: Boolean,
    val kujialeLayout: Boolean,
    val offlineLogin: Boolean,
    val addFriendByContact: Boolean,
    val communityMode: Int,//二级市场经纪公司列表显示形式 0，列表  1，地图;
    val wubaSecondPrivacyPhone: Int = 1, //58二手房虚拟号,1：支持；2：广播，3：经纪商；4：虚拟号和广播,0:不支持
    val wubaRentPrivacyPhone: Int = 1,//58租房虚拟号,1：支持；2：广播，3：经纪商；4：虚拟号和广播,0:不支持
    val wubaSecondInnerJump: Boolean = false,//58二手房修改跳转方式，true:里跳转 false 外跳转
    val netWorkHouse: Boolean,//true:列表，false:地图样式
    val dalvedorNewEstate: Int = 0,//新房模块样式，0，1：经纪列表，2:经纪地图，3:点评列表，4:点评地图
    val mediationCooperation: Int = 0 //撮合功能标识 0和1都是原撮合，2是搜索打造者列表功能
) : BaseEntity()
