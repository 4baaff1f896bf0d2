package com.dalvedor.module.sdk.event

/**
 * 回调mainframe通知模块
 */
class ReBackToMainFrame(val fromType: Int, val houseType: Int, val selectIndex: Int)
