/*
 * Supplies fixed attendance code tables: three builders return label and code pairs as SourceItem
 * lists, and four lookups turn an Int code back into its label. Lists and lookups hold the same
 * numbers and are kept in step only by hand, so a new code must be added to both. Each lookup has
 * its own fallback for codes it does not know.
 */
package com.dalvedor.module.sdk.utils

import com.dalvedor.module.sdk.ui.chooselist.SourceItem

object AttendanceDelegate {
    /**
     * 获取外出类型的数据
     */
    fun getOutType(): ArrayList<SourceItem> {
        // Each call builds a new list, so a caller may change it freely. Codes are the strings "1"
        // to "10" in order, and getOutTypeName maps the same numbers back.
        val list = ArrayList<SourceItem>()
        list.add(SourceItem("其他", "1"))
        list.add(SourceItem("实勘", "2"))
        list.add(SourceItem("带看", "3"))
        list.add(SourceItem("签合同", "4"))
        list.add(SourceItem("取钥匙", "5"))
        list.add(SourceItem("踩盘", "6"))
        list.add(SourceItem("摆盘", "7"))
        list.add(SourceItem("空看", "8"))
        list.add(SourceItem("过户", "9"))
        list.add(SourceItem("贷款", "10"))
        return list
    }

    /**
     * 获取外出打卡的考勤状态数据
     */
    fun getPunchOutStatus(): ArrayList<SourceItem> {
        val list = ArrayList<SourceItem>()
        // "-1" has no match in getPunchStatus; 0, 6 and 7 use the same numbers and labels as
        // there.
        list.add(SourceItem("不更新", "-1"))
        list.add(SourceItem("正常", "0"))
        list.add(SourceItem("迟到", "6"))
        list.add(SourceItem("早退", "7"))
        return list
    }

    /**
     * 打卡状态的数据
     */
    fun getPunchStatus(): ArrayList<SourceItem> {
        val list = ArrayList<SourceItem>()
        list.add(SourceItem("正常", "0"))
        list.add(SourceItem("已补卡", "1"))
        list.add(SourceItem("休息", "2"))
        list.add(SourceItem("请假", "3"))
        list.add(SourceItem("加班", "4"))
        list.add(SourceItem("待审核", "5"))
        list.add(SourceItem("迟到", "6"))
        list.add(SourceItem("早退", "7"))
        list.add(SourceItem("缺卡", "8"))
        list.add(SourceItem("旷工", "9"))
        return list
    }

    /**
     * 获取去向名称
     */
    fun getOutTypeName(value: Int): String {
        // An unknown code, e.g. 0 or 11, falls back to the same label as code 1.
        return when (value) {
            1 -> "其他"
            2 -> "实勘"
            3 -> "带看"
            4 -> "签合同"
            5 -> "取钥匙"
            6 -> "踩盘"
            7 -> "摆盘"
            8 -> "空看"
            9 -> "过户"
            10 -> "贷款"
            else -> "其他"
        }
    }

    /**
     * 获取考勤状态名称
     */
    fun getPunchOutStatusName(value: Int): String {
        // Any code other than -1, 0, 6 or 7 gives the -1 label, so e.g. 5 reads the same as -1.
        return when (value) {
            -1 -> "不更新"
            0 -> "正常"
            6 -> "迟到"
            7 -> "早退"
            else -> "不更新"
        }
    }

    /**
     * 获取打卡状态名称
     */
    fun getPunchStatusName(value: Int): String {
        // An unknown code, e.g. 10, falls back to the code 0 label.
        return when (value) {
            0 -> "正常"
            1 -> "已补卡"
            2 -> "休息"
            3 -> "请假"
            4 -> "加班"
            5 -> "待审核"
            6 -> "迟到"
            7 -> "早退"
            8 -> "缺卡"
            9 -> "旷工"
            else -> "正常"
        }
    }

    /**
     * 获取签到状态名称
     */
    fun getSignStatusName(value: Int): String {
        // Unlike the other lookups, an unknown value gives an empty string, and no list builder
        // exists for these three codes.
        return when (value) {
            0 -> "待审"
            1 -> "有效"
            -1 -> "被驳回"
            else -> ""
        }
    }

}
