/*
 * A Parcelable value holding a number, an optional nested DemandInfoBean and a selection flag, so
 * it can be passed between Android components in a Parcel. Each type's writeToParcel writes its
 * fields in a fixed order, and its private Parcel constructor, reached through its CREATOR, reads
 * them back in that same order. The outer type writes a 0/1 marker before the nested bean so that
 * a missing bean comes back as null.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class DemandDuplicateModel(var number: Int = 0,
                                var demandInfo: DemandInfoBean? = null,
                                var isSelect: Boolean = false
) :
    Parcelable {
    /**
     * Reads must mirror writeToParcel exactly: number, presence marker, the bean's fields only
     * when the marker is nonzero, then the flag, where any nonzero int means true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else DemandInfoBean.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        // With no bean the parcel holds just three ints: number, 0 and the flag.
        if (demandInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The bean's fields follow the 1 marker inline with no length prefix, so the outer
            // read stays aligned only if DemandInfoBean reads exactly what it wrote.
            demandInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class DemandInfoBean(
            var demandNumber: String,
            var pkUserOwner: String,
            var userName: String,
            var allPhone: String,
            var createTime: String,
            var cellphone: String,
            var agentName: String,
            var lastTrackingTimeOwner: String,
            var lastTrackingTime: String,
            var isOverdue: Int
    ) : Parcelable {
        /**
         * Every field is a non-null String, so writeToParcel never writes a null string, and the
         * !! checks hold for parcels it produced.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(demandNumber)
            parcel.writeString(pkUserOwner)
            parcel.writeString(userName)
            parcel.writeString(allPhone)
            parcel.writeString(createTime)
            parcel.writeString(cellphone)
            parcel.writeString(agentName)
            parcel.writeString(lastTrackingTimeOwner)
            parcel.writeString(lastTrackingTime)
            parcel.writeInt(isOverdue)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field Android requires, and the
         * outer constructor calls it directly to read the nested bean.
         */
        companion object CREATOR : Parcelable.Creator<DemandInfoBean> {
            override fun createFromParcel(parcel: Parcel): DemandInfoBean {
                return DemandInfoBean(parcel)
            }

            override fun newArray(size: Int): Array<DemandInfoBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DemandDuplicateModel> {
        override fun createFromParcel(parcel: Parcel): DemandDuplicateModel {
            return DemandDuplicateModel(parcel)
        }

        override fun newArray(size: Int): Array<DemandDuplicateModel?> {
            return arrayOfNulls(size)
        }
    }

}
