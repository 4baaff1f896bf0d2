package com.dalvedor.module.biz.house.filter.event

import com.dalvedor.module.sdk.net.apis.house.Item

/** 下拉式筛选栏
 *  @param item          更新item
 *  @param tag           类型
 */
class SelectedChangeEvent(var item: Item, var tag: Any)
