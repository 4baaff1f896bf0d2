package com.dalvedor.module.biz.house.filter.model

/**
 * 截至时间（终止日范围）
 */

class FilterEndTime(var rentEndTimeStart: String, var rentEndTimeEnd: String, var tag: Any)
