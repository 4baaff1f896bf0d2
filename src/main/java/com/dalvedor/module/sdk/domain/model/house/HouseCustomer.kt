/*
 * Holds one customer record tied to a house, mapped from JSON by Gson and handed between Android
 * components as a Parcelable. Gson accepts each annotated field under its camelCase name or its
 * capitalized alternate. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order, because a Parcel is read back by position, not by name.
 */
package com.dalvedor.module.sdk.domain.model.house

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 *
 * <pre>
 * desc   : 房源客户
</pre> *
 */
data class HouseCustomer(
        //主键
        @SerializedName(value = "pkHouseCustomer", alternate = ["PKHouseCustomer"])
        var pkHouseCustomer: String,

        //房源主键
        @SerializedName(value = "pkHouse", alternate = ["PKHouse"])
        var pkHouse: String,

        // 房源类型
        @SerializedName(value = "houseType", alternate = ["HouseType"])
        var houseType: Int,

        // 客源姓名
        @SerializedName(value = "customerName", alternate = ["CustomerName"])
        var customerName: String,

        // 手机号
        @SerializedName(value = "cellphone", alternate = ["Cellphone"])
        var cellphone: String,

        // 描述
        @SerializedName(value = "description", alternate = ["Description"])
        var description: String,

        // 是否默认
        @SerializedName(value = "isDefault", alternate = ["IsDefault"])
        var isDefault: Int,

        // 创建时间
        @SerializedName(value = "createTime", alternate = ["CreateTime"])
        var createTime: String,

        // 创建人
        @SerializedName(value = "pkUserCreator", alternate = ["PKUserCreator"])
        var pkUserCreator: String,

        // 更新时间
        @SerializedName(value = "updateTime", alternate = ["UpdateTime"])
        var updateTime: String,

        // 更新人
        @SerializedName(value = "pkUserUpdater", alternate = ["PKUserUpdater"])
        var pkUserUpdater: String,

        // 设置默认时间
        @SerializedName(value = "setDefaultTime", alternate = ["SetDefaultTime"])
        var setDefaultTime: String,

        // 设置默认人
        @SerializedName(value = "pkUserSetDefault", alternate = ["PKUserSetDefault"])
        var pkUserSetDefault: String,

        // 是否展示
        var isShow: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the thirteen annotated fields in constructor order, then isShow last. A new field
     * must be added at the same position here and in createFromParcel, or every later value is
     * read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkHouseCustomer)
        parcel.writeString(pkHouse)
        parcel.writeInt(houseType)
        parcel.writeString(customerName)
        parcel.writeString(cellphone)
        parcel.writeString(description)
        parcel.writeInt(isDefault)
        parcel.writeString(createTime)
        parcel.writeString(pkUserCreator)
        parcel.writeString(updateTime)
        parcel.writeString(pkUserUpdater)
        parcel.writeString(setDefaultTime)
        parcel.writeString(pkUserSetDefault)
        // isShow travels as an Int, with true as 1 and false as 0. On reading, any non-zero value
        // counts as true.
        parcel.writeInt(if (isShow) 1 else 0)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the static CREATOR field of
     * HouseCustomer.
     */
    companion object CREATOR : Parcelable.Creator<HouseCustomer> {

        /**
         * Reads values back in exactly the write order. Each readString() is forced with !!, so a
         * null string in the parcel throws instead of building a half-filled object.
         */
        override fun createFromParcel(parcel: Parcel): HouseCustomer {
            return HouseCustomer(
                    pkHouseCustomer = parcel.readString()!!,
                    pkHouse = parcel.readString()!!,
                    houseType = parcel.readInt(),
                    customerName = parcel.readString()!!,
                    cellphone = parcel.readString()!!,
                    description = parcel.readString()!!,
                    isDefault = parcel.readInt(),
                    createTime = parcel.readString()!!,
                    pkUserCreator = parcel.readString()!!,
                    updateTime = parcel.readString()!!,
                    pkUserUpdater = parcel.readString()!!,
                    setDefaultTime = parcel.readString()!!,
                    pkUserSetDefault = parcel.readString()!!,
                    isShow = parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<HouseCustomer?> {
            return arrayOfNulls(size)
        }

    }
}
