package com.dalvedor.module.biz.house.list

/**
 * 列表布局模式发生变更
 */
class HouseListImageModeChangedEvent
