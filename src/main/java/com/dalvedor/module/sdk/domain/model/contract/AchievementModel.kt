/*
 * Holds one achievement (performance) record tied to a deal contract, with its people,
 * departments, regions, amounts and flags, so it can be filled from JSON through Gson and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel handle
 * the same 21 values in the same order, so any field added, removed or reordered must change both
 * together.
 */
package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AchievementModel(
    // Achievement 表主键
    var PKAchievement: String = "",
    // 对应的合同ID
    var PKDealContract: String = "",
    // 对应的经纪提成记录
    var PKBrokerageRecord: String = "",
    // 对应的分成比例记录
    var PKShareRatioRecord: String = "",
    // 对应员工的PK
    var PKUser: String = "",
    // 对应部门的PK
    var PKDepartment: String = "",
    // 对应部门经理的PK
    var PKDepartmentManager: String = "",
    // 对应区域的PK
    var PKRegion: String = "",
    // 对应区域经理的PK
    var PKRegionManager: String = "",
    // 业绩名称
    @SerializedName("Name") var name: String = "",
    // 描述
    var Description: String = "",
    // 应收金额
    @SerializedName("ReceivableAmount") var receivableAmount: String = "0.00",
    // 已收金额
    @SerializedName("ReceivedAmount") var receivedAmount: String = "0.00",
    // 业绩日期
    @SerializedName("AchievementDate") var achievementDate: String = "",
    // 创建时间
    var CreateTime: String = "",
    // 创建人
    var PKUserCreator: String = "",
    // 删除状态
    @SerializedName("DeleteStatus") var deleteStatus: Boolean = false,
    // 公司PK
    var PKCompany: String = "",
    // 提成类型
    @SerializedName("CommissionType") var commissionType: Int = 0,
    // 是否计算佣金提成
    var IsCalculateCommission: Boolean = false,
    // 对应小组经理的PK
    var PKGroupManager: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AchievementModel> = object : Parcelable.Creator<AchievementModel> {
            // Reads positionally: the 17th, 19th and 20th values are ints and the rest are
            // strings. The !! never fails for parcels written by writeToParcel, because every
            // String property is non-null.
            override fun createFromParcel(parcel: Parcel) = AchievementModel(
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
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
            // Returns an array of the given size filled with nulls.
            override fun newArray(size: Int): Array<AchievementModel?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(PKAchievement)
        dest.writeString(PKDealContract)
        dest.writeString(PKBrokerageRecord)
        dest.writeString(PKShareRatioRecord)
        dest.writeString(PKUser)
        dest.writeString(PKDepartment)
        dest.writeString(PKDepartmentManager)
        dest.writeString(PKRegion)
        dest.writeString(PKRegionManager)
        dest.writeString(name)
        dest.writeString(Description)
        dest.writeString(receivableAmount)
        dest.writeString(receivedAmount)
        dest.writeString(achievementDate)
        dest.writeString(CreateTime)
        dest.writeString(PKUserCreator)
        // Booleans go out as 1 or 0, and createFromParcel turns them back with != 0. For example,
        // deleteStatus true is written as 1 and read back as true.
        dest.writeInt(if (deleteStatus) 1 else 0)
        dest.writeString(PKCompany)
        // commissionType is written as a plain Int, with no range check on either side.
        dest.writeInt(commissionType)
        dest.writeInt(if (IsCalculateCommission) 1 else 0)
        dest.writeString(PKGroupManager)
    }
}
