/*
 * Carries a house relation record as a Gson-mapped, Parcelable value in which every field has a
 * default. clone copies all twelve fields into a new instance. fromHouseListEntity builds a new
 * instance that keeps this one's two IDs, situation, preview text and rent end time, but takes the
 * attachment, elevator, household and custom-field values from a HouseListEntity. writeToParcel
 * and CREATOR must agree on field order, because the parcel stores values without names.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.google.gson.annotations.SerializedName

data class HouseRelationModel(
        // 房源关联 ID
        var PKHouseRelation: String = "",
        // 房源 ID
        var PKHouse: String = "",
        // 是否有附件
        var HasAttachment: Int = 0,
        // 电梯数量
        @SerializedName("ElevatorCount") var elevatorCount: Int = 0,
        // 户数
        @SerializedName("HouseholdsCount") var householdsCount: Int = 0,

        // 以下自定义字段可能为空
        // 自定义字段1
        @SerializedName("CustomField1") var customField1: String = "",
        // 自定义字段2
        @SerializedName("CustomField2") var customField2: String = "",
        // 自定义字段3
        @SerializedName("CustomField3") var customField3: String = "",
        // 房源状态
        @SerializedName("Situation") var situation: Int = 0,
        // 预览类型文本
        @SerializedName("PreviewTypeText") var previewTypeText: String = "",
        // 是否有电梯
        @SerializedName("HasElevator") var hasElevator: Int = 0,
        // 租期结束时间
        @SerializedName("RentEndTime") var rentEndTime: String = "1970-01-01"

) : Parcelable {

    /**
     * Passes the fields by position, so the argument order must follow the constructor. Every
     * field is a String or Int, so the copy shares no mutable state with this instance.
     */
    fun clone(): HouseRelationModel {
        return HouseRelationModel(
                PKHouseRelation, PKHouse, HasAttachment, elevatorCount, householdsCount, customField1,
                customField2, customField3, situation, previewTypeText, hasElevator, rentEndTime
        )
    }

    /**
     * Leaves this instance unchanged and returns a merged model. The arguments are positional, so
     * each entity value must line up with the constructor slot it fills.
     */
    fun fromHouseListEntity (entity: HouseListEntity): HouseRelationModel {
        return HouseRelationModel(
                PKHouseRelation, PKHouse, entity.HasAttachment, entity.elevatorCount,
                entity.householdsCount, entity.CustomField1, entity.CustomField2, entity.CustomField3,
                situation, previewTypeText, entity.HasElevator, rentEndTime
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all twelve fields in declaration order. createFromParcel reads them back in exactly
     * this order, so adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(PKHouseRelation)
            writeString(PKHouse)
            writeInt(HasAttachment)
            writeInt(elevatorCount)
            writeInt(householdsCount)
            writeString(customField1)
            writeString(customField2)
            writeString(customField3)
            writeInt(situation)
            writeString(previewTypeText)
            writeInt(hasElevator)
            writeString(rentEndTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseRelationModel?> = object : Parcelable.Creator<HouseRelationModel?> {
            override fun createFromParcel(parcel: Parcel): HouseRelationModel {
                return parcel.run {
                    // Reads follow the writeToParcel order. Each readString()!! throws if a null
                    // string was written; the custom fields, which Gson may leave null, read as "".
                    HouseRelationModel(
                            readString()!!, readString()!!, readInt(),
                            readInt(), readInt(), readString() ?: "", readString() ?: "",
                            readString() ?: "", readInt(), readString()!!,
                            readInt(), readString()!!
                    )
                }
            }

            // Array slots start as null, which matches the nullable element type.
            override fun newArray(size: Int): Array<HouseRelationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
