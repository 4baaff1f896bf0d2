/*
 * Holds the result of an achievement-split settings request: a success flag, an operation time and
 * an optional list of per-achievement records, with some JSON keys mapped through Gson's
 * @SerializedName. Both the outer model and the nested record implement Parcelable by hand, so
 * each writeToParcel must write fields in the same order and with the same types that its matching
 * createFromParcel reads them. The outer layout embeds the records inline after a presence flag
 * and a count, so any change to the record's fields also changes the outer parcel format.
 */
package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @description 业绩拆分设置
 */
data class AchievementSplitSettingModel(
    @SerializedName("IsSuccess") @get:JvmName("getIsSuccess") @set:JvmName("setIsSuccess") var isSuccess: Boolean = false,
    var OperationTime: String = "",
    var AchievementModels: MutableList<AchievementSettingModel>? = null
) : Parcelable {

    /**
     * One achievement record with string keys, two Float amounts, a commission type and two flags,
     * all non-null with defaults, so a missing JSON field or a no-argument construction yields
     * empty strings, zeros and false.
     */
    data class AchievementSettingModel(

        var PKAchievement: String = "",

        var PKDealContract: String = "",

        var PKBrokerageRecord: String = "",

        var PKShareRatioRecord: String = "",

        var PKUser: String = "",

        var PKDepartment: String = "",

        var PKDepartmentManager: String = "",

        var PKRegion: String = "",

        var PKRegionManager: String = "",

        var Name: String = "",

        var Description: String = "",

        @SerializedName("ReceivableAmount") var receivableAmount: Float = 0f,

        @SerializedName("ReceivedAmount") var receivedAmount: Float = 0f,

        var AchievementDate: String = "",

        var CreateTime: String = "",

        var PKUserCreator: String = "",

        @SerializedName("DeleteStatus") var deleteStatus: Boolean = false,

        @SerializedName("CommissionType") var commissionType: Int = 0,

        var IsCalculateCommission: Boolean = false,

        var PKGroupManager: String = "",

        var PKCompany: String = ""

    ) : Parcelable {

        /**
         * Writes 21 values in constructor order; createFromParcel reads them positionally, so
         * adding, removing or reordering a field here must be mirrored there or every later value
         * is misread.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(PKAchievement)
            parcel.writeString(PKDealContract)
            parcel.writeString(PKBrokerageRecord)
            parcel.writeString(PKShareRatioRecord)
            parcel.writeString(PKUser)
            parcel.writeString(PKDepartment)
            parcel.writeString(PKDepartmentManager)
            parcel.writeString(PKRegion)
            parcel.writeString(PKRegionManager)
            parcel.writeString(Name)
            parcel.writeString(Description)
            parcel.writeFloat(receivableAmount)
            parcel.writeFloat(receivedAmount)
            parcel.writeString(AchievementDate)
            parcel.writeString(CreateTime)
            parcel.writeString(PKUserCreator)
            // Parcel has no boolean writer here, so flags travel as ints (true → 1, false → 0) and
            // are decoded with != 0.
            parcel.writeInt(if (deleteStatus) 1 else 0)
            parcel.writeInt(commissionType)
            parcel.writeInt(if (IsCalculateCommission) 1 else 0)
            parcel.writeString(PKGroupManager)
            parcel.writeString(PKCompany)
        }

        /**
         * Returns 0 because the record carries only strings and primitives, with no file
         * descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AchievementSettingModel> {
            override fun createFromParcel(parcel: Parcel): AchievementSettingModel {
                // Each readString()!! throws NullPointerException if the parcel holds a null
                // string; writeToParcel never writes one because every String field is
                // non-nullable.
                return AchievementSettingModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<AchievementSettingModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Layout: success int, operation time, list-presence int, then (if present) the count and each
     * record's fields back to back with no per-item header.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isSuccess) 1 else 0)
        parcel.writeString(OperationTime)
        if(AchievementModels ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The count precedes the items so the reader knows how many records to consume and can
            // presize its list.
            parcel.writeInt(AchievementModels!!.size)
            AchievementModels!!.forEach {
                // Records are written inline rather than as nested Parcelables, so the reader must
                // call the nested CREATOR directly.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AchievementSplitSettingModel> {
        override fun createFromParcel(parcel: Parcel): AchievementSplitSettingModel {
            // Reads in exactly the order writeToParcel wrote.
            val isSuccess = parcel.readInt() != 0
            val operationTime = parcel.readString()!!
            // A zero flag marks a null list; otherwise the size and the items follow
            val achievementModels: MutableList<AchievementSettingModel>? = if (parcel.readInt() == 0) {
                null
            } else {
                // Example: a list of two records was written as ints 1, 2 and then two record
                // blocks; an empty list is written as 1, 0 and reads back as an empty list,
                // distinct from null.
                val size = parcel.readInt()
                val list = ArrayList<AchievementSettingModel>(size)
                for (i in 0 until size) {
                    // Each call consumes exactly one record's 21 values, leaving the parcel
                    // positioned at the next record.
                    list.add(AchievementSettingModel.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return AchievementSplitSettingModel(isSuccess, operationTime, achievementModels)
        }

        /**
         * Creates a typed array of the requested size with every slot null, for Parcelable array
         * support.
         */
        override fun newArray(size: Int): Array<AchievementSplitSettingModel?> {
            return arrayOfNulls(size)
        }
    }
}
