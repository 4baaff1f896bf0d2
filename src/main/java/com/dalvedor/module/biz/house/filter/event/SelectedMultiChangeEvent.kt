package com.dalvedor.module.biz.house.filter.event

import com.dalvedor.module.sdk.net.apis.house.Item

/** 下拉式筛选栏
 *
 *  @param item          更新item
 *  @param tag           类型
 *  */
class SelectedMultiChangeEvent(var item: List<Item>, var tag: Any)
