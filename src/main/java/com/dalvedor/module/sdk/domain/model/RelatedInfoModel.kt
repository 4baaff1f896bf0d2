package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable is written by hand, so this constructor's parameter order is coupled to writeToParcel
 * and createFromParcel.
 */
data class RelatedInfoModel(
    var FavoriteStatus: Int = 0,
    var HouseImageCount: Int = 0,
    var PlanImageCount: Int = 0,
    var HouseImageVRCount: Int = 0,
    var HouseVideoCount: Int = 0,
    var LastTrackingTime: String? = "",
    var LastVisitContent: String? = "",
    var LastVisitTime: String? = "",
    val Latitude: Double = 0.0,
    val Longitude: Double = 0.0,
    var OnlineStatus: Int = 0,
    var OwnershipApplicationNumber: Int = 0,
    var OwnershipStatus: Int = 0,
    var TodayWatchphoneCount: Int = 0,
    var TrackingContent: String? = "",
    var TrackingType: Int = 0,
    var VRIndexImgPath: String? = "",
    var VideoIndexImgPath: String? = "",
    var TrackingCountTotal: Int = 0,
    var VisitCountTotal: Int = 0,
    var TimeTrackingCount: Int = 0,
    var TimeVisitCount: Int = 0,
    var AttachmentCount: Int = 0,
    var ApprovalTypes: Array<Int> = arrayOf(),
    var TodayWatchedDoorNumberCount: Int = 0,
    var IsWatchedPhoneInRecent: Boolean = false,
    var HouseViewedCount: Int = 0,
    var IsWatchedDoorNumberInRecent: Boolean = false,
    var IsWatchedSecretDescriptionInRecent: Boolean = false,
    var LastCreatorChangeTime: String = "",
    var InTempLock: Boolean = true,
    var HouseEntrustType: Int = 0,
    var HouseEntrustCount: Int = 0,
    var HouseEntrustRecordID: Int = 0,
    var HasPendingApproveSurvey: Boolean = false,
    var HasSurvey: Boolean = false,
    var SurveyImageCount: Int = 0,
    var SurveyCountTotal: Int = 0,
    var IndoorImageCount: Int = 0 //室内图
) : Parcelable {

    // Write order is the wire format. createFromParcel passes reads positionally to the
    // constructor, so any field added or moved must change in both places at the same position, or
    // every later value is read out of line.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(FavoriteStatus)
        parcel.writeInt(HouseImageCount)
        parcel.writeInt(PlanImageCount)
        parcel.writeInt(HouseImageVRCount)
        parcel.writeInt(HouseVideoCount)
        // Nullable strings go through writeString, which carries null back as null.
        parcel.writeString(LastTrackingTime)
        parcel.writeString(LastVisitContent)
        parcel.writeString(LastVisitTime)
        parcel.writeDouble(Latitude)
        parcel.writeDouble(Longitude)
        parcel.writeInt(OnlineStatus)
        parcel.writeInt(OwnershipApplicationNumber)
        parcel.writeInt(OwnershipStatus)
        parcel.writeInt(TodayWatchphoneCount)
        parcel.writeString(TrackingContent)
        parcel.writeInt(TrackingType)
        parcel.writeString(VRIndexImgPath)
        parcel.writeString(VideoIndexImgPath)
        parcel.writeInt(TrackingCountTotal)
        parcel.writeInt(VisitCountTotal)
        parcel.writeInt(TimeTrackingCount)
        parcel.writeInt(TimeVisitCount)
        parcel.writeInt(AttachmentCount)
        // The array is length-prefixed: the reader sizes it from this count and then reads that
        // many ints, so an empty array writes only 0.
        parcel.writeInt(ApprovalTypes.size)
        for (type in ApprovalTypes) {
            parcel.writeInt(type)
        }
        parcel.writeInt(TodayWatchedDoorNumberCount)
        // Booleans go out as the ints 1 or 0; the reader maps any non-zero value to true.
        parcel.writeInt(if (IsWatchedPhoneInRecent) 1 else 0)
        parcel.writeInt(HouseViewedCount)
        parcel.writeInt(if (IsWatchedDoorNumberInRecent) 1 else 0)
        parcel.writeInt(if (IsWatchedSecretDescriptionInRecent) 1 else 0)
        // The property is non-null, so the reader asserts readString() non-null at this position.
        parcel.writeString(LastCreatorChangeTime)
        parcel.writeInt(if (InTempLock) 1 else 0)
        parcel.writeInt(HouseEntrustType)
        parcel.writeInt(HouseEntrustCount)
        parcel.writeInt(HouseEntrustRecordID)
        parcel.writeInt(if (HasPendingApproveSurvey) 1 else 0)
        parcel.writeInt(if (HasSurvey) 1 else 0)
        parcel.writeInt(SurveyImageCount)
        parcel.writeInt(SurveyCountTotal)
        parcel.writeInt(IndoorImageCount)
    }

    // 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so Android's Parcelable machinery finds it as the static creator field.
    companion object CREATOR : Parcelable.Creator<RelatedInfoModel> {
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
         * Returns size null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<RelatedInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
