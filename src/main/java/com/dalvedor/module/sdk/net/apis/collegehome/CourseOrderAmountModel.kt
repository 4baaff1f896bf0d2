/*
 * Holds the amounts for one order: a course amount and an album amount, both AlbumAmountModel,
 * plus currency and order type codes. Both nested amounts are written inline and rebuilt by
 * calling AlbumAmountModel.CREATOR directly, so no class name is stored in the parcel.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class CourseOrderAmountModel(
    val courseAmount : AlbumAmountModel,
    val albumAmount : AlbumAmountModel,
    val currency : Int,
    val orderType : Int
) : Parcelable {
    override fun writeToParcel(parcel : Parcel, flags : Int) {
        // Course comes before album. The reader depends on this order to tell the two values of
        // the same type apart.
        courseAmount.writeToParcel(parcel, flags)
        albumAmount.writeToParcel(parcel, flags)
        parcel.writeInt(currency)
        parcel.writeInt(orderType)
    }

    override fun describeContents() : Int = 0


    companion object {
        @JvmField val CREATOR : Parcelable.Creator<CourseOrderAmountModel> =
            object : Parcelable.Creator<CourseOrderAmountModel> {
                override fun createFromParcel(parcel : Parcel) : CourseOrderAmountModel {
                    // Arguments are evaluated left to right, so the first CREATOR call consumes
                    // the courseAmount bytes and the second consumes albumAmount.
                    return CourseOrderAmountModel(
                        AlbumAmountModel.CREATOR.createFromParcel(parcel),
                        AlbumAmountModel.CREATOR.createFromParcel(parcel),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size : Int) : Array<CourseOrderAmountModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
