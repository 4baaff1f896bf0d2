/*
 * Groups tendency models under one business key and parcels them, encoding the nullable list as a
 * presence flag, then a count, then each element written by its own writeToParcel.
 */
package com.dalvedor.module.sdk.net.apis.businessstatics.bean

import android.os.Parcel
import android.os.Parcelable

data class MultiTendencies(val pkBusiness: String = "", val tendencies: MutableList<TendencyDataModel>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkBusiness)
        // Flag 0 lets the reader restore null rather than an empty list; flag 1 means a size and
        // the elements follow.
        if (tendencies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tendencies.size)
            for (model in tendencies) {
                model.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MultiTendencies> {
        override fun createFromParcel(parcel: Parcel): MultiTendencies {
            // For example, flag 1 with size 2 makes two creator calls, which read the elements in
            // the order they were written.
            return MultiTendencies(parcel.readString()!!, if (parcel.readInt() == 0) null
            else {
                ArrayList<TendencyDataModel>().apply {
                    val size = parcel.readInt()
                    for (n in 0 until size) {
                        add(TendencyDataModel.CREATOR.createFromParcel(parcel))
                    }
                }
            })
        }

        override fun newArray(size: Int): Array<MultiTendencies?> {
            return arrayOfNulls(size)
        }
    }
}
