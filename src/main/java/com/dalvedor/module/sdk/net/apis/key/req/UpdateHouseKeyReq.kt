package com.dalvedor.module.sdk.net.apis.key.req

/**
 * 描述:修改
 *  keyNumber; //编号
 *  pkCompanyDepartment; //部门
 *  pkUserOwner; //业主
 *  executionTime; //执行任务时间
 *  keyCount; //省略和可变，数量
 *  description; //说明备注
 *  smartKeyId;//智能钥匙
 *  password;//密码
 */
data class UpdateHouseKeyReq(
    var pkHouseKey: String = "",
    var keyNumber: String = "",
    var pkCompanyDepartment: String = "",
    var pkUserOwner: String = "",
    var executionTime: String = "",
    var keyCount: Int = 0,
    var description: String = "",
    var password: String = "",
    var smartKeyId: Int = 0,
)
