/*
 * A row of deal and demand counts and achievement totals, labelled by user, department and day,
 * made Parcelable by hand so it can travel in an Intent or Bundle. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order, because a Parcel stores no
 * field names: five strings, seven ints, four doubles, then three more ints.
 */
package com.dalvedor.module.sdk.net.apis.businessstatics.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so Kotlin code can build a row naming only some fields; the rest
 * start as empty strings or zero.
 */
data class BusinessDataModel(
    val pkUser: String = "",
    val userName: String = "",
    val pkCompanyDepartment: String = "",
    val departmentName: String = "",
    val day: String = "",
    val deals: Int = 0,
    val demands: Int = 0,
   val dealTrackingsAdded: Int = 0,
   val dealsAdded: Int = 0,
   val demandsAdded: Int = 0,
    val dealsVisitsAdded: Int = 0,
    val demandTrackingsAdded: Int =0,
    val achievements: Double = 0.0,
    val saleAchievements: Double = 0.0,
    val rentAchievements: Double = 0.0,
    val otherAchievements: Double = 0.0,
    val demandsVisitsAdded: Int = 0 ,
    val dealOverdue: Int =0,
    val demandOverdue: Int =0
) : Parcelable {

    /**
     * To add a field, insert its write here and its read in createFromParcel at the same position;
     * otherwise every later value is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkUser)
        parcel.writeString(userName)
        parcel.writeString(pkCompanyDepartment)
        parcel.writeString(departmentName)
        parcel.writeString(day)
        parcel.writeInt(deals)
        parcel.writeInt(demands)
      parcel.writeInt(dealTrackingsAdded)
     parcel.writeInt(dealsAdded)
     parcel.writeInt(demandsAdded)
        parcel.writeInt(dealsVisitsAdded)
        parcel.writeInt(demandTrackingsAdded)
        parcel.writeDouble(achievements)
        parcel.writeDouble(saleAchievements)
        parcel.writeDouble(rentAchievements)
        parcel.writeDouble(otherAchievements)
      // These three ints come after the doubles, so the reader must take them last and not with
      // the first int group.
      parcel.writeInt(demandsVisitsAdded)
      parcel.writeInt(dealOverdue)
      parcel.writeInt(demandOverdue)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that it is exposed as the static CREATOR field Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<BusinessDataModel> {
        /**
         * Reads happen in write order and are passed positionally, so the order must also match
         * the constructor's parameters; readString()!! holds because only non-null strings are
         * written.
         */
        override fun createFromParcel(parcel: Parcel): BusinessDataModel {
            return BusinessDataModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        /**
         * Builds the typed, null-filled array that Parcelable array handling needs.
         */
        override fun newArray(size: Int): Array<BusinessDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
