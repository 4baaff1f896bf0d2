package com.dalvedor.module.sdk.net.apis.contracts

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Holds the three contract auto numbers. Each one starts as an empty string.
 */
class ContractAutoNumberModel : BaseEntity() {

    /**
     * 租赁合同自动编号
     */
    var RentAutoNumber = ""

    /**
     * 二手合同自动编号
     */
    var SecondAutoNumber = ""

    /**
     * 新房合同自动编号
     */
    var NewAutoNumber = ""
}
