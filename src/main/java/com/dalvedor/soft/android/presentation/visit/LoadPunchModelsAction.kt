package com.dalvedor.soft.android.presentation.visit

import com.dalvedor.module.sdk.setting.Session

/**
 * 加载打卡模式操作
 *
 * 封装获取打卡模式的逻辑
 *
 * @property activity 关联的 [AddVisitRecordActivity] 实例
 * @constructor 创建加载打卡模式操作
 */
class LoadPunchModelsAction(
    private val activity: AddVisitRecordActivity
) : () -> Unit {
    override fun invoke() {
        // Skipped when signViewModel is null. The address is read at call time, not at
        // construction.
        activity.signViewModel?.getPunchModels(
            Session.getPKUser(),
            activity.address
        )
    }
}
