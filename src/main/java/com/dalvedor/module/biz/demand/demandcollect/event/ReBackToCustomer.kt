package com.dalvedor.module.biz.demand.demandcollect.event

/**
 *  返回客户列表的事件
 * */
class ReBackToCustomer(val houseType: Int)
