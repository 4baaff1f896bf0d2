/*
 * Holds a block record with its block name and its block and district keys, read from JSON through
 * the Gson key names shown, with each value defaulting to an empty string in the constructor.
 * toEntity copies it into a BlocksEntity, and the Parcelable methods send the three strings
 * through a Parcel in one fixed order that reading must follow.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.domain.entity.BlocksEntity
import com.google.gson.annotations.SerializedName

/**
 * [HouseBlockModel]是房源板块模型类。
 * @property Block String
 * @property PKBlock PrimaryKey String
 * @property PKDistrict PrimaryKey String
 */
data class HouseBlockModel(
    @SerializedName("Block") val block: String = "",
    @SerializedName("PKBlock") @get:JvmName("getPKBlock") val pkBlock: String = "",
    @SerializedName("PKDistrict") @get:JvmName("getPKDistrict") val pkDistrict: String = ""
) : Parcelable {

    /**
     * Builds a new entity and copies each field into the property of the same name.
     */
    fun toEntity(): BlocksEntity {
        val blockEntity = BlocksEntity()
        blockEntity.Block = block
        blockEntity.PKBlock = pkBlock
        blockEntity.PKDistrict = pkDistrict
        return blockEntity
    }

    /**
     * Write order is block, pkBlock, pkDistrict and must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(block)
        parcel.writeString(pkBlock)
        parcel.writeString(pkDistrict)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HouseBlockModel> {
        override fun createFromParcel(parcel: Parcel): HouseBlockModel {
            // Reads the strings back in write order; a null string in the parcel makes !! throw
            // NullPointerException instead of using the empty defaults.
            return HouseBlockModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HouseBlockModel?> {
            return arrayOfNulls(size)
        }
    }
}
