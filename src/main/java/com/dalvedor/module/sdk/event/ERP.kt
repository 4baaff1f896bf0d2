package com.dalvedor.module.sdk.event

/**
 * 房源夹场景类型
 * 说明：作用于列表
 * 0（全部）
 * 1（带看记录）
 *
 */
enum class ERP(val value: Int) {

    /**
     * HouseNotifyEvent.enterType defaults to this value, 0.
     */
    ALL(0),//全部

    VISIT_RECORD_LIST(1)//带看记录

}
