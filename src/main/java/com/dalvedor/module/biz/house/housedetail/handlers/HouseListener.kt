/*
 * No-argument callback that shows a toast when noVideo is set, and otherwise builds a DouyinHouse
 * from the house type and detail to open video selection.
 */
package com.dalvedor.module.biz.house.housedetail.handlers

import com.dalvedor.module.sdk.domain.model.DouyinHouse
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module_common.utils.toast

internal class HouseListener(
    private val noVideo: Boolean,
    private val handler: HouseClickHandler,
) : () -> Unit {
    override fun invoke() {
        if (noVideo) {
            "请添加视频或照片后再推广".toast()
        } else {
            // Nothing happens while the detail is null.
            handler.houseDetailResponse?.let {
                Launcher.enterDouyinSelectVideo(DouyinHouse.from(handler.houseType.value, it))
            }
        }
    }
}
