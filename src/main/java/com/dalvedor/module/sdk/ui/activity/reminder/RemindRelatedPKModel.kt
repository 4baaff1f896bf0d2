/*
 * Holds three key strings that Gson fills from the JSON fields PKDealContract, PKHouse and
 * PKCompanyDemand.
 */
package com.dalvedor.module.sdk.ui.activity.reminder

import com.google.gson.annotations.SerializedName

data class RemindRelatedPKModel(
  @SerializedName("PKDealContract") val pkDealContract: String,
  @SerializedName("PKHouse") val pkHouse: String,
  @SerializedName("PKCompanyDemand") val pkCompanyDemand: String,
)
