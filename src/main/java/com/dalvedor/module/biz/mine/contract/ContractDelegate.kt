/*
 * Supplies code-to-label option lists for the contract filters. Each call builds a new mutable
 * list, and each list starts with its "no limit" entry.
 */
package com.dalvedor.module.biz.mine.contract

import kotlin.Pair

object ContractDelegate {
    fun getStatus() = mutableListOf<Pair<Int, String>>().apply {
        // Status uses -100 for "no limit" because -1 and -2 are real statuses here.
        add(Pair(-100, "状态不限"))
        add(Pair(-2, "无效"))
        add(Pair(-1, "已拒签"))
        add(Pair(0, "起草中"))
        add(Pair(1, "已发起"))
        add(Pair(2, "签署中"))
        add(Pair(3, "已签署"))
    }

    fun getHouseType() = mutableListOf<Pair<Int, String>>().apply {
        add(Pair(-1, "类型不限"))
        add(Pair(0, "租房"))
        add(Pair(1, "二手"))
        add(Pair(2, "新房"))
    }

    fun getContractType() = mutableListOf<Pair<Int, String>>().apply {
        add(Pair(-1, "类型不限"))
        add(Pair(10, "出租委托"))
        add(Pair(11, "出售委托"))
        add(Pair(12, "钥匙委托"))
        add(Pair(13, "带看确认"))
        add(Pair(100, "其他协议"))
    }
}
