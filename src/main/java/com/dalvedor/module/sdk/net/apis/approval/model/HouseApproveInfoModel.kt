/*
 * Holds a delete status and a modifier value, and makes them Parcelable so the pair can be passed
 * through an Android Parcel.
 */
package com.dalvedor.module.sdk.net.apis.approval.model

import android.os.Parcel
import android.os.Parcelable

data class HouseApproveInfoModel(
	val deleteStatus: Int,
	val modifier: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(deleteStatus)
        parcel.writeInt(modifier)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseApproveInfoModel> {
        override fun createFromParcel(parcel: Parcel): HouseApproveInfoModel {
            // Reads must follow the write order in writeToParcel, deleteStatus then modifier, or
            // the two fields would come back swapped.
            return HouseApproveInfoModel(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<HouseApproveInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
