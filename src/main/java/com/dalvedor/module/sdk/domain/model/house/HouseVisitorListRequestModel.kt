/*
 * Carries a paged query keyed by pkHouse and pKCompany, with page and pageSize, as a Parcelable
 * written as two strings and then two ints.
 */
package com.dalvedor.module.sdk.domain.model.house

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * <pre>
 * desc   : 房源被访历史记录请求
</pre> *
 */
data class HouseVisitorListRequestModel(
        //房源主键
        var pkHouse: String,
        //公司主键
        var pKCompany: String,
        var page: Int,
        var pageSize: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is string, string, int, int; createFromParcel reads by position in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkHouse)
        parcel.writeString(pKCompany)
        parcel.writeInt(page)
        parcel.writeInt(pageSize)
    }

    companion object CREATOR : Parcelable.Creator<HouseVisitorListRequestModel> {
        override fun createFromParcel(parcel: Parcel): HouseVisitorListRequestModel {
            // Arguments are positional, so changing the order of page and pageSize in the
            // constructor would silently swap them here. A null string in the parcel throws at its
            // !!.
            return HouseVisitorListRequestModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HouseVisitorListRequestModel?> {
            return arrayOfNulls(size)
        }
    }

}
