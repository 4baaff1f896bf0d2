package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.domain.entity.HouseListEntity

data class HouseRelationModel(
        // 房源关联 ID
        var PKHouseRelation: String = "",
        // 房源 ID
        var PKHouse: String = "",
        // 是否有附件
        var HasAttachment: Int = 0,
        // 电梯数量
        var ElevatorCount: Int = 0,
        // 户数
        var HouseholdsCount: Int = 0,

        // 以下自定义字段可能为空
        // 自定义字段1
        var CustomField1: String = "",
        // 自定义字段2
        var CustomField2: String = "",
        // 自定义字段3
        var CustomField3: String = "",
        // 房源状态
        var Situation: Int = 0,
        // 预览类型文本
        var PreviewTypeText: String = "",
        // 是否有电梯
        var HasElevator: Int = 0,
        // 租期结束时间
        var RentEndTime: String = "1970-01-01"

) : Parcelable {

    /**
     * Copies every field, in constructor order, into a new instance.
     */
    fun clone(): HouseRelationModel {
        return HouseRelationModel(
                PKHouseRelation, PKHouse, HasAttachment, ElevatorCount, HouseholdsCount, CustomField1,
                CustomField2, CustomField3, Situation, PreviewTypeText, HasElevator, RentEndTime
        )
    }

    /**
     * Builds a new instance. Ids, Situation, PreviewTypeText and RentEndTime come from this
     * object; attachment, elevator, household and custom fields come from the entity.
     */
    fun fromHouseListEntity (entity: HouseListEntity): HouseRelationModel {
        return HouseRelationModel(
                PKHouseRelation, PKHouse, entity.HasAttachment, entity.elevatorCount,
                entity.householdsCount, entity.CustomField1, entity.CustomField2, entity.CustomField3,
                Situation, PreviewTypeText, entity.HasElevator, RentEndTime
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, because parcels carry
     * no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(PKHouseRelation)
            writeString(PKHouse)
            writeInt(HasAttachment)
            writeInt(ElevatorCount)
            writeInt(HouseholdsCount)
            writeString(CustomField1)
            writeString(CustomField2)
            writeString(CustomField3)
            writeInt(Situation)
            writeString(PreviewTypeText)
            writeInt(HasElevator)
            writeString(RentEndTime)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HouseRelationModel?> = object : Parcelable.Creator<HouseRelationModel?> {
            override fun createFromParcel(parcel: Parcel): HouseRelationModel {
                return parcel.run {
                    // Reads follow the writeToParcel order. Each readString()!! throws if a null
                    // string was written, and the non-null String fields keep that from happening.
                    HouseRelationModel(
                            readString()!!, readString()!!, readInt(),
                            readInt(), readInt(), readString()!!, readString()!!,
                            readString()!!, readInt(), readString()!!,
                            readInt(), readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<HouseRelationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
