package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * @desc      : ERP发送短信的参数
 */
data class MobileSendErpSmsParameterModel(
    var erpType: Int, //模板编号
    val houseType: Int, //房源类型：（1：租客源，2：租房源，4：买客源，8：买房源）
    @get:JvmName("getPKObject") val pkObject: String, //对象主键
    val cellphones: List<String>,
    val smsArguments: List<String> = emptyList(),
    val operateType: Int = 0, //0用户没有操作，1为审批，2为签约  3为跟进  4为询问
    val approvalType: Int = 0, //-1 = 拒绝,  0 = 没处理，  1 = 同意
    val objectID: Int = 0,
    val planSendTime: String = "1970-01-01"

    ):BaseEntity()
