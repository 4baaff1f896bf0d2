/*
 * Wraps a single House and parcels it purely by delegating to House's own writeToParcel and
 * CREATOR, adding no data of its own.
 */
package com.dalvedor.soft.android.alliance

import android.os.Parcel
import android.os.Parcelable

data class Setting(var house: House = House()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No header is written, so Setting's part of the parcel is exactly House's layout;
     * LeagueDetail reads it back at the same position through Setting.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        house.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Setting> {
            override fun createFromParcel(parcel: Parcel): Setting = Setting(House.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<Setting?> = arrayOfNulls(size)
        }
    }
}
