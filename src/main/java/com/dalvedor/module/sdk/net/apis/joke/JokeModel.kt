/*
 * Carries one joke with its counts and media paths, and can be passed between Android components
 * as a Parcelable. transformContent fills per-user placeholders from Session. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because a Parcel is read back by
 * position. shareCount, thumbUpCount and isThumbedUp are mutable, so a caller can update them in
 * place.
 */
package com.dalvedor.module.sdk.net.apis.joke

import android.os.Parcel
import android.os.Parcelable
import com.dalvedor.module.sdk.setting.Session

data class JokeModel(
        val jokeID: Int,
        val jokeGroupID: Int,
        val groupName: String,
        val jokeContent: String,
        val imageUrl: String,
        val currency: Int,
        val pkUser: String,
        val pkCompany: String,
        val userName: String?,
        val createTime: String,
        val updateTime: String,
        var shareCount: Int,
        var thumbUpCount: Int,
        var isThumbedUp: Boolean,
        val videoUrl: String,
        val fileType: Int,
        val isTop: Int,
        val coverPath: String,
) : Parcelable {

    // Replaces the <T> and <N> placeholders with the session's cellphone and user name
    fun transformContent(): String {
        // Matching ignores case, so <t> and <n> are replaced too; for content "Hi <N>" and user
        // name "Ana" the result is "Hi Ana", and jokeContent itself is left unchanged.
        return jokeContent
                .replace("<T>", Session.getCellphone(), true)
                .replace("<N>", Session.getUserName(), true)
    }

    companion object CREATOR : Parcelable.Creator<JokeModel> {
        override fun createFromParcel(parcel: Parcel): JokeModel {
            // userName is the only string read without !!, so it may be null; a null in any other
            // string slot throws here.
            return JokeModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<JokeModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(jokeID)
        parcel.writeInt(jokeGroupID)
        parcel.writeString(groupName)
        parcel.writeString(jokeContent)
        parcel.writeString(imageUrl)
        parcel.writeInt(currency)
        parcel.writeString(pkUser)
        parcel.writeString(pkCompany)
        // This may write null, which readString later returns as null.
        parcel.writeString(userName)
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeInt(shareCount)
        parcel.writeInt(thumbUpCount)
        // The Boolean is stored as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isThumbedUp) 1 else 0)
        parcel.writeString(videoUrl)
        parcel.writeInt(fileType)
        parcel.writeInt(isTop)
        parcel.writeString(coverPath)
    }
}
