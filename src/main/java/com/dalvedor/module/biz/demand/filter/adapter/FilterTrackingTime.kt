package com.dalvedor.module.biz.demand.filter.adapter

/**
 * 跟进时间选择
 */
class FilterTrackingTime(var startTime: String, var endTime: String,var tag:Any)
