package com.dalvedor.module.biz.demand.event

/**
 * 状态变更通知
 */
data class DemandStatusEvent(var approval:Int = 0, var sourceId:String = "", var sourceName:String = "")
