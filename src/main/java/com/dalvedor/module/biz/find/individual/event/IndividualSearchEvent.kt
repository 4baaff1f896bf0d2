package com.dalvedor.module.biz.find.individual.event

/**
 * 个人房源搜索事件，content 为搜索关键字
 */
data class IndividualSearchEvent(val content: String)
