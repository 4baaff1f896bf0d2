package com.dalvedor.module.sdk.setting

/**
 * Each flag is an Int that defaults to 0 when not supplied.
 */
data class ContractRequiredFields(
    var Amount: Int = 0,
    var Bank: Int = 0,
    var Manager: Int = 0,
    var SellIDNumber: Int = 0,
    var BuyIDNumber: Int = 0,
    var NullNewHouseContractOwnerInfo: Int = 0
)
