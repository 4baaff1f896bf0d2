/*
 * Parcels a question number together with an optional list of answer label strings. The Int is
 * written before the list, and createFromParcel reads them in that same order.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class RequestQuestion(val questionNumber:Int,val userAnswerLabels:ArrayList<String>?):Parcelable {

    companion object CREATOR : Parcelable.Creator<RequestQuestion> {

        override fun createFromParcel(parcel: Parcel): RequestQuestion =
            RequestQuestion(parcel.readInt(),parcel.createStringArrayList())

        override fun newArray(size: Int) = arrayOfNulls<RequestQuestion>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionNumber)
        // A null list round-trips as null, because createStringArrayList returns null for it on
        // read.
        parcel.writeStringList(userAnswerLabels)
    }
}
