/*
 * Carries one company community record: the constructor fixes every field except IsChecked, a
 * local selection flag that setIsChecked can flip. toEntity copies all nine values, the flag
 * included, into a new CompanyCommunitiesEntity. writeToParcel and CREATOR move the same nine
 * values through a Parcel. Both Parcel sides must list the fields in the same order and types, or
 * values land in the wrong fields.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.domain.entity.CompanyCommunitiesEntity

data class CompanyCommunityModel(
        private val EnableBuildingNumberLimit: Int,
        private val HouseNumberException: String,
        private val HouseNumberRule: Int,
        private val Name: String,
        private val PKCommunity: String,
        private val PKCompanyBlock: String,
        private val PKCompanyCommunity: String,
        private val EnableDoorNumberLimit: Boolean,

        //本地 是否选中该小区
        private var IsChecked: Boolean
): Parcelable {

    fun getEnableBuildingNumberLimit(): Int{
        return EnableBuildingNumberLimit;
    }

    fun getHouseNumberException(): String{
        return HouseNumberException;
    }

    fun getHouseNumberRule(): Int{
        return HouseNumberRule;
    }

    fun getName() :String{
        return Name;
    }
    fun getPKCommunity() :String{
        return PKCommunity;
    }
    fun getPKCompanyBlock() :String{
        return PKCompanyBlock;
    }
    fun getPKCompanyCommunity() :String{
        return PKCompanyCommunity;
    }
    /**
     * Same value as getPKCompanyCommunity, offered as a property; Kotlin names its getter
     * getPkCompanyCommunity, so the two do not clash.
     */
    val pkCompanyCommunity: String get() = PKCompanyCommunity
    fun getEnableDoorNumberLimit() :Boolean{
        return EnableDoorNumberLimit;
    }
    fun getIsChecked():Boolean{
        return IsChecked
    }
    /**
     * IsChecked is a data-class constructor property, so equals and hashCode include it, and
     * changing it changes both for an instance already held in a hash-based collection.
     */
    fun setIsChecked(isChecked:Boolean){
        IsChecked = isChecked
    }


    /**
     * Builds a fresh entity on each call, so later setIsChecked calls on this model do not reach
     * an entity returned earlier.
     */
    fun toEntity():CompanyCommunitiesEntity{
        var entity = CompanyCommunitiesEntity();
        entity.PKCommunity            = this.PKCommunity
        entity.PKCompanyBlock          = this.PKCompanyBlock
        entity.PKCompanyCommunity      = this.PKCompanyCommunity
        entity.Name                   = this.Name
        entity.HouseNumberRule        = this.HouseNumberRule
        entity.HouseNumberException   = this.HouseNumberException
        entity.EnableBuildingNumberLimit = this.EnableBuildingNumberLimit
        entity.EnableDoorNumberLimit   = this.EnableDoorNumberLimit
        entity.setIsChecked(this.IsChecked)//本地 是否选中该小区
        return entity
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Booleans go out as ints, 1 for true and 0 for false, because the reader turns them back with
     * != 0; IsChecked true is written as 1 and read as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(EnableBuildingNumberLimit)
        out.writeString(HouseNumberException)
        out.writeInt(HouseNumberRule)
        out.writeString(Name)
        out.writeString(PKCommunity)
        out.writeString(PKCompanyBlock)
        out.writeString(PKCompanyCommunity)
        out.writeInt(if (EnableDoorNumberLimit) 1 else 0)
        out.writeInt(if (IsChecked) 1 else 0)
    }
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<CompanyCommunityModel> = object:Parcelable.Creator<CompanyCommunityModel>{

            // Reads in exactly the order writeToParcel wrote: int, string, int, four strings, then
            // two ints. The !! throws a NullPointerException if a string slot reads null.
            override fun createFromParcel(parcel: Parcel): CompanyCommunityModel {
                var model = CompanyCommunityModel(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                )
                return model
            }

            override fun newArray(size: Int): Array<CompanyCommunityModel?> {
                return arrayOfNulls(size)
            }

        }
    }

}
