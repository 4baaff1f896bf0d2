/*
 * Carries one mobile permission record (user key, permission type, house range, scope, numeric and
 * JSON arguments) through Android Parcels, writing fields by hand in a fixed order that CREATOR
 * reads back in that same order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MobilePermissionsModel(

    val pkDalvedorMobilePermission:String,

    val pkUser:String,   //用户id

    val permissionID:Int,    //权限类型编号

    val houseTypes:Int,    //房源范围

    val permissionScope:Int,   //权限范围

    val argument:Int,    // 参数

    val jsonArgument:String,  // 数据

):Parcelable{

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly (string, string, four ints, string);
     * reordering either side shifts values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(pkDalvedorMobilePermission)
            writeString(pkUser)
            writeInt(permissionID)
            writeInt(houseTypes)
            writeInt(permissionScope)
            writeInt(argument)
            writeString(jsonArgument)
        }

    }


    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<MobilePermissionsModel> = object: Parcelable.Creator<MobilePermissionsModel>{
            // Each readString result is asserted non-null, so a parcel holding a null string
            // throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): MobilePermissionsModel {
                return MobilePermissionsModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MobilePermissionsModel?> {
                return arrayOfNulls(size)
            }

        }
    }

}
