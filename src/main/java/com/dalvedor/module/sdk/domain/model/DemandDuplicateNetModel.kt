/*
 * A Parcelable holding a house type, a demand key and a list of CellphoneModel entries, each entry
 * being its own Parcelable. Writing goes HouseType, PKCompanyDemand, list size, then each entry's
 * fields; the private constructor reads in the same order and rebuilds the list through
 * CellphoneModel's CREATOR.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DemandDuplicateNetModel(
        var HouseType: Int = 0,
        var PKCompanyDemand: String = "",
        var CellphoneModels: ArrayList<CellphoneModel> = ArrayList()
):Parcelable{

    // the list is stored as its size followed by each element
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<CellphoneModel>(size).apply {
                    // With size 2 this reads two groups of int, string, string; with size 0 it
                    // reads nothing and leaves an empty list.
                    repeat(size) { add(CellphoneModel.CREATOR.createFromParcel(parcel)) }
                }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(HouseType)
        parcel.writeString(PKCompanyDemand)
        // The size must precede the elements, since the constructor needs the count before it can
        // read them.
        parcel.writeInt(CellphoneModels.size)
        for (model in CellphoneModels) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<DemandDuplicateNetModel> {
        override fun createFromParcel(parcel: Parcel): DemandDuplicateNetModel {
            return DemandDuplicateNetModel(parcel)
        }

        override fun newArray(size: Int): Array<DemandDuplicateNetModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One entry, written and read as int, string, string in that order.
     */
    data class CellphoneModel(
            var Number: Int = 0,
            var Cellphone: String = "",
            var userName: String = ""
    ) : Parcelable {
        /**
         * The defaults and declared types are non-null Strings, so writeToParcel never writes null
         * and these !! checks hold for its own output.
         */
        private constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(Number)
            parcel.writeString(Cellphone)
            parcel.writeString(userName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CellphoneModel> {
            override fun createFromParcel(parcel: Parcel): CellphoneModel {
                return CellphoneModel(parcel)
            }

            override fun newArray(size: Int): Array<CellphoneModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
