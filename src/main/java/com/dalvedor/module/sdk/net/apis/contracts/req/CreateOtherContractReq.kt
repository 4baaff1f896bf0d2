package com.dalvedor.module.sdk.net.apis.contracts.req

import com.dalvedor.module.sdk.setting.Session

//创建其它合同参数
data class CreateOtherContractReq(
    //合同主键
    var PKOtherContract: String = "",
    //合同创建人主键，pkUser
    var PKCreator: String = Session.getPKUser(),
    //合同编号
    var ContractNumber: String = "",
    //合同名称
    var ContractName: String = "",
    //合同类型编码
    var ContractType: Int = 100,
    //合同模板ID
    var TemplateID: Int = -1,
    //房源主键
    var PKHouse: String = "00000000-0000-0000-0000-000000000000",
    //房源来源类型
    var DealHouseType: Int = -1,
    //房源信息
    var HouseInfo: String = "",
    //求购主键
    var PKCompanyDemand: String = "00000000-0000-0000-0000-000000000000",
    //求购来源类型
    var DemandHouseType: Int = -1,
    //求购信息
    var DemandInfo: String = "",
    //签收人主键，pkUser
    var PKSignUser: String = Session.getPKUser()
)
