/*
 * Parcelable list item for one blacklisted user, written and read as six strings in a fixed order
 * so it can pass between Android components. The writeToParcel order and the CREATOR read order
 * must match, or the fields come back shifted.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *@description：黑名单数据模型
 */
data class WeiZhanBlackListModel(
    val headUrl: String? = "",
    val nickName: String? = "",
    @SerializedName(value = "cellphone",alternate = ["cellPhone"])
    val cellPhone: String? = "",
    val pkDalvedorUser: String? = "",
    val pkUserAgent: String? = "",
    val createTime: String? = ""

):Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so a null field round-trips as null; the "" defaults are not
     * restored, because createFromParcel passes every argument explicitly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(headUrl)
        out.writeString(nickName)
        out.writeString(cellPhone)
        out.writeString(pkDalvedorUser)
        out.writeString(pkUserAgent)
        out.writeString(createTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeiZhanBlackListModel> = object : Parcelable.Creator<WeiZhanBlackListModel> {
            override fun createFromParcel(parcel: Parcel): WeiZhanBlackListModel {
                // Reads follow the writeToParcel order: headUrl, nickName, cellPhone, pkDalvedorUser,
                // pkUserAgent, createTime.
                return WeiZhanBlackListModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()

                )
            }

            // Returns an array of the requested size filled with nulls, for Parcel to populate.
            override fun newArray(size: Int): Array<WeiZhanBlackListModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
