package com.dalvedor.module.biz.house.housedetail.entity

/**
 * 房屋详情导入事件
 */
class ImportHouseEvent(val houseType: Int ) {}
