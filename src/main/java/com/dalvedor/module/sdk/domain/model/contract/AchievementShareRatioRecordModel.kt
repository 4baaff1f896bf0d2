/*
 * A Parcelable data record for one achievement share ratio entry of a deal contract. It holds keys
 * for a user and that user's group, department, region and large area with their managers, a share
 * percent and amounts kept as decimal strings, commission and approval flags and codes, and
 * operation and achievement timestamps. Gson maps the lowercase properties to capitalized JSON
 * keys through @SerializedName, and the JvmName annotations keep Java accessors such as getPKUser.
 * writeToParcel and CREATOR.createFromParcel must move the same 30 values in the same order.
 */
package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import java.util.Calendar
import java.util.UUID
import com.google.gson.annotations.SerializedName

data class AchievementShareRatioRecordModel constructor(
    var PKAchievementShareRatioRecord: String = UUID.randomUUID().toString(),
    var PKDealContract: String = "",
    var PKBrokerageRecord: String = "",
    var PKCompany: String = Session.getPKCompany(),
    @SerializedName("PKUser") @get:JvmName("getPKUser") @set:JvmName("setPKUser") var pkUser: String = "",
    @SerializedName("PKGroup") @get:JvmName("getPKGroup") @set:JvmName("setPKGroup") var pkGroup: String = "",
    @SerializedName("PKGroupManager") @get:JvmName("getPKGroupManager") @set:JvmName("setPKGroupManager") var pkGroupManager: String = "",
    var PKGroupDepartment: String = "",
    @SerializedName("PKDepartment") @get:JvmName("getPKDepartment") @set:JvmName("setPKDepartment") var pkDepartment: String = "",
    @SerializedName("PKDepartmentManager") @get:JvmName("getPKDepartmentManager") @set:JvmName("setPKDepartmentManager") var pkDepartmentManager: String = "",
    @SerializedName("PKRegion") @get:JvmName("getPKRegion") @set:JvmName("setPKRegion") var pkRegion: String = "",
    @SerializedName("PKRegionManager") @get:JvmName("getPKRegionManager") @set:JvmName("setPKRegionManager") var pkRegionManager: String = "",
    @SerializedName("PKLargeArea") @get:JvmName("getPKLargeArea") @set:JvmName("setPKLargeArea") var pkLargeArea: String = "",
    @SerializedName("PKLargeAreaManager") @get:JvmName("getPKLargeAreaManager") @set:JvmName("setPKLargeAreaManager") var pkLargeAreaManager: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("SharePercent") var sharePercent: String = "0.00",
    @SerializedName("Description") var description: String = "",
    var PKUserOperater: String = Session.getPKUser(),
    var OperationTime: String = DateUtils.dateFormat.format(Calendar.getInstance().time),
    @SerializedName("DeleteStatus") var deleteStatus: Boolean = false,
    @SerializedName("ReceivableAmount") var receivableAmount: String = "0.00",
    @SerializedName("ReceivedAmount") var receivedAmount: String = "0.00",
    @SerializedName("CommissionType") var commissionType: Int = 0,
    @SerializedName("IsCalculateCommission") @get:JvmName("getIsCalculateCommission") @set:JvmName("setIsCalculateCommission") var isCalculateCommission: Boolean = false,
    @SerializedName("AchievementTimeType") var achievementTimeType: Int = 0,
    @SerializedName("AchievementTime") var achievementTime: String = DateUtils.dateFormat.format(Calendar.getInstance().time),
    @SerializedName("IsGenerateBrokerageReceivable") @get:JvmName("getIsGenerateBrokerageReceivable") @set:JvmName("setIsGenerateBrokerageReceivable") var isGenerateBrokerageReceivable: Boolean = false,
    @SerializedName("ApproveStatus") var approveStatus: Int = 0,
    var PKApprover: String = "",
    @SerializedName("ApproveTime") var approveTime: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AchievementShareRatioRecordModel> =
            object : Parcelable.Creator<AchievementShareRatioRecordModel> {
                override fun createFromParcel(parcel: Parcel): AchievementShareRatioRecordModel {
                    // Arguments are positional and follow the order of writeToParcel. For example,
                    // the twentieth read is readInt() != 0 for deleteStatus, and it sits between
                    // the OperationTime string and the receivableAmount string. Every String
                    // property is non-null, so strings written by writeToParcel are never null and
                    // the !! checks hold for such parcels. Any nonzero int reads back as true.
                    return AchievementShareRatioRecordModel(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0,
                        parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0,
                        parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0, parcel.readInt(),
                        parcel.readString()!!, parcel.readString()!!
                    )
                }

                // Used by the framework when unparcelling arrays; the slots start as null and are
                // filled afterwards.
                override fun newArray(size: Int): Array<AchievementShareRatioRecordModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    // Returns 0 because no field carries a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Each write has a matching read at the same position in createFromParcel, so adding, removing
    // or reordering a property means changing both methods together. Otherwise later values shift,
    // and an int may be read where a string was written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(PKAchievementShareRatioRecord)
        dest.writeString(PKDealContract)
        dest.writeString(PKBrokerageRecord)
        dest.writeString(PKCompany)
        dest.writeString(pkUser)
        dest.writeString(pkGroup)
        dest.writeString(pkGroupManager)
        dest.writeString(PKGroupDepartment)
        dest.writeString(pkDepartment)
        dest.writeString(pkDepartmentManager)
        dest.writeString(pkRegion)
        dest.writeString(pkRegionManager)
        dest.writeString(pkLargeArea)
        dest.writeString(pkLargeAreaManager)
        dest.writeString(name)
        dest.writeString(sharePercent)
        dest.writeString(description)
        dest.writeString(PKUserOperater)
        dest.writeString(OperationTime)
        // Parcel has no boolean write here, so Booleans are stored as 1 or 0 and decoded with !=
        // 0.
        dest.writeInt(if (deleteStatus) 1 else 0)
        dest.writeString(receivableAmount)
        dest.writeString(receivedAmount)
        // commissionType, achievementTimeType and approveStatus are written as raw ints with no
        // range check, so any value round-trips unchanged.
        dest.writeInt(commissionType)
        dest.writeInt(if (isCalculateCommission) 1 else 0)
        dest.writeInt(achievementTimeType)
        dest.writeString(achievementTime)
        dest.writeInt(if (isGenerateBrokerageReceivable) 1 else 0)
        dest.writeInt(approveStatus)
        dest.writeString(PKApprover)
        // approveTime defaults to an empty string rather than the current time, so an unapproved
        // record parcels an empty string in the last position.
        dest.writeString(approveTime)
    }
}
