package com.dalvedor.module.sdk.domain.model

/**
 * 保存虚拟号码白名单
 */
data class SaveVirtualPhoneWhiteRecordReq(
    var VirtualPhoneWhiteRecordID:Int = 0,
    var WhiteCellphone: String = "", //白名单
    var Status: Int = 0,
    var BusinessType: Int = 0, //业务类型
    var HouseType: Int = 0, //物业类型
    var PKObject: String = "", //自己房源或者客源
    var ObjectDescription: String = "",
    var PKUserCreator: String = "",
    var CreateTime: String = "",
    var PKCompany: String = ""
)
