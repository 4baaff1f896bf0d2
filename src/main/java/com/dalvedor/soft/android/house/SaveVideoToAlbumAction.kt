/*
 * Saves the video at savePath to the album and reports the result by toast. On success it logs the
 * save with the house key (empty when the detail or deal is null), the house type and 1.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.module_common.utils.SaveUtils
import com.dalvedor.module_common.utils.toast

/**
 * 保存视频到相册
 */
class SaveVideoToAlbumAction(private val fragment: HouseVideoFragment) : Function1<String,Unit> {
    override fun invoke(savePath: String) {
        if (SaveUtils.saveVideoToAlbum(fragment.context, savePath)) {
            "保存成功".toast()
            HouseVideoFragment.addVideoLog(
                fragment.houseDetail?.houseDeal?.PKHouse ?: "",
                fragment.builder.houseType,
                1
            )
        } else {
            "保存失败".toast()
        }
    }
}
