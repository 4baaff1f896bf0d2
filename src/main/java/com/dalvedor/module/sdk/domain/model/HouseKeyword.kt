package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * The capitalized properties stay private; if they were public, Kotlin's generated getters would
 * clash with the explicit get/set methods below. District and Block have no default and must be
 * passed.
 */
class HouseKeyword(
    private var KeywordType: Int,
    private var HouseCount: Int,
    private var Keyword: String,
    private var BuildingNumber: String = "",
    private var UnitNumber: String = "",
    private var DoorNumber: String = "",
    private var District: String,
    private var Block: String,
    private var PKCommunity: String = ""
): BaseEntity() {
    fun getKeywordType(): Int {
        return KeywordType
    }

    fun setKeywordType(keywordType: Int) {
        this.KeywordType = keywordType
    }

    fun getHouseCount(): Int {
        return HouseCount
    }

    fun setHouseCount(houseCount: Int) {
        this.HouseCount = houseCount
    }

    fun getKeyword(): String {
        return Keyword
    }

    fun setKeyword(keyword: String) {
        this.Keyword = keyword
    }

    fun getBuildingNumber(): String {
        return BuildingNumber
    }

    fun setBuildingNumber(buildingNumber: String) {
        this.BuildingNumber = buildingNumber
    }

    fun getUnitNumber(): String {
        return UnitNumber
    }

    fun setUnitNumber(unitNumber: String) {
        this.UnitNumber = unitNumber
    }

    fun getDoorNumber(): String {
        return DoorNumber
    }

    fun setDoorNumber(doorNumber: String) {
        this.DoorNumber = doorNumber
    }

    fun getDistrict(): String {
        return District
    }

    fun setDistrict(district: String) {
        this.District = district
    }

    fun getBlock(): String {
        return Block
    }

    fun setBlock(block: String) {
        this.Block = block
    }

    fun getPKCommunity(): String {
        return PKCommunity
    }

    /**
     * The parameter shadows the property, so this. is required or the assignment would target the
     * parameter.
     */
    fun setPKCommunity(PKCommunity: String) {
        this.PKCommunity = PKCommunity
    }
}
