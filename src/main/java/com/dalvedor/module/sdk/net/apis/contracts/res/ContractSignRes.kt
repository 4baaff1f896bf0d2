/*
 * Immutable value for one electronic contract record: creator and signer, timestamps, signing
 * status, file link, contract number, and related house and demand details.
 */
package com.dalvedor.module.sdk.net.apis.contracts.res

/**
 * Times are kept as unparsed strings, and status and type codes are integers with no range check
 * here.
 */
data class ContractSignRes(
    val PKElectronicContract: String,
    val PKDealContract: String,
    val Name: String,
    val PKUserCreator: String,
    val PKUserSigner: String,
    val CreateTime: String,
    val LastSignTime: String,
    val EndTime: String,
    val SignStatus: Int,
    val FileUrl: String,
    val ContractNumber: String,
    val HouseType: Int,
    val OtherContractTemplateType: Int,
    val HouseInfo: String,
    val DemandInfo: String,
    val PKHouseOrigin: String,
    val DealHouseType: Int,
    val PKCompanyDemandOrigin: String,
    val DemandHouseType: Int
)
