/*
 * Moves houseInfo, the before and after business states and pkHouseDeal through an Android Parcel,
 * with Gson keys set by SerializedName. writeToParcel and CREATOR must handle the fields in one
 * shared order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * BusinessStateAfter has no SerializedName, so Gson uses its own name; JvmName keeps the
 * pkHouseDeal accessors as getPKHouseDeal and setPKHouseDeal.
 */
data class AddHouseArgumentModel(
    @SerializedName("HouseInfo") var houseInfo: String = "",
    @SerializedName("BusinessStateBefore") var businessStateBefore: Int = 0,
    var BusinessStateAfter: Int = 0,
    @SerializedName("PKHouseDeal") @get:JvmName("getPKHouseDeal") @set:JvmName("setPKHouseDeal") var pkHouseDeal: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the fields back in this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(houseInfo)
        out.writeInt(businessStateBefore)
        out.writeInt(BusinessStateAfter)
        out.writeString(pkHouseDeal)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, as Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddHouseArgumentModel> =
            object : Parcelable.Creator<AddHouseArgumentModel> {
                override fun createFromParcel(parcel: Parcel): AddHouseArgumentModel {
                    // The !! throws on a null string; writeToParcel writes only non-null
                    // properties.
                    var houseInfo = parcel.readString()!!
                    var businessStateBefore = parcel.readInt()
                    var BusinessStateAfter = parcel.readInt()
                    var pkHouseDeal = parcel.readString()!!
                    return AddHouseArgumentModel(
                        houseInfo,
                        businessStateBefore,
                        BusinessStateAfter,
                        pkHouseDeal
                    )
                }

                override fun newArray(size: Int): Array<AddHouseArgumentModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
