/*
 * Acts as a factory that returns a new HouseItemAdapter on each invoke.
 */
package com.dalvedor.soft.android.presentation.visit

import com.dalvedor.module.sdk.ui.activity.visit.adapter.HouseItemAdapter

/**
 * 楼盘列表适配器初始化器
 *
 * 负责创建 [HouseItemAdapter] 实例
 */
object HouseAdapterInitializer : () -> HouseItemAdapter {
    override fun invoke() = HouseItemAdapter()
}
