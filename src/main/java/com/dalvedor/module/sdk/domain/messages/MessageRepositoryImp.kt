/*
 * Stores message envelopes in the ChatMessage SQLite table through SQLiteManager, building the SQL
 * text by hand and quoting values with escape. Saving turns an envelope into a ChatMessageEntity
 * whose body column holds the payload as JSON from the local Gson. Reading parses that JSON back,
 * so the payload class depends on the messageType inside it. token and isOnline are not stored, so
 * envelopes that are read back carry an empty token and a null online flag.
 */
package com.dalvedor.module.sdk.domain.messages

import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.ChatMessageEntity

internal class MessageRepositoryImp : MessageRepository {

    override fun queryByApprovalId(approvalId: String): MessageBody<IMessage>? {
        // Matches the searchContent column, which bodyToEntity fills from the payload's
        // searchContent. Only the first matching row is returned.
        val sql = "WHERE searchContent='${escape(approvalId)}'"
        val query = SQLiteManager.daoSession.queryRaw<ChatMessageEntity, String>(ChatMessageEntity::class.java, sql)
        return if (query.isNotEmpty()) {
            val message = query[0]
            val message2 = entityToBody(message)
            message2
        } else {
            null
        }
    }

    override fun deleteAboutFriend(ownerId: String, friendId: String) {
        val owner = escape(ownerId)
        val friend = escape(friendId)
        // Removes the whole conversation between the two users, in both directions.
        SQLiteManager.execSQL("DELETE from ChatMessage where (userFrom='$owner' AND userTo='$friend') OR (userFrom='$friend' AND userTo='$owner')")
    }

    override fun deleteAll() {
        SQLiteManager.execSQL("DELETE from ChatMessage")
    }

    override fun deleteByMessageId(messageId: String) {
        SQLiteManager.execSQL("DELETE from ChatMessage where id='${escape(messageId)}'")
    }

    override fun save(messageBody: MessageBody<IMessage>?) {
        // Envelopes with a null body are skipped without notice. insertOrReplace replaces an
        // existing row that has the same key.
        if (messageBody?.body == null) return
        val entity = bodyToEntity(messageBody)
        SQLiteManager.insertOrReplace(entity)
    }

    override fun save(messageBodies: List<MessageBody<IMessage>>?) {
        // A null list does nothing. Each element goes through the single save, so null-body
        // elements are skipped one by one.
        messageBodies ?: return
        for (messageBody in messageBodies) {
            save(messageBody)
        }
    }

    override fun saveSpecifically(messageBody: MessageBody<out IMessage>?) {
        messageBody ?: return
        // Copies the fields into a new MessageBody<IMessage>, so an envelope with a narrower
        // payload type such as MessageBody<MsgText> fits the save signature.
        save(MessageBody(messageBody.id, messageBody.from, messageBody.to, messageBody.token, messageBody.ope, messageBody.body, messageBody.isOnline, messageBody.timestamp))
    }

    override fun queryByUserId(ownerId: String, friendId: String, pageIndex: Int): List<MessageBody<IMessage>> {
        val owner = escape(ownerId)
        val friend = escape(friendId)
        // For pageIndex 2 this gives LIMIT 20 OFFSET 40, the third block of 20 counted from the
        // newest message. Types 9000 and 9001 are excluded first.
        val sql = "WHERE ((userFrom='$owner' AND userTo='$friend') OR (userFrom='$friend' AND userTo='$owner')) " +
                "AND type NOT IN (${MessageRepository.messagesNotUpdate.joinToString(",")}) " +
                "ORDER BY timestamp DESC LIMIT $messagePageCount OFFSET ${messagePageCount * pageIndex}"
        val query = SQLiteManager.daoSession.queryRaw<ChatMessageEntity, String>(ChatMessageEntity::class.java, sql)
        val list = ArrayList<MessageBody<IMessage>>()
        query.forEach {
            // Rows arrive newest first, and inserting each at index 0 reverses them, so the
            // returned page runs from oldest to newest.
            list.add(0, entityToBody(it))
        }
        return list
    }

    override fun queryMaxTime(ownerId: String): Long {
        // Only messages received by ownerId are counted. use closes the cursor, and 0 is returned
        // when the query yields no row.
        val sql = "select max(timestamp) from ChatMessage where userTo='${escape(ownerId)}'"
        return SQLiteManager.rawQuery(sql).use {
            if (it.count > 0 && it.moveToFirst())
                it.getLong(0)
            else
                0
        }
    }

    override fun queryByMessageId(messageId: String): MessageBody<IMessage>? {
        val sql = "where id='${escape(messageId)}'"
        val query = SQLiteManager.daoSession.queryRaw<ChatMessageEntity, String>(ChatMessageEntity::class.java, sql)
        if (query.isEmpty()) {
            return null
        }
        return entityToBody(query[0])
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private fun escape(value: String): String = value.replace("'", "''")

    /**
     * A body whose JSON fails to parse comes back as a null body, not as an error.
     */
    private fun entityToBody(chatMessage: ChatMessageEntity): MessageBody<IMessage> {
        val id = chatMessage.id
        val from = chatMessage.from
        val to = chatMessage.to
        val ope = chatMessage.ope ?: ""
        val body: IMessage? = parseFromJsonLocal(chatMessage.body)
        val timestamp = chatMessage.timestamp
        return MessageBody(id, from, to, "", ope, body, null, timestamp)
    }

    /**
     * messageType, preview and searchContent go into their own columns so the type filter and the
     * approval lookup work without parsing JSON. save has already rejected null bodies, so the
     * fallbacks here are not reached through it.
     */
    private fun bodyToEntity(messageBody: MessageBody<IMessage>): ChatMessageEntity {
        return ChatMessageEntity(
                messageBody.id,
                messageBody.from,
                messageBody.to,
                messageBody.ope,
                parseToJsonLocal(messageBody.body ?: ""),
                messageBody.timestamp ?: 0,
                messageBody.body?.messageType ?: 0,
                messageBody.body?.messagePreview,
                messageBody.body?.searchContent
        )
    }
}
