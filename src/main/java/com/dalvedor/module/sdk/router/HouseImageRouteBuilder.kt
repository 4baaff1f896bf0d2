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
     * Sets operate, vrCount, videoCount and imageCount to 0 and isChecked to false. community and
     * houseInfo default to "", and requestCode defaults to 1000.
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
