package com.dalvedor.module.biz.house.list

/**
 * Holds sort and house type ints; not data, so identity-compared.
 */
class RefreshHouseListOrderby (val  sortType:Int,val houseType:Int)
