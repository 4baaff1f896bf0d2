/*
 * No-argument callback that shows a membership toast when VipAccountHelper reports expiry, and
 * otherwise launches the AI material screen.
 */
package com.dalvedor.module.biz.house.housedetail.handlers

import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module_common.utils.toast

internal class AiClipListener(
    private val handler: HouseClickHandler,
) : () -> Unit {
    override fun invoke() {
        if (VipAccountHelper.isZhanEndExpire()) {
            "请开通标准版会员！".toast()
        } else {
            // Nothing happens while houseDetailResponse is still null.
            handler.houseDetailResponse?.let { Launcher.enterAiMaterialActivity(it, handler.houseType.value) }
        }
    }
}
