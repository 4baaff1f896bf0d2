package com.dalvedor.module.biz.demand.demandcollect.event

/**
 * 刷新排序
 * */
class RefreshOrderBy
