/*
 * Describes a house poster as Gson maps it from JSON, including its name, description, company and
 * user keys, types, creation time, QR code path, headers and PC-shared flag. The deal list is read
 * from the HousePosterDealModels key into a list of HousePosterDealModels. String and list fields
 * are lateinit, while the numeric and boolean fields are private with explicit accessors.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class HousePosterInfoModel : BaseEntity() {
    /**
     * A lateinit field stays unset when its key is missing from the JSON, and reading it then
     * throws UninitializedPropertyAccessException.
     */
    @SerializedName("Name")
    lateinit var Name: String

    /**
     * Description
     */
    @SerializedName("Description")
    lateinit var Description: String

    /**
     * PKCompany
     */
    @SerializedName("PKCompany")
    lateinit var PKCompany: String

    /**
     * PKUser
     */
    @SerializedName("PKUser")
    lateinit var PKUser: String

    /**
     * TemplateID
     */
    @SerializedName("TemplateID")
    private var TemplateID: Int = 0
    /**
     * TemplateID, posterType and HouseType keep the value 0 when their keys are absent, because
     * Gson uses the no-argument constructor, which runs these initializers.
     */
    fun getTemplateID(): Int {
        return TemplateID
    }

    fun setTemplateID(TemplateID: Int) {
        this.TemplateID = TemplateID
    }

    /**
     * PosterType
     */
    @SerializedName("PosterType")
    private var posterType: Int = 0

    fun getPosterType(): Int {
        return posterType
    }

    fun setPosterType(posterType: Int) {
        this.posterType = posterType
    }

    /**
     * HouseType
     */
    @SerializedName("HouseType")
    private var HouseType: Int = 0

    fun getHouseType(): Int {
        return HouseType
    }

    fun setHouseType(HouseType: Int) {
        this.HouseType = HouseType
    }

    /**
     * CreateTime
     */
    @SerializedName("CreateTime")
    lateinit var CreateTime: String

    /**
     * MiniprogramQRCodePath
     */
    @SerializedName("MiniprogramQRCodePath")
    lateinit var MiniprogramQRCodePath: String

    /**
     * HousePosterDealModels
     */
    @SerializedName("HousePosterDealModels")
    lateinit var HousePosterDeals: ArrayList<HousePosterDealModels>

    /**
     * IsPCShared
     */
    @SerializedName("IsPCShared")
    private var IsPCShared: Boolean = false

    /**
     * IsPCShared stays false when its key is absent.
     */
    fun getIsPCShared(): Boolean {
        return IsPCShared
    }

    fun setIsPCShared(IsPCShared: Boolean) {
        this.IsPCShared = IsPCShared
    }

    /**
     * Headers
     */
    @SerializedName("Headers")
    lateinit var Headers: String
}
