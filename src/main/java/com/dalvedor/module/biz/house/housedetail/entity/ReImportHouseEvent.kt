package com.dalvedor.module.biz.house.housedetail.entity

/**
 * 房屋详情重新导入事件
 */
class ReImportHouseEvent {}
