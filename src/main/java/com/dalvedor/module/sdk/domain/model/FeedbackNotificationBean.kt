/*
 * Carries a feedback notice, with its feedback key, link, text, user type and begin and end times,
 * between Android components as a Parcelable. CREATOR rebuilds an instance by reading the six
 * fields in the same order that writeToParcel writes them.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeedbackNotificationBean(
    var pkUserFeedback: String = "",
    var url: String = "",
    var noticeContent: String = "",
    var userType: Int = 0,
    var beginTime: String = "",
    var endTime: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackNotificationBean> =
            object : Parcelable.Creator<FeedbackNotificationBean> {
                // Reads must follow the write order exactly: four strings and one int, with
                // userType in fourth place. A null string in the parcel makes the non-null
                // assertion throw.
                override fun createFromParcel(parcel: Parcel): FeedbackNotificationBean {
                    return FeedbackNotificationBean(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<FeedbackNotificationBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Returns zero because the bean holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must stay in step with createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkUserFeedback)
        parcel.writeString(url)
        parcel.writeString(noticeContent)
        parcel.writeInt(userType)
        parcel.writeString(beginTime)
        parcel.writeString(endTime)
    }
}
