/*
 * Pairs an approval id with an owner key. Gson fills approvalId from the JSON name ApprovalId, and
 * the Parcelable methods write and read the int first, then the string.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApprovalNewModel(
    @SerializedName("ApprovalId") val approvalId: Int,
    val PKUserOwner: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(approvalId)
        dest.writeString(PKUserOwner)
    }

    companion object CREATOR : Parcelable.Creator<ApprovalNewModel> {
        override fun createFromParcel(parcel: Parcel): ApprovalNewModel {
            // Reads in write order, and the !! throws if the owner string came back null.
            return ApprovalNewModel(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ApprovalNewModel?> {
            return arrayOfNulls(size)
        }
    }
}
