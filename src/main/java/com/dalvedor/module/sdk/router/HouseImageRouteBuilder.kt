/*
 * Holds the route arguments for the house image screen as a Parcelable data class, followed by
 * top-level integer codes for tabs, capture kinds and request or result codes.
 */
package com.dalvedor.module.sdk.router

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 房源图片页路由参数
@Parcelize data class HouseImageRouteBuilder(
    @HouseDealType var houseType: Int,
    var pkHouse: String?,
    var pkDeal: String?,
    @TabType  var tab:Int,
    var from: Int,
    var operate:Int = 0,
    var vrCount: Int = 0, //vr数量
    var videoCount: Int = 0, //视屏数量
    var imageCount: Int = 0, //图数量
    var isChecked: Boolean = false,
    var pkCompanyCommunity:String = "", //小区信息
    var community:String = "",
    var houseInfo: String = "", // 房源信息
    var requestCode: Int = 1000
): Parcelable {
    /**
     * Shorter form that zeroes operate and the three counts, sets isChecked to false, and leaves
     * community and houseInfo empty with requestCode 1000.
     */
    constructor(
        houseType: Int,
        pkHouse: String?,
        pkDeal: String?,
        tab: Int,
        from: Int,
        pkCompanyCommunity: String = ""
    ) : this(houseType, pkHouse, pkDeal, tab, from, 0, 0, 0, 0, false, pkCompanyCommunity)
}


/**
 * Tab values are numbered 1 to 3.
 */
const val TAB_IMAGE_MANAGE: Int = 1
const val TAB_VR_MANAGE: Int = 2
const val TAB_FROM_VIDEO: Int = 3
const val TAKE_NONE: Int = 0  //没有任何照片
const val TAKE_SURVEY_PHOTO: Int = 1 //拍摄实勘照片

const val LOCAL_PHOTO: Int = 2  //本地选取
const val FLOOR_PLAN_PHOTO: Int = 3 //户型图
const val TAKE_VIDEO: Int = 4 //视频
const val TAKE_VR: Int = 5 //VR
const val TAKE_NULL_SURVEY_PHOTO = 6


/**
 * Request codes run from 10 to 15 and the one result code is 16, so none of them collide within
 * this set.
 */
const val REQUEST_FROM_CREATE_CODE: Int = 10
const val REQUEST_FROM_EDIT_CODE: Int = 11
const val REQUEST_FROM_DETAIL_CODE: Int = 12
const val REQUEST_FROM_SCAN_CODE: Int = 13
const val REQUEST_FROM_VR_ORDER_CODE: Int = 14
const val REQUEST_FROM_VIDEO_LIST_CODE: Int = 15
const val RESULT_FROM_CREATE_CODE: Int = 16
