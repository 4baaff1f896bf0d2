package com.dalvedor.module.sdk.event

/**
 * 房源夹刷新 eventbus
 * @property houseType Int 房源类型
 * @property cellphones List<String> 电话号码列表
 * @property smsArguments List<String> 填充短信模版的参数列表
 */
class HouseNotifyEvent(
        /**
         * 房源夹 入房源类型
         */
        val erpType: Int,
        val houseType: Int,
        val pkObject: String,
        val cellphones: List<String>,
        val smsArguments: List<String>,
        val enterType: Int = ERP.ALL.value
)
