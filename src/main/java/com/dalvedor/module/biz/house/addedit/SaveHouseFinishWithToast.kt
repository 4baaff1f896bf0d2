/*
 * Deferred action that shows the fixed toast message and then finishes the presenter's activity.
 */
package com.dalvedor.module.biz.house.addedit

import com.dalvedor.module_common.utils.toast
import kotlin.jvm.internal.Lambda

internal class SaveHouseFinishWithToast(val presenter: HouseAddEditPresenter) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        "房源修改成功".toast()
        presenter.activity.finish()
    }
}
