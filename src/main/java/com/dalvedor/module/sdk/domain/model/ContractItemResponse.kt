/*
 * Carries one contract list entry parsed by Gson, with most JSON keys set by SerializedName;
 * BuildingNumber, UnitNumber and DoorNumber have no annotation, so their JSON keys must match
 * those property names exactly.
 */
package com.dalvedor.module.sdk.domain.model

import com.google.gson.annotations.SerializedName

data class ContractItemResponse(
        @SerializedName("PKDealContract")
        val pkDealContract: String,
        @SerializedName("HouseType")
        val houseType: Int,
        @SerializedName("ContractAmount")
        val contractAmount: Double,
        @SerializedName("ContractDate")
        var contractDate: String,
        @SerializedName("CommunityName")
        var communityName: String,
        @SerializedName("HousePattern")
        var housePattern: String,
        @SerializedName("Status")
        var status: Int,
        @SerializedName("ReminderTime")
        var reminderTime: String,
        val BuildingNumber: String,
        val UnitNumber: String,
        val DoorNumber: String)
