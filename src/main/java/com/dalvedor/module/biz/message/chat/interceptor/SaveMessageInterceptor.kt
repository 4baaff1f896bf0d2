package com.dalvedor.module.biz.message.chat.interceptor

import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.IStatusMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.messages.MessageRepository
import com.dalvedor.module.sdk.domain.messages.MessageResponse
import com.dalvedor.module.sdk.domain.messages.MsgAudio
import com.dalvedor.module.sdk.domain.messages.STATUS_SENDED
import com.dalvedor.module.sdk.domain.messages.STATUS_UNREAD

/**
 * 保存收到的消息；服务器对已发消息的回执把本地消息改为已发送
 */
internal class SaveMessageInterceptor : DispatchInterceptor {
    override fun run(code: Int, codeType: String, message: MessageBody<IMessage>): Boolean {
        when {
            MessageResponse.isNormalMessage(code, codeType, message.ope) -> {
                // 收到的语音在播放前显示未读红点
                if (!MessageResponse.isSendFromMe(message.from)) (message.body as? MsgAudio)?.sendStatus = STATUS_UNREAD
                MessageRepository.instance().save(message)
            }
            MessageResponse.isOnlineCallback(code, codeType, message.isOnline) ||
                    MessageResponse.isOfflineCallback(code, codeType, message.isOnline) ||
                    MessageResponse.isReceiveSuccess(code, codeType, message.ope) -> {
                val sent = MessageRepository.instance().queryByMessageId(message.id) ?: return true
                val body = sent.body as? IStatusMessage ?: return true
                body.sendStatus = STATUS_SENDED
                MessageRepository.instance().save(sent)
            }
        }
        return true
    }
}
