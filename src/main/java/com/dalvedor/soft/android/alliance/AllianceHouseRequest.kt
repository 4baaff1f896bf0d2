/*
 * Mutable filter, keyword and paging fields for a house request; every field has a default, so an
 * empty instance is valid.
 */
package com.dalvedor.soft.android.alliance

/**
 * Numeric defaults: priceID and areaID -100, page 0, pageSize 30.
 */
data class AllianceHouseRequest(
    var pkMediatorLeague: String = "", //已选联盟id
    var pkCompany: String = "",  //已选公司id
    var pkCity: String = "",   //已选城市
    var houseType: Int = 0,    //已选房源类型
    var pkDistrict: String = "" ,   //已选区域id
    var blockIDList: String = "" ,   //已选block id列表
    var priceID: Int = -100,
    var areaID: Int = -100,
    var keyword: String = "",
    var page: Int = 0,
    var pageSize: Int = 30
)
