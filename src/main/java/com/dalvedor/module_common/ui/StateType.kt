package com.dalvedor.module_common.ui

/**
 * 贴纸状态：INIT 初始（可操作并通知显示），OPERATE 可操作，NO_OPERATE 不可操作（隐藏关闭按钮）
 */
enum class StateType {
    INIT, OPERATE, NO_OPERATE
}
