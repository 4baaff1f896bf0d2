package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * [HouseBasicInfoModel]是描述房源最基本信息的一个模型类。
 * @property PKHouse String?
 * @property houseType Int?
 * @property houseNumber String?
 * @property houseCommunity String?
 * @property totalPrice String?
 * @property unitPrice String?
 * @property houseArea String?
 * @property roomCount String?
 * @property floorCount String?
 * @property direction String?
 * @property decoration String?
 * @property builtYear String?
 * @property buildType String?
 * @property comment String
 * @property link String
 * @property attachJob String
 * @property indexImagePath String?
 * @property customField1 String?
 */
data class HouseBasicInfoModel(
    val PKHouse: String?,
    val houseType: Int?,
    val houseNumber: String?,
    val houseCommunity: String?,
    val totalPrice: String?,
    val unitPrice: String?,
    val houseArea: String?,
    val roomCount: String?,
    val floorCount: String?,
    val direction: String?,
    val decoration: String?,
    val builtYear: String?,
    val buildType: String?,
    var comment: String,
    val link: String,
    val attachJob: String,
    val indexImagePath: String?,
    val customField1: String?,
) : Parcelable {
    /**
     * Parcel data is positional, so this write order is the format; createFromParcel reads in the
     * same order, and any added, removed or reordered field must change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(PKHouse)
            // Presence flag (1/0) precedes the nullable houseType value
            houseType?.let {
                dest.writeInt(1)
                dest.writeInt(houseType)
            } ?: dest.writeInt(0)
            it.writeString(houseNumber)
            it.writeString(houseCommunity)
            it.writeString(totalPrice)
            it.writeString(unitPrice)
            it.writeString(houseArea)
            it.writeString(roomCount)
            it.writeString(floorCount)
            it.writeString(direction)
            it.writeString(decoration)
            it.writeString(builtYear)
            it.writeString(buildType)
            it.writeString(comment)
            it.writeString(link)
            it.writeString(attachJob)
            it.writeString(indexImagePath)
            it.writeString(customField1)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HouseBasicInfoModel> {
        override fun createFromParcel(parcel: Parcel): HouseBasicInfoModel {
            return parcel.run {
                // Arguments follow the write order. The second slot reads the presence flag first,
                // so a 0 flag gives null and consumes only one int. comment, link and attachJob
                // are non-null, so a null string in those slots throws NullPointerException.
                HouseBasicInfoModel(
                    readString(), if (readInt() == 0) null else readInt(),
                    readString(), readString(), readString(),
                    readString(), readString(), readString(),
                    readString(), readString(), readString(),
                    readString(), readString(), readString()!!,
                    readString()!!, readString()!!, readString(),
                    readString()
                )
            }
        }

        /**
         * Unfilled slots stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<HouseBasicInfoModel?> = arrayOfNulls(size)
    }
}
