/*
 * Holds a head image or video path plus voice and background music choices, and crosses Android
 * component boundaries as a Parcelable with a hand-written creator.
 */
package com.dalvedor.module.sdk.domain.model.video

import android.os.Parcel
import android.os.Parcelable

data class AIClipAdvSettingModel(
    var headPath: String = "",
    //本地图片或视频路径
    var headLocalPath: String = "",
    //是否使用该人物语音进行合成
    var useVoice: Boolean = true,
    //是否添加背景音乐
    var useBgMusic: Boolean = true,
    //已选择的本地背景音乐
    var musicLocalPath: String = "",
    //已选择的在线背景音乐封面
    var musicCover: String = ""
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order, booleans as 1 or 0; createFromParcel must read them
     * back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headPath)
        parcel.writeString(headLocalPath)
        parcel.writeInt(if (useVoice) 1 else 0)
        parcel.writeInt(if (useBgMusic) 1 else 0)
        parcel.writeString(musicLocalPath)
        parcel.writeString(musicCover)
    }

    companion object CREATOR : Parcelable.Creator<AIClipAdvSettingModel> {
        /**
         * Reads in writeToParcel's order; a non-zero int becomes true, and a null string throws at
         * the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): AIClipAdvSettingModel {
            return AIClipAdvSettingModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AIClipAdvSettingModel?> {
            return arrayOfNulls(size)
        }
    }
}
