/*
 * Models a commission condition (id, name, selection flag, percentage text and type) that can be
 * passed between Android components as a Parcelable. writeToParcel writes the five fields, and
 * CREATOR rebuilds the object by reading them back in the same order.
 */
package com.dalvedor.module.biz.mine.contract.detail.model

import android.os.Parcel
import android.os.Parcelable

data class CommissionConditionBean(var id: String = "", var name: String = "", var select: Boolean = false ,var precent: String = "" ,var type: String = "") : Parcelable{
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CommissionConditionBean> = object : Parcelable.Creator<CommissionConditionBean> {
            override fun createFromParcel(source: Parcel): CommissionConditionBean {
                // The reads must follow the order of writeToParcel, and a null string in the
                // parcel makes the !! throw.
                return CommissionConditionBean(
                        source.readString() !!,
                        source.readString() !!,
                        source.readInt() != 0,
                        source.readString() !!,
                        source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CommissionConditionBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (select) 1 else 0)
        dest.writeString(precent)
        dest.writeString(type)
    }


}
