/*
 * Carries one approval request with eleven properties and makes it Parcelable so Android can pass
 * it between components. writeToParcel writes the properties in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order into the constructor, so both must
 * change together.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ApprovalModel(
    var pkCompany: String = "",
    var type: Int  = 0,
    var houseType: Int  = 0,
    var applyContent: String = "",//申请内容
    var pkObject: String = "",
    var argumentsJson: String = "",
    var pkUserCreator: String = "",//申请人
    var createTime: String = "",
    var approvalStatus: Int = 0,
    var pkUserApproval: String = "",
    var approvalComment: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order and types here must match createFromParcel exactly. An added property needs a
     * write here and a read there at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pkCompany)
        dest.writeInt( type)
        dest.writeInt( houseType)
        dest.writeString(applyContent)
        dest.writeString(pkObject)
        dest.writeString(argumentsJson)
        dest.writeString(pkUserCreator)
        dest.writeString(createTime)
        dest.writeInt(approvalStatus)
        dest.writeString(pkUserApproval)
        dest.writeString(approvalComment)
    }

    companion object CREATOR : Parcelable.Creator<ApprovalModel> {
        override fun createFromParcel(parcel: Parcel): ApprovalModel {
            // Reads are positional: the second readInt becomes houseType only because houseType
            // was the second int written. The !! throws if a string slot came back null.
            return ApprovalModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!, // 申请人
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ApprovalModel?> {
            return arrayOfNulls(size)
        }
    }
}
