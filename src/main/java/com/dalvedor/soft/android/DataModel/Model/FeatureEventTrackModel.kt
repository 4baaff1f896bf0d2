/*
 * Carries one feature event tracking record so it can be passed through an Android Parcel.
 * writeToParcel writes the eight constructor fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order to rebuild the object.
 */
package com.dalvedor.soft.android.DataModel.Model

import android.os.Parcel
import android.os.Parcelable

data class FeatureEventTrackModel(
        val PKFeatureEventTrack: String,
        val FeatureId: Int,
        val FunctionId: Int,
        val PKCompany: String,
        val HitCounts: Int,
        val LastVisitTime: String,
        val PKUserLastVisit: String,
        val CreateTime: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PKFeatureEventTrack)
        parcel.writeInt(FeatureId)
        parcel.writeInt(FunctionId)
        parcel.writeString(PKCompany)
        parcel.writeInt(HitCounts)
        parcel.writeString(LastVisitTime)
        parcel.writeString(PKUserLastVisit)
        parcel.writeString(CreateTime)
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureEventTrackModel> {
        override fun createFromParcel(parcel: Parcel): FeatureEventTrackModel {
            // Reads must match the write order and types exactly, or every later field shifts.
            // Each string is asserted non-null with !!, so a null string in the parcel throws.
            return FeatureEventTrackModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        /**
         * Supplies a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<FeatureEventTrackModel?> {
            return arrayOfNulls(size)
        }
    }
}
