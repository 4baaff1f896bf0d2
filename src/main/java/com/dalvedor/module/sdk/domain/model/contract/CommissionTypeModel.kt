/*
 * Holds one commission type record for Gson, which reads two fields from renamed JSON keys and the
 * rest by their property names.
 */
package com.dalvedor.module.sdk.domain.model.contract

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a JSON payload missing a key leaves zero or an empty string.
 */
class CommissionTypeModel: BaseEntity() {
    /**
     * 主键
     */
    @SerializedName("BrokerageTypeID") var brokerageTypeID: Int = 0

    /**
     * 佣金类型名称
     */
    @SerializedName("Name") var name: String = ""

    /**
     * 公司主键
     */
    var PKCompany: String = ""

    /**
     * 排序
     */
    var SortValue: String = ""
}
