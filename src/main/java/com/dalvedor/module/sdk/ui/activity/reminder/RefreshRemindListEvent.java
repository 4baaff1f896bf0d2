package com.dalvedor.module.sdk.ui.activity.reminder;

/**
 * 刷新提醒事项
 */
public class RefreshRemindListEvent {
    // Event 不用传任何参数，仅作为消息通知
}
