/*
 * An event carrying one flag, isSaleAndRent, which defaults to false.
 */
package com.dalvedor.module.biz.house.list

class HouseListDataRefreshEvent(val isSaleAndRent: Boolean = false)
