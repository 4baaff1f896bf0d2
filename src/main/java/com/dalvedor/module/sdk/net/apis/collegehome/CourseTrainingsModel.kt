/*
 * Holds one course training record (name, city, cover, start and end times, status, enrollment
 * limits and purchase state) and passes it through an Android Parcel. Fields are written in
 * declaration order and rebuilt in the same order through CREATOR.
 */
package com.dalvedor.module.sdk.net.apis.collegehome

import android.os.Parcel
import android.os.Parcelable

data class CourseTrainingsModel(
        val courseTrainingID: Int,
        val courseTrainingName: String,
        val city: String,
        val cover: String,
        val startTime: String,
        val endTime: String,
        val status: Int,
        val maxEnrollment: Int,
        val enrollmentCount: Int,
        val purchaseState: Int

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back by position,
     * so any field added, removed or reordered here must be changed there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(courseTrainingID)
        dest.writeString(courseTrainingName)
        dest.writeString(city)
        dest.writeString(cover)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeInt(status)
        dest.writeInt(maxEnrollment)
        dest.writeInt(enrollmentCount)
        dest.writeInt(purchaseState)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseTrainingsModel> = object : Parcelable.Creator<CourseTrainingsModel> {
            // Each readString is forced non-null with !!, so a null in any of the five text slots
            // makes this throw instead of returning an object.
            override fun createFromParcel(source: Parcel) = CourseTrainingsModel(source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readInt(), source.readInt(), source.readInt(), source.readInt())
            override fun newArray(size: Int): Array<CourseTrainingsModel?> = arrayOfNulls(size)
        }

    }

}
