/*
 * Builds a flat, immutable set of criteria for matching a house listing and carries it between
 * Android components as a Parcelable. One of the two companion factories fills it, either from a
 * fetched house detail or from the add/update form parameters. Both factories apply the same
 * rules: the price field depends on the house type, missing values become zero or an empty string,
 * and a session flag decides which community name is used. writeToParcel and CREATOR must keep one
 * shared field order, because a Parcel holds values by position and not by name.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CommunitiesEntity
import com.dalvedor.module.sdk.domain.entity.CompanyCommunitiesEntity
import com.dalvedor.module.sdk.setting.Session

/**
 * Every property is non-null, so each factory has to supply a default for any absent source value.
 */
data class MatchDemandModel(
    val houseType: Int,
    val price: Double,
    val rentPrice : Double,
    val rentPriceUnit: Int,
    val roomCount: Int,
    val hallCount: Int,
    val areaTotal: Double,
    val floor: Int,
    val floorTotal: Int,
    val pkDecoration: String,
    val direction: String,
    val ownership: Int,
    val pkBuildingType: String,
    val builtYear: Int,
    val rentType: Int,
    val pKDistrict: String,
    val intentCommunityName : String
):Parcelable{
    companion object{
        /**
         * houseDetail.houseDeal is read without a null check, but house and district may be null;
         * if house is null, all its numeric fields become 0 and its strings become "".
         */
        fun fromHouseDetail(houseType: Int, houseDetail: HouseDetailResponse): MatchDemandModel {
            return MatchDemandModel(
                houseType,
                if(houseType == HouseType.Rent.value) houseDetail.houseDeal.monthlyRentPrice else houseDetail.houseDeal.priceTotal,
                houseDetail.houseDeal.rentPrice,
                houseDetail.houseDeal.rentPriceUnit,
                houseDetail.house?.roomCount ?: 0,
                houseDetail.house?.hallCount ?: 0,
                houseDetail.house?.areaTotal ?: 0.0,
                houseDetail.house?.floor ?: 0,
                houseDetail.house?.floorTotal ?: 0,
                houseDetail.house?.pKDecoration ?: "",
                houseDetail.house?.direction ?: "",
                houseDetail.house?.ownership ?: 0,
                houseDetail.house?.pKBuildingType ?: "",
                houseDetail.house?.builtYear ?: 0,
                houseDetail.houseDeal.rentType,
                houseDetail.district?.pkDistrict ?: "",
                if (Session.getEnabledPriCommunity()) houseDetail.companyCommunity?.getName().toString() else houseDetail.community?.community.toString()
            )
        }

        /**
         * This factory differs from fromHouseDetail in one way: the form parameters only hold a
         * community key, so the name is looked up in the local SQLite tables.
         */
        fun fromHouseParam(houseType: Int, houseAddUpdateParam: HouseAddUpdateParam): MatchDemandModel {

            // Single quotes are doubled so the key stays inside the SQL string literal
            val communityName = if(Session.getEnabledPriCommunity()){
                // Only the first matching row is used, and no match gives an empty name.
                SQLiteManager.queryRaw(CompanyCommunitiesEntity::class.java,"where PKCompanyCommunity='${(houseAddUpdateParam.pkCompanyCommunity ?: "").replace("'", "''")}'").let { if (it.isEmpty())"" else it[0].Name }
            }else {
                SQLiteManager.queryRaw(CommunitiesEntity::class.java,"where PKCommunity='${(houseAddUpdateParam.houseModel.pKCommunity ?: "").replace("'", "''")}'").let { if (it.isEmpty()) "" else it[0].Community }
            }
            return MatchDemandModel(
                    houseType,
                    if(houseType == HouseType.Rent.value) houseAddUpdateParam.dealModel.monthlyRentPrice else houseAddUpdateParam.dealModel.priceTotal,
                    houseAddUpdateParam.dealModel.rentPrice,
                    houseAddUpdateParam.dealModel.rentPriceUnit,
                    houseAddUpdateParam.houseModel.roomCount,
                    houseAddUpdateParam.houseModel.hallCount,
                    houseAddUpdateParam.houseModel.areaTotal,
                    houseAddUpdateParam.houseModel.floor ,
                    houseAddUpdateParam.houseModel.floorTotal,
                    houseAddUpdateParam.houseModel.pKDecoration ?: "",
                    houseAddUpdateParam.houseModel.direction ?: "",
                    houseAddUpdateParam.houseModel.ownership,
                    houseAddUpdateParam.houseModel.pKBuildingType ?: "",
                    houseAddUpdateParam.houseModel.builtYear,
                    houseAddUpdateParam.dealModel.rentType,
                    houseAddUpdateParam.houseModel.pKDistrict ?: "",
                    communityName
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MatchDemandModel> {
            // The reads must match writeToParcel exactly in type and position. If a field is added
            // or reordered on one side but not the other, every later value shifts.
            override fun createFromParcel(parcel: Parcel): MatchDemandModel {
                return MatchDemandModel(
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MatchDemandModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Int, Double and String values are written in constructor order, so any change here needs the
     * same change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(houseType)
        parcel.writeDouble(price)
        parcel.writeDouble(rentPrice)
        parcel.writeInt(rentPriceUnit)
        parcel.writeInt(roomCount)
        parcel.writeInt(hallCount)
        parcel.writeDouble(areaTotal)
        parcel.writeInt(floor)
        parcel.writeInt(floorTotal)
        parcel.writeString(pkDecoration)
        parcel.writeString(direction)
        parcel.writeInt(ownership)
        parcel.writeString(pkBuildingType)
        parcel.writeInt(builtYear)
        parcel.writeInt(rentType)
        parcel.writeString(pKDistrict)
        parcel.writeString(intentCommunityName)
    }
}
