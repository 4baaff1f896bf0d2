/*
 * Carries one joke group and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the fields into a Parcel, and the CREATOR companion rebuilds them in that
 * same order; isSelect is the only mutable field.
 */
package com.dalvedor.module.sdk.net.apis.joke

import android.os.Parcel
import android.os.Parcelable

data class JokeGroupModel(
        val jokeGroupID: Int,
        val groupName: String,
        val pkUser: String,
        val pkCompany: String,
        val count: Int,
        var isSelect: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<JokeGroupModel> {
        override fun createFromParcel(parcel: Parcel): JokeGroupModel {
            // Reads must follow writeToParcel's order exactly, because a Parcel is read back by
            // position; a null in any string slot throws here through !!.
            return JokeGroupModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<JokeGroupModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(jokeGroupID)
        parcel.writeString(groupName)
        parcel.writeString(pkUser)
        parcel.writeString(pkCompany)
        parcel.writeInt(count)
        parcel.writeInt(if (isSelect) 1 else 0)
    }
}
