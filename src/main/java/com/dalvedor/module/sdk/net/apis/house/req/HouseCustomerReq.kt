package com.dalvedor.module.sdk.net.apis.house.req

/**
 * Size limits noted per field, such as 11 + 1 for cellPhone, are not enforced here, so callers
 * must keep values within them.
 */
data class HouseCustomerReq(
    var pkHouseCustomer: String = "",// (房源关联的客户的PK Id, guid 类型, 大小: 50)
    var pkHouse: String = "", // (房源的PK Id, guid 类型, 大小: 50)
    var houseType: Int = 0, // (房源类型, int 类型, 大小: 4)
    var customerName: String = "", // (客户名称, string 类型, 大小: 200)
    var cellPhone: String = "",// (客户电话号码, string 类型, 大小: 11 + 1)
    var isDefault: Int = 0, // (是否是默认委托人 1:默认业务员  0：辅助业务员, int 类型, 大小: 4)
    var description: String = "", // (描述, string 类型, 大小: 4000)
    var applyReason: String = "", //(申请原因, string 类型, 大小: 4000)
    var pkUserChange: String = "00000000-0000-0000-0000-000000000000" //(用户的pkId, guid 类型, 大小: 50)
)
