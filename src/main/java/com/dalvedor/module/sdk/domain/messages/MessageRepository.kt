/*
 * Declares the storage operations for chat message envelopes and hands out one lazily created
 * MessageRepositoryImp shared by every caller of instance().
 */
package com.dalvedor.module.sdk.domain.messages

// Number of messages loaded per page
const val messagePageCount = 20

interface MessageRepository {
    fun deleteAboutFriend(ownerId: String, friendId: String)
    fun deleteAll()
    fun deleteByMessageId(messageId: String)
    fun queryByApprovalId(approvalId: String): MessageBody<IMessage>?
    fun queryByMessageId(messageId: String): MessageBody<IMessage>?
    fun save(messageBody: MessageBody<IMessage>?)
    fun save(messageBodies: List<MessageBody<IMessage>>?)
    /**
     * pageIndex counts from zero, in pages of messagePageCount messages.
     */
    fun queryByUserId(ownerId: String, friendId: String, pageIndex: Int): List<MessageBody<IMessage>>
    fun saveSpecifically(messageBody: MessageBody<out IMessage>?)
    fun queryMaxTime(ownerId: String): Long

    companion object {
        /**
         * by lazy uses its default synchronized mode, so only one implementation is created even
         * if several threads call first at once.
         */
        private val instance: MessageRepository by lazy {
            MessageRepositoryImp()
        }

        @JvmStatic
        fun instance(): MessageRepository = instance

        /**
         * Type codes that queryByUserId leaves out of conversation pages. 9000 is the code
         * registered for MsgDealReport.
         */
        @JvmStatic
        val messagesNotUpdate: List<Int> = listOf(9000, 9001)
    }
}
