/*
 * Numeric codes for the field a keyword search targets; getKeywordType maps each code to its short
 * Chinese label and any unknown code to an empty string.
 */
package com.dalvedor.module.biz.demand.filter.filtertitile

object KeywordType {
    const val ALL = 0
    const val DEMAND_RESOURCE_NO = 1
    const val OWNER_USERNAME = 2
    const val OWNER_PHONE = 3
    const val COMMUNITY = 4

    fun getKeywordType(type: Int): String{
        return when(type){
            ALL ->"所有"
            DEMAND_RESOURCE_NO -> "编号"
            OWNER_USERNAME -> "客户"
            OWNER_PHONE -> "电话"
            COMMUNITY -> "小区"
            else -> ""
        }
    }
}
