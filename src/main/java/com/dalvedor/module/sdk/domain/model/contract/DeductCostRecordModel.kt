package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 抵扣成本数据 **/
@Parcelize
class DeductCostRecordModel(
    /** 成本记录主键 **/
    var PKDeductCostRecord: String = "",
    var PKDealContract: String = "",
    var PKBrokerageRecord: String = "",
    /** 成本费用类型 **/
    var DeductCostType: String = "",
    /** 成本费用金额 **/
    var Amount: String = "0.00",
    /** 成本说明 **/
    var Description: String = "",
    var PKUserCreator: String = "",
    var CreateTime: String = "",
    var Status: Int = 0,
    var PKApprover: String = "00000000-0000-0000-0000-000000000000",
    var ApproveTime: String = "1900-01-01",
    var PKCompany: String = "",
    var DeleteStatus: Boolean = false
) : Parcelable
