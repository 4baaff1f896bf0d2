/*
 * No-argument callback that opens a short-video screen, but when Session.isDalvedor is set it
 * first requires a VR image count above zero.
 */
package com.dalvedor.module.biz.house.housedetail.handlers

import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.toast

internal class MaterialListener(
    private val handler: HouseClickHandler,
) : () -> Unit {
    override fun invoke() {
        if (Session.isDalvedor) {
            // A missing detail or relatedInfo counts as 0, so the toast is shown.
            if ((handler.houseDetailResponse?.relatedInfo?.houseImageVRCount ?: 0) > 0)
                Launcher.enterShortvideoMainActivity(1, 1)
            else
                "该房源暂无VR，请先排拍摄VR".toast()
        } else {
            Launcher.enterShortVideoMain2Activity()
        }
    }
}
