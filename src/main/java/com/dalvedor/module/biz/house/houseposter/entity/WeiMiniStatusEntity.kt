package com.dalvedor.module.biz.house.houseposter.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson keeps 0 for a field whose JSON key is missing.
 */
class WeiMiniStatusEntity {
    /*
    *
    * 微站状态（多选，勾选为开启，默认关闭）：
1.WeizhanStatus（微站房源开关）
2.MiniprogramStatus （小程序房源开关）*/

    /*
    微站房源	 WeizhanStatus
    小程序房源	MiniprogramStatus*/

    @SerializedName("WeizhanStatus")
    var wStatus: Int = 0

    @SerializedName("MiniprogramStatus")
    var mStatus: Int = 0
}
