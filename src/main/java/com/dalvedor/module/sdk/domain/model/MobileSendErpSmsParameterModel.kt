package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * @desc      : ERP发送短信的参数
 */
data class MobileSendErpSmsParameterModel(
    @SerializedName("ErpType") var erpType: Int, //模板编号
    @SerializedName("HouseType") val houseType: Int, //房源类型：（1：租客源，2：租房源，4：买客源，8：买房源）
    val PKObject: String, //对象主键
    @SerializedName("Cellphones") val cellphones: List<String>,
    @SerializedName("SmsArguments") val smsArguments: List<String> = emptyList(),
    @SerializedName("OperateType") val operateType: Int = 0, //0用户没有操作，1为审批，2为签约  3为跟进  4为询问
    @SerializedName("ApprovalType") val approvalType: Int = 0, //-1 = 拒绝,  0 = 没处理，  1 = 同意
    @SerializedName("ObjectID") val objectID: Int = 0,
    @SerializedName("PlanSendTime") val planSendTime: String = "1970-01-01"

    ):BaseEntity()
