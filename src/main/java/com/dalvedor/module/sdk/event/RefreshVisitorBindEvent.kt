package com.dalvedor.module.sdk.event

/**
 * 通知刷新客户解绑操作
 */
class RefreshVisitorBindEvent
