/*
 * Holds a league's join details and can flatten them into an Android Parcel so the object can be
 * passed between components. writeToParcel writes every field in declaration order, and CREATOR
 * rebuilds the object by reading them back in that same order. The nested Setting goes last and is
 * written and read through Setting's own parcel methods. The defaults on every constructor
 * parameter let the class be built empty.
 */
package com.dalvedor.soft.android.alliance

import android.os.Parcel
import android.os.Parcelable

/**
 * 加盟详情
 */
data class LeagueDetail(var pkCompany: String = "",
                        var companyName: String = "",
                        var pkMediatorLeague: String = "",
                        var mediatorLeagueName: String = "",
                        var pkManager: String = "",
                        var managerName: String = "",
                        var managerCellphone: String = "",
                        var createTime: String = "",
                        var startTime: String = "",
                        var endTime: String = "",
                        var memberCompanyCount: Int = 0,
                        var memberUserCount: Int = 0,
                        var leagueManifesto: String = "",
                        var leagueNotice: String = "",
                        var status: Int = 0,
                        var applyStatusToday: Int = 0,
                        var setting: Setting = Setting()) : Parcelable {
    /**
     * Returns 0 because no flags, such as the one for a file descriptor, are set for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly; adding, removing
     * or reordering a field needs the same change on both sides, or later values are read into the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkCompany)
        parcel.writeString(companyName)
        parcel.writeString(pkMediatorLeague)
        parcel.writeString(mediatorLeagueName)
        parcel.writeString(pkManager)
        parcel.writeString(managerName)
        parcel.writeString(managerCellphone)
        parcel.writeString(createTime)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(memberCompanyCount)
        parcel.writeInt(memberUserCount)
        parcel.writeString(leagueManifesto)
        parcel.writeString(leagueNotice)
        parcel.writeInt(status)
        parcel.writeInt(applyStatusToday)
        // Setting writes its content straight into the same parcel with no length or marker, so it
        // must stay last to match where CREATOR reads it.
        setting.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LeagueDetail> {
            // Arguments are positional and mirror the order of writeToParcel; each readString
            // result is forced non-null with !!, so a null string in the parcel throws a
            // NullPointerException instead of producing a field.
            override fun createFromParcel(parcel: Parcel): LeagueDetail = LeagueDetail(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    setting = Setting.CREATOR.createFromParcel(parcel)
            )

            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract expects.
            override fun newArray(size: Int): Array<LeagueDetail?> = arrayOfNulls(size)

        }
    }
}
