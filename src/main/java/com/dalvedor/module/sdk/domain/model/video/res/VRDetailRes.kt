/*
 * Holds a list of ItemBean records and makes each record Parcelable so it can travel through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel form a pair: one writes every field
 * in declaration order, and the other reads the fields back in that same order as positional
 * constructor arguments.
 */
package com.dalvedor.module.sdk.domain.model.video.res

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class VRDetailRes(
    val items: ArrayList<ItemBean>
) {
    data class ItemBean(
        val pkHouseMediaScene: String = "",
        val indexImagePath: String = "",
        val tag: String = "",
        val pkHouseMedia: String = "",
        val createTime: String = "",
        val path: String = "",
        var durationStr: String = "",
        var select: Boolean = false,// 是否被选中
        var isDubbing: Boolean = false,// 已经生成过配音
        var localVideoPath: String = "",// 已经生成的视频URL
        var mixVideoPath: String = "",// 混合videos合成后的视频地址
        var mediaType: Int = 1,
        var isShow: Boolean = false
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The write order must match the argument order in createFromParcel exactly, so adding or
         * reordering a field means changing both places. Booleans are written as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(pkHouseMediaScene)
                writeString(indexImagePath)
                writeString(tag)
                writeString(pkHouseMedia)
                writeString(createTime)
                writeString(path)
                writeString(durationStr)
                writeInt(if (select) 1 else 0)
                writeInt(if (isDubbing) 1 else 0)
                writeString(localVideoPath)
                writeString(mixVideoPath)
                writeInt(mediaType)
                writeInt(if (isShow) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<ItemBean> {
            /**
             * Each `!!` throws NullPointerException if a null string sits at that position. Any
             * nonzero int read for a flag becomes true.
             */
            override fun createFromParcel(parcel: Parcel): ItemBean {
                return ItemBean(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            /**
             * Returns an array of the requested size with every slot null, for Parcel's array
             * reads.
             */
            override fun newArray(size: Int) = arrayOfNulls<ItemBean>(size)
        }
    }
}
