/*
 * Holds the connection details for one chat session (id, token, server host and port) plus the
 * time it was created, and lets it pass between Android components as a Parcelable.
 */
package com.dalvedor.module.biz.message.chat

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ChatSession(
        val id: String,
        val token: String,
        val serverHost: String,
        val serverHostName: String,
        val serverPort: Int,
        var createTimestamp: Long) : Parcelable {

    /**
     * Builds a session from a token response and stamps createTimestamp with the current
     * wall-clock time in milliseconds.
     */
    constructor(tokenResponse: TokenResponse) : this(
            tokenResponse.id,
            tokenResponse.token,
            tokenResponse.serverHost,
            tokenResponse.serverHostName,
            tokenResponse.serverPort,
            Date().time
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel; reordering either side
     * shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(token)
        out.writeString(serverHost)
        out.writeString(serverHostName)
        out.writeInt(serverPort)
        out.writeLong(createTimestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatSession> = object : Parcelable.Creator<ChatSession> {
            // A string read back as null throws here, so every string field must have been written
            // non-null.
            override fun createFromParcel(source: Parcel): ChatSession {
                return ChatSession(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readLong()
                )
            }

            override fun newArray(size: Int): Array<ChatSession?> {
                return arrayOfNulls(size)
            }
        }
    }

}
