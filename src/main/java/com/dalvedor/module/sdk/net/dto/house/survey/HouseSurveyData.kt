package com.dalvedor.module.sdk.net.dto.house.survey

/**
 * Every field accepts null but defaults to an empty string, zero or false, so a no-argument
 * instance holds no nulls.
 */
data class HouseSurveyData(
    var pkHouseSurveyRecord:String?="",//房源实勘ID
    var houseType:Int?=0,//房源类型
    var pkHouse :String?="",//房源ID
    var pkUser:String?="",//用户ID  创建房源实地勘察的用户
    var description:String?="",//实勘描述
    var longitude:Double?=0.0,//经度
    var latitude:Double?=0.0,//纬度
    var address:String?="",//地理位置
    var pkApprover:String?="",//审批人ID
    var approveTime:String?="",//审批时间
    var approveStatus:Int?=0,//审批结果
    var approveDescription:String?="",//审批描述
    var surveyType:Int?=0,//实勘类型
    var appId:Int?=0,
    var isAddSurveyAgain:Boolean?=false,//是否重新添加实勘
    var pkCompany:String?=""//公司ID
)
