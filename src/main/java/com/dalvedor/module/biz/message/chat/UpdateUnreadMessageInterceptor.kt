package com.dalvedor.module.biz.message.chat

import com.dalvedor.module.biz.message.chat.interceptor.DispatchInterceptor
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DalvedorUserFriendsEntity
import com.dalvedor.module.sdk.domain.entity.SNSUserFriends
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.messages.MessageRepository
import com.dalvedor.module.sdk.domain.messages.MessageResponse

/**
 * 收到消息后更新会话列表的最后一条消息与未读数；正在聊天的好友不计未读
 */
class UpdateUnreadMessageInterceptor : DispatchInterceptor {

    override fun run(code: Int, codeType: String, message: MessageBody<IMessage>): Boolean {
        if (!MessageResponse.isNormalMessage(code, codeType, message.ope)) return true
        val body = message.body ?: return true
        if (MessageRepository.messagesNotUpdate.contains(body.messageType)) return true
        val friendId = message.getFriendId() ?: return true
        val fromMe = MessageResponse.isSendFromMe(message.from)
        when (ChatUserPool.instance().getUserTypeById(friendId)) {
            USER_TYPE_DALVEDOR -> {
                val unread = if (fromMe || ChatUserPool.getActiveDalvedorUser() == friendId) 0 else 1
                updateDalvedorUserLastMsg(createDalvedorUserFriendsEntity(friendId, message, unread))
            }
            USER_TYPE_SNS -> {
                val unread = if (fromMe || ChatUserPool.getActivePKUser() == friendId) 0 else 1
                updateSNSUserLastMsg(createSNSUserFriends(friendId, message, unread))
            }
        }
        return true
    }

    companion object {

        /**
         * 已有会话时更新最后消息并累加未读数，否则新建会话
         */
        @JvmStatic
        fun updateDalvedorUserLastMsg(entity: DalvedorUserFriendsEntity) {
            val old = SQLiteManager.daoSession.queryRaw<DalvedorUserFriendsEntity, String>(
                DalvedorUserFriendsEntity::class.java, "where PKUser=? and PKUserFriend=?", entity.PKUser, entity.PKUserFriend
            ).firstOrNull()
            if (old == null) {
                SQLiteManager.insertOrReplace(entity)
                return
            }
            old.LastMessagePreview = entity.LastMessagePreview
            old.LastMessageTime = entity.LastMessageTime
            old.UnreadMessageCount += entity.UnreadMessageCount
            SQLiteManager.insertOrReplace(old)
        }

        @JvmStatic
        fun updateSNSUserLastMsg(entity: SNSUserFriends) {
            val old = SQLiteManager.daoSession.queryRaw<SNSUserFriends, String>(
                SNSUserFriends::class.java, "where PKUser=? and PKUserFriend=?", entity.PKUser, entity.PKUserFriend
            ).firstOrNull()
            if (old == null) {
                SQLiteManager.insertOrReplace(entity)
                return
            }
            old.LastMessagePreview = entity.LastMessagePreview
            old.LastMessageTime = entity.LastMessageTime
            old.UnreadMessageCount += entity.UnreadMessageCount
            SQLiteManager.insertOrReplace(old)
        }
    }
}
