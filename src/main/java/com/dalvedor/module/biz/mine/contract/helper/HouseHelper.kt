/*
 * Builds a display string for a house address from building, unit and door parts, and supplies
 * fixed code-to-label lists for the house type and status filters. The object holds no state, but
 * the address format is chosen by the Session flag, which is read again on every call.
 */
package com.dalvedor.module.biz.mine.contract.helper

import android.text.TextUtils
import com.dalvedor.module.sdk.setting.Session
import kotlin.Pair

object HouseHelper {

    /**
     * With the flag off, the three parts are simply concatenated and nulls become empty. With it
     * on, non-empty parts are joined by "-", a unit of "0单元" is written as "无单元", and a trailing
     * "-" is dropped. For example, ("3栋", "2单元", null) gives "3栋-2单元".
     */
    fun combineDoorNumber(building: String?,unit: String?,door: String?):String{
        return if (!Session.getEnabledPriCommunity()) {
            "${building ?:""}${unit ?:""}${door ?:""}"
        }else {
            val builder = StringBuilder()
            if (!TextUtils.isEmpty(building)) {
                builder.append(building)
                builder.append("-")
            }
            if (!TextUtils.isEmpty(unit)) {
                if ("0单元" == unit) {
                    builder.append("无单元")
                    builder.append("-")
                } else {
                    builder.append(unit)
                    builder.append("-")
                }
            }
            if (!TextUtils.isEmpty(door)) {
                builder.append(door)
            }
            if (builder.endsWith("-")) {
                builder.deleteCharAt(builder.length - 1)
            }
            builder.toString()
        }
    }

    /**
     * Each call builds a new mutable list, so callers may change it freely. The entry keyed -1
     * comes first, followed by the type codes 0, 1 and 2.
     */
    fun getHouseType(): MutableList<Pair<Int,String>> {
        return mutableListOf<Pair<Int,String>>().also {
            it.add(Pair(-1,"类型不限"))
            it.add(Pair(0,"租房"))
            it.add(Pair(1,"二手"))
            it.add(Pair(2,"新房"))
        }
    }

    /**
     * The entry keyed -2 comes first here. Unlike in getHouseType, -1 is an ordinary status and is
     * placed last, after 0 and 1.
     */
    fun getStatus(): MutableList<Pair<Int, String>> {
        return mutableListOf<Pair<Int,String>>().also {
            it.add(Pair(-2,"状态不限"))
            it.add(Pair(0,"待处理"))
            it.add(Pair(1,"已处理"))
            it.add(Pair(-1,"已驳回"))
        }
    }
}
