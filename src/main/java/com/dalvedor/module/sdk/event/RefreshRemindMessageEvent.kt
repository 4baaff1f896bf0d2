package com.dalvedor.module.sdk.event

/**
 *  remind     提醒通知成功 reminding eventbus
 */
class RefreshRemindMessageEvent
