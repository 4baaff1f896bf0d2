/*
 * Builds new friend-list entries of two entity types from a message, filling both the same way:
 * the current session user, the given friend key, a fresh random primary key, the message preview,
 * the formatted message time and the unread count.
 */
package com.dalvedor.module.biz.message.chat

import com.dalvedor.module.sdk.domain.entity.DalvedorUserFriendsEntity
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils

import java.util.Date
import java.util.UUID

internal fun createDalvedorUserFriendsEntity(
    pkFriend: String?,
    message: MessageBody<IMessage>,
    unReadCount: Int
) = DalvedorUserFriendsEntity().apply {
    PKUser = Session.getPKUser()
    PKUserFriend = pkFriend
    PKDalvedorUserFriend = UUID.randomUUID().toString()
    // A missing body gives an empty preview.
    LastMessagePreview = message.body.let { it?.messagePreview ?: "" }
    // The time is formatted as yyyy-MM-dd HH:mm:ss from the message timestamp in milliseconds, or
    // from the current time when the timestamp is null.
    LastMessageTime = DateUtils.getTimeByFormat("yyyy-MM-dd HH:mm:ss", message.timestamp.let { nullableTime ->
        if (nullableTime == null) Date() else Date(nullableTime)
    })
    unreadMessageCount = unReadCount
}

internal fun createSNSUserFriends(pkFriend: String?, message: MessageBody<IMessage>, unReadCount: Int)=
    SNSUserFriends().apply {
        PKUser = Session.getPKUser()
        PKUserFriend = pkFriend
        PKSNSUserFriend = UUID.randomUUID().toString()
        LastMessagePreview = message.body.let { it?.messagePreview ?: "" }
        LastMessageTime = DateUtils.getTimeByFormat("yyyy-MM-dd HH:mm:ss", message.timestamp.let { nullableTime ->
            if (nullableTime == null) Date() else Date(nullableTime)
        })
        unreadMessageCount = unReadCount
    }
