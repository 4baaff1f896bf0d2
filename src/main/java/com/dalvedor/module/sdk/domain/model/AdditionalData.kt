package com.dalvedor.module.sdk.domain.model

/**
 * Every field defaults to null, so AdditionalData() builds an empty instance.
 */
data class AdditionalData(
    var MortgageBank: String? = null,
    var RentEndDate: String? = null,
    var RentStartDate: String? = null,
)
