/*
 * One tax entry for a contract, where the bearer and amount can change but the other fields
 * cannot.
 */
package com.dalvedor.module.sdk.net.apis.contracts.res

data class ContractRateRes(
    //合同主键
    val pkContract: String,
    //税种名称
    val taxName: String,
    //税费承担主体
    var taxBearer: Int,
    //税费
    var amount: Double,
)
