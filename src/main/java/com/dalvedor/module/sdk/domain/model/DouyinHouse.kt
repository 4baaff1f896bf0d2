/*
 * Holds one flattened house listing and moves it between Android components as a Parcel. Either of
 * two companion factories builds it: one copies a house list entity, the other assembles fields
 * from a detail response. writeToParcel and the CREATOR move all 18 properties positionally, so
 * both must keep the same field order. equals and hashCode are written out by hand over those same
 * 18 properties, so a new property has to be added to all four places.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.setting.Session

data class DouyinHouse(
    val pkHouse: String,
    val pkHouseDeal: String,
    val houseType: Int,
    val community: String,
    val block: String,
    val district: String,
    val roomCount: Int,
    val hallCount: Int,
    val toiletCount: Int,
    val area: Float,
    val floor: Int,
    val floorTotal: Int,
    val decoration: String,
    val direction: String,
    val priceTotal: Float,
    val rentPrice: Float,
    val rentPriceUnit: Int,
    val indexImagePath: String?
) : Parcelable {
    companion object {

        /**
         * Copies the list entity field by field. The only conversion is areaTotal to Float.
         * IndexImagePath is passed through as-is, so it may stay null.
         */
        fun from(entity: HouseListEntity): DouyinHouse {
            return DouyinHouse(
                entity.pkHouse,
                entity.pkHouseDeal,
                entity.houseType,
                entity.community,
                entity.block,
                entity.district,
                entity.roomCount,
                entity.hallCount,
                entity.toiletCount,
                entity.areaTotal.toFloat(),
                entity.floor,
                entity.floorTotal,
                entity.decoration,
                entity.direction,
                entity.priceTotal,
                entity.rentPrice,
                entity.rentPriceUnit,
                entity.IndexImagePath
            )
        }

        /**
         * Builds the record from a detail response, and houseType is used both as a field and to
         * pick the deal key. Each `!!` here requires that part of the response, such as house,
         * district, community or block, to be present; a missing part throws a
         * NullPointerException instead of returning a partial record.
         */
        fun from(houseType: Int, model: HouseDetailResponse): DouyinHouse {
            return DouyinHouse(
                model.house!!.getPKHouse()!!,
                model.houseDeal.getPKHouseDeal(houseType),
                houseType,
                if (Session.getEnabledPriCommunity()) {
                    model.companyCommunity!!.getName()
                } else {
                    model.community!!.community
                },
                if (Session.getEnabledPriCommunity()) {
                    model.companyBlock!!.name
                } else {
                    model.block!!.block
                },
                model.district!!.district,
                model.house!!.roomCount,
                model.house!!.hallCount,
                model.house!!.toiletCount,
                model.house!!.areaTotal.toFloat(),
                model.house!!.floor,
                model.house!!.floorTotal,
                HouseEntity.decorationType(model.house!!.getPKDecoration()),
                model.house!!.direction ?: "其他",
                model.houseDeal.priceTotal.toFloat(),
                model.houseDeal.rentPrice.toFloat(),
                model.houseDeal.rentPriceUnit,
                model.house?.getIndexImagePath()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DouyinHouse> = object : Parcelable.Creator<DouyinHouse> {
            override fun createFromParcel(parcel: Parcel): DouyinHouse {
                // The reads follow writeToParcel's order exactly. Each `!!` assumes its string was
                // written non-null, which holds because those properties are non-null types. Only
                // the final string, indexImagePath, may come back null.
                return DouyinHouse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DouyinHouse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Two instances are equal only when every one of the 18 properties matches. A different
     * runtime class, or a null other, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DouyinHouse

        if (pkHouse != other.pkHouse) return false
        if (pkHouseDeal != other.pkHouseDeal) return false
        if (houseType != other.houseType) return false
        if (community != other.community) return false
        if (block != other.block) return false
        if (district != other.district) return false
        if (roomCount != other.roomCount) return false
        if (hallCount != other.hallCount) return false
        if (toiletCount != other.toiletCount) return false
        if (area != other.area) return false
        if (floor != other.floor) return false
        if (floorTotal != other.floorTotal) return false
        if (decoration != other.decoration) return false
        if (direction != other.direction) return false
        if (priceTotal != other.priceTotal) return false
        if (rentPrice != other.rentPrice) return false
        if (rentPriceUnit != other.rentPriceUnit) return false
        if (indexImagePath != other.indexImagePath) return false

        return true
    }

    /**
     * Folds the same properties in the same order with the usual 31 multiplier. Int fields are
     * added directly; strings and floats add their hashCode. A null indexImagePath contributes 0,
     * so two records that differ only by null versus a non-null path still usually hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = pkHouse.hashCode()
        result = 31 * result + pkHouseDeal.hashCode()
        result = 31 * result + houseType
        result = 31 * result + community.hashCode()
        result = 31 * result + block.hashCode()
        result = 31 * result + district.hashCode()
        result = 31 * result + roomCount
        result = 31 * result + hallCount
        result = 31 * result + toiletCount
        result = 31 * result + area.hashCode()
        result = 31 * result + floor
        result = 31 * result + floorTotal
        result = 31 * result + decoration.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + priceTotal.hashCode()
        result = 31 * result + rentPrice.hashCode()
        result = 31 * result + rentPriceUnit
        result = 31 * result + (indexImagePath?.hashCode() ?: 0)
        return result
    }

    /**
     * The fields are written in declaration order, which the CREATOR reads back positionally.
     * writeString accepts a null indexImagePath, and the matching readString returns it as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pkHouse)
        out.writeString(pkHouseDeal)
        out.writeInt(houseType)
        out.writeString(community)
        out.writeString(block)
        out.writeString(district)
        out.writeInt(roomCount)
        out.writeInt(hallCount)
        out.writeInt(toiletCount)
        out.writeFloat(area)
        out.writeInt(floor)
        out.writeInt(floorTotal)
        out.writeString(decoration)
        out.writeString(direction)
        out.writeFloat(priceTotal)
        out.writeFloat(rentPrice)
        out.writeInt(rentPriceUnit)
        out.writeString(indexImagePath)
    }

    override fun describeContents(): Int {
        return 0
    }
}
