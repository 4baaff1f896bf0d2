/*
 * A parcelable background-music entry holding a name and a path, both written and read as strings
 * in a fixed order.
 */
package com.dalvedor.videorecord.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 背景音乐
 */
data class BGMBean(var name:String ="",var path:String="") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order, name then path, must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(path)
    }

    companion object CREATOR : Parcelable.Creator<BGMBean> {
        override fun createFromParcel(parcel: Parcel): BGMBean {
            // The !! makes reading fail with an exception if either string was written as null.
            return BGMBean(parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BGMBean?> {
            return arrayOfNulls(size)
        }
    }
}
