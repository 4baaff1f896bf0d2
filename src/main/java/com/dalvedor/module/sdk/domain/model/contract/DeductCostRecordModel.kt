package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/** 抵扣成本数据 **/
@Parcelize
class DeductCostRecordModel(
    /** 成本记录主键 **/
    var PKDeductCostRecord: String = "",
    var PKDealContract: String = "",
    var PKBrokerageRecord: String = "",
    /** 成本费用类型 **/
    @SerializedName("DeductCostType") var deductCostType: String = "",
    /** 成本费用金额 **/
    @SerializedName("Amount") var amount: String = "0.00",
    /** 成本说明 **/
    @SerializedName("Description") var description: String = "",
    var PKUserCreator: String = "",
    @SerializedName("CreateTime") var createTime: String = "",
    @SerializedName("Status") var status: Int = 0,
    var PKApprover: String = "00000000-0000-0000-0000-000000000000",
    @SerializedName("ApproveTime") var approveTime: String = "1900-01-01",
    var PKCompany: String = "",
    @SerializedName("DeleteStatus") var deleteStatus: Boolean = false
) : Parcelable
