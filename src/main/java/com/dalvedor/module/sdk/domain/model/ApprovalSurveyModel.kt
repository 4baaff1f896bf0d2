/*
 * Holds a house survey's info, house key and type, and makes it Parcelable. The JvmName
 * annotations expose pkHouse as getPKHouse and setPKHouse, and Gson maps the JSON name PKHouse
 * onto it.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApprovalSurveyModel(
    var HouseInfo: String = "",
    @SerializedName("PKHouse") @get:JvmName("getPKHouse") @set:JvmName("setPKHouse") var pkHouse: String = "",
    var SurveyType: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes two strings and then an int, and createFromParcel must read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(HouseInfo)
        dest.writeString(pkHouse)
        dest.writeInt(SurveyType)
    }

    companion object CREATOR : Parcelable.Creator<ApprovalSurveyModel> {
        override fun createFromParcel(parcel: Parcel): ApprovalSurveyModel {
            return ApprovalSurveyModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ApprovalSurveyModel?> {
            return arrayOfNulls(size)
        }
    }

}
