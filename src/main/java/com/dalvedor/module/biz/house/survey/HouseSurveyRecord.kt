package com.dalvedor.module.biz.house.survey

import com.dalvedor.module.sdk.setting.Session

//巡更记录
data class HouseSurveyRecord(var PKHouseSurveyRecord: String = "",//巡更记录PK
                             var HouseType: Int = 0,//类型
                             var PKHouse: String = "",
                             var PKUser: String = Session.getPKUser(),//用户PK
                             var Description: String = "",//备注
                             var Longitude: Double = 0.0,//经度
                             var Latitude: Double = 0.0,//纬度
                             var Address: String = "",//地址
                             var CreateTime: String = "",//巡更时间
                             var Approvestatus: Int = 0,
                             var SurveyType: Int = 0,//巡更类型
                             var IsAddSurveyAgain: Boolean = false //是否额外增加一次巡更记录
)
