/*
 * Holds one chat message with its sender, receiver, timestamp and payload of type T, and Gson
 * reads each field from either its short key or the listed alternate key. Equality and hashing use
 * only id, from and to, so two envelopes with the same id and parties but different bodies or
 * timestamps compare equal. getFriendId compares the parties with the session user to find the
 * other side of the conversation.
 */
package com.dalvedor.module.sdk.domain.messages

import com.dalvedor.module.sdk.setting.Session
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageBody<T : IMessage>(
    @SerializedName(
        value = "id",
        alternate = [
            "MessageID"
        ]
    )
    val id: String,
    @SerializedName(
        value = "from",
        alternate = [
            "PKUserFrom"
        ]
    )
    var from: String? = "",
    @SerializedName(
        value = "to",
        alternate = [
            "PKUserTo"
        ]
    )
    var to: String? = "",
    var token: String? = "",
    var ope: String? = "",
    @SerializedName(
        value = "body",
        alternate = [
            "MessageBody"
        ]
    )
    var body: T?,
    @SerializedName("ol")
    var isOnline: Int? = null,
    @SerializedName(
        value = "ts",
        alternate = [
            "Timestamp"
        ]
    )
    var timestamp: Long? = 0
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match. The type argument cannot be checked at run time, so a
        // MessageBody<MsgText> can equal a MessageBody<MsgImage>.
        if (javaClass != other?.javaClass) return false

        other as MessageBody<*>

        if (id != other.id) return false
        if (from != other.from) return false
        if (to != other.to) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same three fields as equals, so envelopes that are equal also hash alike.
        var result = id.hashCode()
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns whichever party is not the session user. With from "A", to "B" and session user "A",
     * it gives "B". If either party is null or neither matches the user, it gives null.
     */
    fun getFriendId(): String? {
        return if (from != null && to != null) {
            when {
                from == Session.getPKUser() -> {
                    to
                }
                to == Session.getPKUser() -> {
                    from
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
    }
}
