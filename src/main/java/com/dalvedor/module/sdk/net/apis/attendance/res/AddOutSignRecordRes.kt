package com.dalvedor.module.sdk.net.apis.attendance.res

//新增外勤签到记录返回参数
data class AddOutSignRecordRes(
    val signResult: String,//签到结果
    val signTime: String,//签到时间
    val score: Double //工作数量
)
