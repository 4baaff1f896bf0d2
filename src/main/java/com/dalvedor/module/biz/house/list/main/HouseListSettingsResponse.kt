/*
 * Holds the house list display string and mode integer as a Parcelable data class, so they can be
 * passed in a Bundle or Intent.
 */
package com.dalvedor.module.biz.house.list.main

import android.os.Parcel
import android.os.Parcelable

data class HouseListSettingsResponse(
  val HouseListDisplay: String,
  val HouseListMode: Int
) : Parcelable {

  /**
   * Writes the string first and then the int, which is the order createFromParcel reads them back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(HouseListDisplay)
    parcel.writeInt(HouseListMode)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<HouseListSettingsResponse> {
    override fun createFromParcel(parcel: Parcel): HouseListSettingsResponse {
      // Throws when the parcelled string is null, because of the non-null assertion.
      return HouseListSettingsResponse(parcel.readString()!!, parcel.readInt())
    }

    override fun newArray(size: Int): Array<HouseListSettingsResponse?> {
      return arrayOfNulls(size)
    }
  }
}
