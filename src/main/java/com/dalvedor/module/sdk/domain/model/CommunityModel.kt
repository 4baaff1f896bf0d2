/*
 * Carries a community's name with its block and community ids, converts them to a
 * CommunitiesEntity, and parcels the three strings by hand. SerializedName maps the capitalised
 * keys, and JvmName keeps the getters named getPKBlock and getPKCommunity.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.domain.entity.CommunitiesEntity
import com.google.gson.annotations.SerializedName

/**
 * 包含小区的基本信息
 */
data class CommunityModel(
    @SerializedName("Community") val community: String,
    @SerializedName("PKBlock") @get:JvmName("getPKBlock") val pkBlock: String,
    @SerializedName("PKCommunity") @get:JvmName("getPKCommunity") val pkCommunity: String
) : Parcelable {

    /**
     * Copies the three values into a new CommunitiesEntity one property at a time.
     */
    fun toEntity(): CommunitiesEntity {
        val entity = CommunitiesEntity()
        entity.Community = community
        entity.PKBlock = pkBlock
        entity.PKCommunity = pkCommunity
        return entity
    }

    companion object CREATOR : Parcelable.Creator<CommunityModel> {
        override fun createFromParcel(parcel: Parcel): CommunityModel {
            // Reads the strings in the order writeToParcel writes them: community, pkBlock,
            // pkCommunity.
            return CommunityModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CommunityModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(community)
        parcel.writeString(pkBlock)
        parcel.writeString(pkCommunity)
    }
}
