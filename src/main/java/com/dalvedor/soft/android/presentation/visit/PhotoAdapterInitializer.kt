/*
 * Acts as a factory that returns a new PhotoListAdapter on each invoke.
 */
package com.dalvedor.soft.android.presentation.visit

import com.dalvedor.module.sdk.ui.activity.PhotoListAdapter

/**
 * 照片列表适配器初始化器
 *
 * 负责创建 [PhotoListAdapter] 实例
 */
object PhotoAdapterInitializer : () -> PhotoListAdapter {
    override fun invoke() = PhotoListAdapter()
}
