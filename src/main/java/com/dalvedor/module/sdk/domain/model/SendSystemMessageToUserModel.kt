/*
 * Carries a list of user strings, a type code and a message body through a Parcel, writing and
 * reading them in the same order.
 */
package com.dalvedor.module.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.dalvedor.module.sdk.domain.messages.IMessage

import java.io.Serializable

data class SendSystemMessageToUserModel(
    val users: ArrayList<String>,
    val type: Int,
    val body: IMessage
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(users)
        out.writeInt(type)
        // The body is cast to Serializable here and read back as IMessage, so its runtime class
        // must implement both or the cast throws.
        out.writeSerializable(body as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendSystemMessageToUserModel> {
        override fun createFromParcel(parcel: Parcel): SendSystemMessageToUserModel {
            return SendSystemMessageToUserModel(
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.readInt(),
                parcel.readSerializable() as IMessage
            )
        }

        override fun newArray(size: Int): Array<SendSystemMessageToUserModel?> {
            return arrayOfNulls(size)
        }
    }
}
