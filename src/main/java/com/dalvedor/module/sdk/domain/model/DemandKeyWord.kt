/*
 * Holds one keyword with its type and demand count, and makes it passable between Android
 * components through a Parcel. writeToParcel and CREATOR form a pair: one writes the three fields,
 * the other reads them back in the same order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DemandKeyWord(var keywordType: Int, var demandCount: Int, var keyword: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(keywordType)
        parcel.writeInt(demandCount)
        parcel.writeString(keyword)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DemandKeyWord> = object : Parcelable.Creator<DemandKeyWord> {
            override fun createFromParcel(parcel: Parcel): DemandKeyWord {
                // Reads must follow the write order: two ints, then the string. The !! throws if
                // the parcel holds a null string there.
                return DemandKeyWord(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DemandKeyWord?> {
                return arrayOfNulls(size)
            }

        }

    }
}
