package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import java.util.Calendar
import java.util.UUID

/**
 * Defaults are evaluated per construction, so each new record gets a fresh UUID, the current
 * Session company and user, and the current time formatted by DateUtils.dateFormat.
 */
data class AchievementShareRatioRecordModel constructor(
    var PKAchievementShareRatioRecord: String = UUID.randomUUID().toString(),
    var PKDealContract: String = "",
    var PKBrokerageRecord: String = "",
    var PKCompany: String = Session.getPKCompany(),
    var PKUser: String = "",
    var PKGroup: String = "",
    var PKGroupManager: String = "",
    var PKGroupDepartment: String = "",
    var PKDepartment: String = "",
    var PKDepartmentManager: String = "",
    var PKRegion: String = "",
    var PKRegionManager: String = "",
    var PKLargeArea: String = "",
    var PKLargeAreaManager: String = "",
    var Name: String = "",
    var SharePercent: String = "0.00",
    var Description: String = "",
    var PKUserOperater: String = Session.getPKUser(),
    var OperationTime: String = DateUtils.dateFormat.format(Calendar.getInstance().time),
    var DeleteStatus: Boolean = false,
    var ReceivableAmount: String = "0.00",
    var ReceivedAmount: String = "0.00",
    var CommissionType: Int = 0,
    var IsCalculateCommission: Boolean = false,
    var AchievementTimeType: Int = 0,
    var AchievementTime: String = DateUtils.dateFormat.format(Calendar.getInstance().time),
    var IsGenerateBrokerageReceivable: Boolean = false,
    var ApproveStatus: Int = 0,
    var PKApprover: String = "",
    var ApproveTime: String = ""
) : Parcelable {
    companion object {
        /**
         * Exposes CREATOR as a static field, which is where the Parcelable framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AchievementShareRatioRecordModel> =
            object : Parcelable.Creator<AchievementShareRatioRecordModel> {
                override fun createFromParcel(parcel: Parcel): AchievementShareRatioRecordModel {
                    // All 30 arguments are passed in writeToParcel order, so no defaults run here.
                    // The UUID, the Session values and the timestamps come from the parcel. The !!
                    // throws if a string slot held null, but writeToParcel never writes one
                    // because every String property is non-null.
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

                override fun newArray(size: Int): Array<AchievementShareRatioRecordModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format. createFromParcel reads by position in this same order,
     * so adding, removing or reordering a field must change both places together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(PKAchievementShareRatioRecord)
        dest.writeString(PKDealContract)
        dest.writeString(PKBrokerageRecord)
        dest.writeString(PKCompany)
        dest.writeString(PKUser)
        dest.writeString(PKGroup)
        dest.writeString(PKGroupManager)
        dest.writeString(PKGroupDepartment)
        dest.writeString(PKDepartment)
        dest.writeString(PKDepartmentManager)
        dest.writeString(PKRegion)
        dest.writeString(PKRegionManager)
        dest.writeString(PKLargeArea)
        dest.writeString(PKLargeAreaManager)
        dest.writeString(Name)
        dest.writeString(SharePercent)
        dest.writeString(Description)
        dest.writeString(PKUserOperater)
        dest.writeString(OperationTime)
        // Booleans are written as 1 or 0 ints and read back with != 0.
        dest.writeInt(if (DeleteStatus) 1 else 0)
        dest.writeString(ReceivableAmount)
        dest.writeString(ReceivedAmount)
        dest.writeInt(CommissionType)
        dest.writeInt(if (IsCalculateCommission) 1 else 0)
        dest.writeInt(AchievementTimeType)
        dest.writeString(AchievementTime)
        dest.writeInt(if (IsGenerateBrokerageReceivable) 1 else 0)
        dest.writeInt(ApproveStatus)
        dest.writeString(PKApprover)
        dest.writeString(ApproveTime)
    }
}
