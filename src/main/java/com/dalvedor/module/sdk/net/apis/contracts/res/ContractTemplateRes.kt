package com.dalvedor.module.sdk.net.apis.contracts.res

/**
 *电子合同模板
 */
data class ContractTemplateRes(
    val Name: String,
    val DealContractTemplateID: Int
)
