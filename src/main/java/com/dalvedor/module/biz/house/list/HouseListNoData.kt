package com.dalvedor.module.biz.house.list

/**
 * 查询没有数据了. 此时用户手动上拉刷新没有更多数据.
 */
class HouseListNoData
