/*
 * Derives validity and mini-program status from WeizhanInfo fields. A weizhanMealStatus other than
 * -100 decides directly; otherwise the status fields and an end date are checked, and "1900-01-01"
 * counts as no valid end.
 */
package com.dalvedor.module.sdk.extensions

import com.dalvedor.module.sdk.setting.WeizhanInfo
import com.dalvedor.module.sdk.utils.DateUtils
import java.util.Date

fun WeizhanInfo.isWZValid(): Boolean {
    val valid = when (weizhanMealStatus != -100) {
        true -> when (weizhanMealStatus == 0 || weizhanMealStatus == 1) {
            true -> true
            else -> false
        }
        else -> {
            val endValid = when (endTime != "1900-01-01") {
                // Valid only while the current time is before the parsed end time.
                true -> Date().before(DateUtils.formatTimeToDate(DateUtils.dateFormat, endTime))
                else -> false
            }
            (status == 1 || status == 0) && endValid
        }
    }
    return valid
}


/**
 * 获取小程序状态
 *
 * @return 1 已开通、已授权且审核通过；3 审核未通过；4 未授权；其余为 2
 */
fun WeizhanInfo.getMPStatus(): Int {
    val mpStatus: Int
    val endStatus: Boolean
    if (weizhanMealStatus != -100) {
        mpStatus = weizhanMealStatus
        endStatus = true
    } else {
        endStatus = when (miniprogramEndTime != "1900-01-01") {
            true -> Date().before(DateUtils.formatTimeToDate(DateUtils.dateFormat, miniprogramEndTime))
            else -> false
        }
        mpStatus = miniprogramStatus
    }

    // Example: mpStatus 1 and endStatus true with codeAuditStatus 5 but authorizeStatus 0 fails
    // this test and returns 4; codeAuditStatus 3 returns 3.
    return if (mpStatus == 1 && authorizeStatus == 1 && codeAuditStatus == 5 && endStatus) {
        1
    } else if (mpStatus == 1 && endStatus) {
        if (codeAuditStatus != 5) {
            3
        } else {
            if (authorizeStatus != 1) {
                4
            } else {
                2
            }
        }
    } else {
        2
    }

}
