package com.dalvedor.module.biz.demand.demandcollect.event

/**
 * 刷新客户搜索关键词
 * */
class RefreshDemandKeyWord(val keyWord: String)
