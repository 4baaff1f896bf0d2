/*
 * Optional mortgage-bank and rent start/end strings, read by Gson from capitalized keys; absent
 * keys stay null.
 */
package com.dalvedor.module.sdk.domain.model

import com.google.gson.annotations.SerializedName

data class AdditionalData(
    @SerializedName("MortgageBank") var mortgageBank: String? = null,
    @SerializedName("RentEndDate") var rentEndDate: String? = null,
    @SerializedName("RentStartDate") var rentStartDate: String? = null,
)
