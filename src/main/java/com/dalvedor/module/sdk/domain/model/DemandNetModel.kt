package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Every parameter has a default, so the class can be created with no arguments.
 */
class DemandNetModel(
    var HouseType: Int = 0,
    var PKCompanyDemand: String = "",          //	公司需求主键
    var PKUserOwner: String = "",                 //	录入经纪人
    var IsOpenDemandMode: Int = 0,      //	是否开启需求模式
    var RelOverdueDays: Int = 0,        //	过期日期天数
    var IsLastTrackRefOwner: Int = 0,   //	是否是最后一个跟进的人
    var CellphoneModels: java.util.ArrayList<CellphoneModel> = arrayListOf()
) : BaseEntity() {

    data class CellphoneModel(
        var Number: Int = 0,
        var Cellphone: String = ""
    ) : BaseEntity()
}
