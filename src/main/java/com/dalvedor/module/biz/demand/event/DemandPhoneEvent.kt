package com.dalvedor.module.biz.demand.event

/**
 * 电话事件
 */
data class DemandPhoneEvent(var isApproval: Boolean = false, var phone:String = "")
