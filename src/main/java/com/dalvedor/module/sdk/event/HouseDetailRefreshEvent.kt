package com.dalvedor.module.sdk.event

/**
 * 刷新详情事件
 * @property refreshItem Boolean
 * @property pkHouse String
 */
class HouseDetailRefreshEvent(val refreshItem: Boolean = false, val pkHouse: String = "")
