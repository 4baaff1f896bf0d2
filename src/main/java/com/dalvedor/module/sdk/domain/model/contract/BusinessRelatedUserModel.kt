/*
 * Describes a user linked to a business object together with the share-ratio setting that applies
 * to it, and passes it between components as a Parcelable. Equality and hashing use all eight
 * constructor fields, so separately built instances with the same values compare equal, and copy
 * yields such an equal instance. enable reads the company's common settings to turn off one
 * specific case. The companion's static helpers load split settings from the local SQLite store
 * through SQLiteManager, looked up either by company or by setting key.
 */
package com.dalvedor.module.sdk.domain.model.contract

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.SplitSettingModelEntity
import com.dalvedor.module.sdk.setting.CompanySettings
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class rather than a data class, so copy, equals and hashCode are written by
 * hand. Every new field must be added to all three and to both parcel methods.
 */
class BusinessRelatedUserModel(@SerializedName("PKAchievementShareRatioSetting") var pkAchievementShareRatioSetting:String = "",
                                    @SerializedName("PKObject") var pkObject:String = "",
                                    @SerializedName("BusinessType") var businessType:Int = 0,
                                    @SerializedName("HouseType") var houseType :Int = 0,
                                    @SerializedName("PKUser") var pkUser:String = "",
                                    @SerializedName("Name") var name:String = "",
                                    @SerializedName("PKCompany") var pkCompany:String = "",
                                    @SerializedName("SortValue") val sortValue:Int = 0 ): Parcelable {

    /**
     * Builds a new instance from the current values. Because every field is a String or an Int and
     * most are var, later changes to the copy leave the original unchanged.
     */
    fun copy():BusinessRelatedUserModel{
        return BusinessRelatedUserModel(
            pkAchievementShareRatioSetting,
            pkObject,
            businessType,
            houseType,
            pkUser,
            name,
            pkCompany,
            sortValue
        )
    }

    /**
     * The write order here must match the read order in CREATOR.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkAchievementShareRatioSetting)
        parcel.writeString(pkObject)
        parcel.writeInt(businessType)
        parcel.writeInt(houseType)
        parcel.writeString(pkUser)
        parcel.writeString(name)
        parcel.writeString(pkCompany)
        parcel.writeInt(sortValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return if(other is BusinessRelatedUserModel){
            return ((pkAchievementShareRatioSetting == other.pkAchievementShareRatioSetting) &&
                    (pkObject == other.pkObject ) &&
                    (businessType ==  other.businessType) &&
                    (houseType == other.houseType) &&
                    (pkUser == other.pkUser) &&
                    (name == other.name) &&
                    (pkCompany == other.pkCompany) &&
                    (sortValue == other.sortValue))
        }else{
            false
        }

    }

    /**
     * Combines the same eight fields as equals, in constructor order, with the usual
     * multiply-by-31 step, so equal instances get equal hashes. Because most fields are var,
     * changing one after the object has been put in a hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = pkAchievementShareRatioSetting.hashCode()
        result = 31 * result + pkObject.hashCode()
        result = 31 * result + businessType
        result = 31 * result + houseType
        result = 31 * result + pkUser.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + pkCompany.hashCode()
        result = 31 * result + sortValue
        return result
    }

    fun enable():Boolean{
        // Returns false only when businessType is 1, name equals that exact literal and the
        // company's demandCreatorImmutable setting is 1. Every other combination returns true.
        // CompanySettings is read on each call, so the result follows the current setting.
        if(businessType == 1 && name == "录入人"  && CompanySettings.getInstance().getCommonSetting().demandCreatorImmutable == 1){
            return false
        }
        return true
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BusinessRelatedUserModel> = object : Parcelable.Creator<BusinessRelatedUserModel> {
            // Each string read is forced non-null with !!, so a null string in the parcel throws
            // here.
            override fun createFromParcel(parcel: Parcel): BusinessRelatedUserModel {
                return BusinessRelatedUserModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BusinessRelatedUserModel?> {
                return arrayOfNulls(size)
            }
        }

        // Single quotes are doubled so the value stays inside the SQL string literal
        @JvmStatic
        fun queryCompanyContractSplitSettingByPKSetting(PkCompany: String):List<SplitSettingModelEntity> {
            // Puts the escaped company key into a where clause on pkCompany and returns the
            // SplitSettingModelEntity rows that SQLiteManager finds.
            return SQLiteManager.queryRaw(SplitSettingModelEntity::class.java, "where pkCompany =" +"'" + PkCompany.replace("'", "''") + "'")

        }

        @JvmStatic
        fun querySplitSetting(PKAchievementShareRatioSetting: String):SplitSettingModelEntity?{
            // Uses the same quoting as the company query, matched against the
            // pkAchievementShareRatioSettingNew column. queryRawOne gives back a single entity,
            // and the result is nullable.
            return SQLiteManager.queryRawOne(SplitSettingModelEntity::class.java, "where pkAchievementShareRatioSettingNew =" +"'" + PKAchievementShareRatioSetting.replace("'", "''") + "'")
        }
    }
}
