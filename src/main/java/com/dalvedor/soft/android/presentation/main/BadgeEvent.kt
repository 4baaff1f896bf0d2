/*
 * toString maps index 0–4 to a tab label; other indexes throw.
 */
package com.dalvedor.soft.android.presentation.main

data class BadgeEvent(val index: Int, val isShow: Boolean) {

    override fun toString(): String {
       return "${listOf("房源","客源","消息","发现","我的")[index]} badge isShow: $isShow"
    }
}
