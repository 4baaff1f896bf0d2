/*
 * Carries the current user's alliance profile (ids, name, phone, role and permission flags, and a
 * nested LeagueDetail) as a Parcelable, so it can be passed in Intents or Bundles. writeToParcel
 * flattens seven strings, then four ints, then the LeagueDetail. CREATOR.createFromParcel reads
 * them back in that same order.
 */
package com.dalvedor.soft.android.alliance

import android.os.Parcel
import android.os.Parcelable

/**
 *功能说明：当前用户联盟信息
 */
data class AllianceUser(
    var pkUser: String = "",
    var userName: String = "",
    var cellphone: String = "",
    var pkCompany: String = "",
    var pkCity: String = "",
    var pkMediatorLeague: String = "",
    var pkCompanyMediatorLeague: String = "",
    var isMediatorLeagueManager: Int = 0,
    var isSystemManager: Int = 0,
    var mediatorLeaguePermission: Int = 0,
    var enableMediatorLeague: Int = 0,
    var leagueDetail: LeagueDetail
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel format. Any insert, removal or reorder must be
     * mirrored in createFromParcel, or later reads pick up the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(pkUser)
            writeString(userName)
            writeString(cellphone)
            writeString(pkCompany)
            writeString(pkCity)
            writeString(pkMediatorLeague)
            writeString(pkCompanyMediatorLeague)
            writeInt(isMediatorLeagueManager)
            writeInt(isSystemManager)
            writeInt(mediatorLeaguePermission)
            writeInt(enableMediatorLeague)
            // LeagueDetail writes straight into the same parcel rather than as a separate
            // Parcelable, so no class marker comes before its fields.
            leagueDetail.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AllianceUser> {
        override fun createFromParcel(parcel: Parcel): AllianceUser {
            return AllianceUser(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    LeagueDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AllianceUser?> {
            return arrayOfNulls(size)
        }
    }
}
