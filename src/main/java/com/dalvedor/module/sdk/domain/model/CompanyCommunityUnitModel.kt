/*
 * Describes one unit of a community building: ids, name, type, stair counts, a door-number JSON
 * string and a floor range. Every field but minFloors and maxFloors has a default, so those two
 * must always be passed. It travels through a Parcel with writeToParcel and CREATOR, which handle
 * the nine fields in the same order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CompanyCommunityUnitModel(
        val pkCompanyCommunityUnit:String = "",
        val pkCompanyCommunityBuilding:String = "",
        var unitName:String = "",
        val unitType:Int = 0,
        val stairs:Int = 0,
        val stairHouseholds:Int = 0,
        val doorNumberJson:String = "",

        var minFloors: Int,//最小楼层
        var maxFloors: Int//最大楼层
) : Parcelable{


    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Field order here is the contract with createFromParcel: three strings, three ints, a string,
     * then the two floor ints.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pkCompanyCommunityUnit)
        out.writeString(pkCompanyCommunityBuilding)
        out.writeString(unitName)
        out.writeInt(unitType)
        out.writeInt(stairs)
        out.writeInt(stairHouseholds)
        out.writeString(doorNumberJson)
        out.writeInt(minFloors)
        out.writeInt(maxFloors)
    }
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<CompanyCommunityUnitModel> = object:Parcelable.Creator<CompanyCommunityUnitModel>{

            // The !! throws if a string slot reads null; the constructor defaults are not used
            // here, since every argument is passed.
            override fun createFromParcel(parcel: Parcel): CompanyCommunityUnitModel {
                return CompanyCommunityUnitModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CompanyCommunityUnitModel?> {
                return arrayOfNulls(size)
            }

        }
    }


}
