/*
 * Carries one personal rank entry and a list of entries across Android Parcel boundaries. It
 * writes the personal entry first, then the list size, then each entry, and createFromParcel reads
 * them back in exactly that order.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class RankingList(val personalRank:PersonalInfo,val rankingList:MutableList<PersonalInfo>):Parcelable {

    companion object CREATOR : Parcelable.Creator<RankingList> {
        override fun createFromParcel(parcel: Parcel): RankingList =
            RankingList(
                PersonalInfo.CREATOR.createFromParcel(parcel),
                mutableListOf<PersonalInfo>().apply {
                    // The range end is read once, before looping, so the count read decides how
                    // many entries follow; a count of 0 yields an empty list.
                    for (value in 0 until parcel.readInt()){
                        add(PersonalInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<RankingList>(size)
    }


    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        personalRank.writeToParcel(parcel,flags)
        parcel.writeInt(rankingList.size)
        rankingList.forEach { it.writeToParcel(parcel,flags) }
    }
}
