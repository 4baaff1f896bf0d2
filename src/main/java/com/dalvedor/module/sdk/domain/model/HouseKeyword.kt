/*
 * Holds one keyword search result as a BaseEntity that Gson fills from JSON. Each field is private
 * and takes its value from the capitalized JSON key named in its SerializedName annotation, such
 * as KeywordType or HouseCount. The hand-written getters and setters read and write those fields
 * directly, with no checks or conversion.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * The empty-string defaults for the building, unit and door numbers and for pkCommunity apply only
 * when this constructor is called. The keyword, district, block and both counts must always be
 * passed.
 */
class HouseKeyword(
    private @SerializedName("KeywordType") var keywordType: Int,
    private @SerializedName("HouseCount") var houseCount: Int,
    private @SerializedName("Keyword") var keyword: String,
    private @SerializedName("BuildingNumber") var buildingNumber: String = "",
    private @SerializedName("UnitNumber") var unitNumber: String = "",
    private @SerializedName("DoorNumber") var doorNumber: String = "",
    private @SerializedName("District") var district: String,
    private @SerializedName("Block") var block: String,
    private @SerializedName("PKCommunity") @get:JvmName("getPKCommunity") @set:JvmName("setPKCommunity") var pkCommunity: String = ""
): BaseEntity() {
    fun getKeywordType(): Int {
        return keywordType
    }

    fun setKeywordType(keywordType: Int) {
        this.keywordType = keywordType
    }

    fun getHouseCount(): Int {
        return houseCount
    }

    fun setHouseCount(houseCount: Int) {
        this.houseCount = houseCount
    }

    fun getKeyword(): String {
        return keyword
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun getBuildingNumber(): String {
        return buildingNumber
    }

    fun setBuildingNumber(buildingNumber: String) {
        this.buildingNumber = buildingNumber
    }

    fun getUnitNumber(): String {
        return unitNumber
    }

    fun setUnitNumber(unitNumber: String) {
        this.unitNumber = unitNumber
    }

    fun getDoorNumber(): String {
        return doorNumber
    }

    fun setDoorNumber(doorNumber: String) {
        this.doorNumber = doorNumber
    }

    fun getDistrict(): String {
        return district
    }

    fun setDistrict(district: String) {
        this.district = district
    }

    fun getBlock(): String {
        return block
    }

    fun setBlock(block: String) {
        this.block = block
    }

    /**
     * Exposes the community key under the name getPKCommunity, which has the same spelling as its
     * JSON key.
     */
    fun getPKCommunity(): String {
        return pkCommunity
    }

    fun setPKCommunity(pkCommunity: String) {
        this.pkCommunity = pkCommunity
    }
}
