package com.dalvedor.module.biz.house.housedetail.entity

/**
 * 个人房源标注后的事件，status 是新的标注状态
 */
class AddHouseCommentEvent(val status: String?) {}
