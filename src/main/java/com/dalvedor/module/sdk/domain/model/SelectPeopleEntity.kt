/*
 * Groups staff under a shop name. Only the nested staff type is Parcelable, so single staff
 * entries can travel in a Parcel but the whole grouping cannot. Each staff field is written and
 * read back in the same fixed order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SelectPeopleEntity(
    val shopName: String = "",
    val shopInfo: MutableList<StaffBean> = mutableListOf()
) {
    data class StaffBean(
        var userName: String = "", var pkUser: String = "", var shopName: String = "",
        var cellPhone: String = "", var isSelected: Boolean = false
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userName)
            out.writeString(pkUser)
            out.writeString(shopName)
            out.writeString(cellPhone)
            // The boolean is stored as an int, 1 or 0, and the reader treats any nonzero value as
            // true.
            out.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StaffBean> {
            override fun createFromParcel(parcel: Parcel): StaffBean {
                // Reads must follow the write order exactly, and a null string comes back as
                // empty.
                return StaffBean(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<StaffBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
