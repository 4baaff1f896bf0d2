/*
 * Holds one day's counts of added deals, demands, trackings and visits, plus an achievements
 * total. Android copies the record through a Parcel: the eight properties are written in
 * declaration order and read back by CREATOR in that same order.
 */
package com.dalvedor.module.sdk.net.apis.businessstatics.bean

import android.os.Parcel
import android.os.Parcelable

data class TendencyDataModel(
    val day: String,
    val achievements: Double,
    val dealTrackingsAdded: Int,
    val dealsAdded: Int,
    val demandsAdded: Int,
    val dealsVisitsAdded: Int,
    val demandTrackingsAdded: Int,
    val demandsVisitsAdded: Int
) : Parcelable {
    /**
     * achievements is written as a double between the string and six ints. createFromParcel must
     * call readDouble at that same position, or every later int is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeDouble(achievements)
        parcel.writeInt(dealTrackingsAdded)
        parcel.writeInt(dealsAdded)
        parcel.writeInt(demandsAdded)
        parcel.writeInt(dealsVisitsAdded)
        parcel.writeInt(demandTrackingsAdded)
        parcel.writeInt(demandsVisitsAdded)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TendencyDataModel> {
        /**
         * day is read first with !!, so a parcel whose first string is null throws rather than
         * producing a record.
         */
        override fun createFromParcel(parcel: Parcel): TendencyDataModel {
            return TendencyDataModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TendencyDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
