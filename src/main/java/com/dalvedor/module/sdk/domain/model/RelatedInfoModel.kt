/*
 * Holds a per-listing bundle of counters, flags, timestamps, coordinates and image paths that is
 * filled from JSON by key and can be passed between Android components as a Parcelable.
 * writeToParcel flattens the properties into a Parcel in one fixed order. The CREATOR companion
 * rebuilds an instance by reading that same sequence back into the constructor's positional
 * parameters. Because the reader depends on position, adding, removing or reordering a property
 * means changing the constructor, writeToParcel and createFromParcel together.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName gives the JSON key for its property. The JvmName annotations set the Java
 * accessor names. Without them Java would see getVrIndexImgPath, and the "is" Booleans would get
 * isWatchedPhoneInRecent and setWatchedPhoneInRecent instead of getIsWatchedPhoneInRecent and
 * setIsWatchedPhoneInRecent. Every parameter has a default, so Kotlin also emits a no-argument
 * constructor. inTempLock defaults to true while the other flags default to false.
 */
data class RelatedInfoModel(
    @SerializedName("FavoriteStatus") var favoriteStatus: Int = 0,
    @SerializedName("HouseImageCount") var houseImageCount: Int = 0,
    @SerializedName("PlanImageCount") var planImageCount: Int = 0,
    @SerializedName("HouseImageVRCount") var houseImageVRCount: Int = 0,
    @SerializedName("HouseVideoCount") var houseVideoCount: Int = 0,
    @SerializedName("LastTrackingTime") var lastTrackingTime: String? = "",
    @SerializedName("LastVisitContent") var lastVisitContent: String? = "",
    @SerializedName("LastVisitTime") var lastVisitTime: String? = "",
    @SerializedName("Latitude") val latitude: Double = 0.0,
    @SerializedName("Longitude") val longitude: Double = 0.0,
    @SerializedName("OnlineStatus") var onlineStatus: Int = 0,
    @SerializedName("OwnershipApplicationNumber") var ownershipApplicationNumber: Int = 0,
    @SerializedName("OwnershipStatus") var ownershipStatus: Int = 0,
    @SerializedName("TodayWatchphoneCount") var todayWatchphoneCount: Int = 0,
    @SerializedName("TrackingContent") var trackingContent: String? = "",
    @SerializedName("TrackingType") var trackingType: Int = 0,
    @SerializedName("VRIndexImgPath") @get:JvmName("getVRIndexImgPath") @set:JvmName("setVRIndexImgPath") var vrIndexImgPath: String? = "",
    @SerializedName("VideoIndexImgPath") var videoIndexImgPath: String? = "",
    @SerializedName("TrackingCountTotal") var trackingCountTotal: Int = 0,
    @SerializedName("VisitCountTotal") var visitCountTotal: Int = 0,
    @SerializedName("TimeTrackingCount") var timeTrackingCount: Int = 0,
    @SerializedName("TimeVisitCount") var timeVisitCount: Int = 0,
    @SerializedName("AttachmentCount") var attachmentCount: Int = 0,
    @SerializedName("ApprovalTypes") var approvalTypes: Array<Int> = arrayOf(),
    @SerializedName("TodayWatchedDoorNumberCount") var todayWatchedDoorNumberCount: Int = 0,
    @SerializedName("IsWatchedPhoneInRecent") @get:JvmName("getIsWatchedPhoneInRecent") @set:JvmName("setIsWatchedPhoneInRecent") var isWatchedPhoneInRecent: Boolean = false,
    @SerializedName("HouseViewedCount") var houseViewedCount: Int = 0,
    @SerializedName("IsWatchedDoorNumberInRecent") @get:JvmName("getIsWatchedDoorNumberInRecent") @set:JvmName("setIsWatchedDoorNumberInRecent") var isWatchedDoorNumberInRecent: Boolean = false,
    @SerializedName("IsWatchedSecretDescriptionInRecent") @get:JvmName("getIsWatchedSecretDescriptionInRecent") @set:JvmName("setIsWatchedSecretDescriptionInRecent") var isWatchedSecretDescriptionInRecent: Boolean = false,
    @SerializedName("LastCreatorChangeTime") var lastCreatorChangeTime: String = "",
    @SerializedName("InTempLock") var inTempLock: Boolean = true,
    @SerializedName("HouseEntrustType") var houseEntrustType: Int = 0,
    @SerializedName("HouseEntrustCount") var houseEntrustCount: Int = 0,
    @SerializedName("HouseEntrustRecordID") var houseEntrustRecordID: Int = 0,
    @SerializedName("HasPendingApproveSurvey") var hasPendingApproveSurvey: Boolean = false,
    @SerializedName("HasSurvey") var hasSurvey: Boolean = false,
    @SerializedName("SurveyImageCount") var surveyImageCount: Int = 0,
    @SerializedName("SurveyCountTotal") var surveyCountTotal: Int = 0,
    @SerializedName("IndoorImageCount") var indoorImageCount: Int = 0 //室内图
) : Parcelable {

    // Writes properties in constructor order because createFromParcel passes its reads
    // positionally. A mismatch in order or type shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(favoriteStatus)
        parcel.writeInt(houseImageCount)
        parcel.writeInt(planImageCount)
        parcel.writeInt(houseImageVRCount)
        parcel.writeInt(houseVideoCount)
        // A null string is written as a null marker and read back as null, so null survives the
        // round trip rather than becoming the empty default.
        parcel.writeString(lastTrackingTime)
        parcel.writeString(lastVisitContent)
        parcel.writeString(lastVisitTime)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(onlineStatus)
        parcel.writeInt(ownershipApplicationNumber)
        parcel.writeInt(ownershipStatus)
        parcel.writeInt(todayWatchphoneCount)
        parcel.writeString(trackingContent)
        parcel.writeInt(trackingType)
        parcel.writeString(vrIndexImgPath)
        parcel.writeString(videoIndexImgPath)
        parcel.writeInt(trackingCountTotal)
        parcel.writeInt(visitCountTotal)
        parcel.writeInt(timeTrackingCount)
        parcel.writeInt(timeVisitCount)
        parcel.writeInt(attachmentCount)
        // The length comes first so the reader knows how many ints belong to the array. For
        // example, approvalTypes [3, 5] is written as 2, 3, 5, and an empty array as a single 0.
        parcel.writeInt(approvalTypes.size)
        for (type in approvalTypes) {
            parcel.writeInt(type)
        }
        parcel.writeInt(todayWatchedDoorNumberCount)
        // Booleans are carried as ints, true as 1 and false as 0. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isWatchedPhoneInRecent) 1 else 0)
        parcel.writeInt(houseViewedCount)
        parcel.writeInt(if (isWatchedDoorNumberInRecent) 1 else 0)
        parcel.writeInt(if (isWatchedSecretDescriptionInRecent) 1 else 0)
        // lastCreatorChangeTime is a non-null String, so it is never written as null, which the !!
        // on the matching read relies on.
        parcel.writeString(lastCreatorChangeTime)
        parcel.writeInt(if (inTempLock) 1 else 0)
        parcel.writeInt(houseEntrustType)
        parcel.writeInt(houseEntrustCount)
        parcel.writeInt(houseEntrustRecordID)
        parcel.writeInt(if (hasPendingApproveSurvey) 1 else 0)
        parcel.writeInt(if (hasSurvey) 1 else 0)
        parcel.writeInt(surveyImageCount)
        parcel.writeInt(surveyCountTotal)
        parcel.writeInt(indoorImageCount)
    }

    // Returns 0 because no property holds a file descriptor; only ints, doubles, strings and an
    // int array are written.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up a static field named CREATOR on Parcelable classes, and naming the
    // companion CREATOR makes Kotlin expose it as that static field.
    companion object CREATOR : Parcelable.Creator<RelatedInfoModel> {
        /**
         * Each read consumes the next value. So the Array builder reads its size first and then
         * exactly that many elements, before the next property is read.
         */
        override fun createFromParcel(parcel: Parcel): RelatedInfoModel {
            // Fields are read in the same order writeToParcel writes them
            return RelatedInfoModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                Array<Int>(parcel.readInt()) { parcel.readInt() },
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Supplies an array of the requested size for Parcel helpers that read arrays of this
         * type. Its slots start as null.
         */
        override fun newArray(size: Int): Array<RelatedInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
