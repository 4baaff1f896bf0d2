package com.dalvedor.module.sdk.domain.model

/**
 * @desc      :消息未读数发生变化推送事件
 */
class NotifyUnreadCountEvent {
}
