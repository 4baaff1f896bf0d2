/*
 * Carries one bound visitor's key, head image and nick name, parceled by hand so it can pass
 * between Android components.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcel
import android.os.Parcelable

/**
 * 无忧访客-房源排行-名单信息model
 */
data class BindVisitorModel(
        var pkDalvedorUser: String? = "",
        var weChatHeadImage: String? = "",
        var nickName: String? = "") : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the three strings in a fixed order that createFromParcel must read back identically,
     * or fields swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.pkDalvedorUser)
        dest.writeString(this.weChatHeadImage)
        dest.writeString(this.nickName)
    }

    companion object CREATOR : Parcelable.Creator<BindVisitorModel> {
        override fun createFromParcel(parcel: Parcel): BindVisitorModel {
            return BindVisitorModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BindVisitorModel?> {
            return arrayOfNulls(size)
        }
    }
}
